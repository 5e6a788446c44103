/*
 * Bottom panel that records a voice clip and turns it into an effect sound. Pressing the audio
 * layout starts an AudioRecorder, whose progress reaches the RecordDialog through onProgress and
 * handler message 1. Releasing posts message 3 one second later, which runs finishRecording; that
 * stops the recorder and passes the sample queue to generateAudio. AudioGenerator reports back
 * through generateCallback as message 2, and the handler stores the output path, swaps in the
 * delete button and plays the file. Tapping a list item regenerates the same queue with that
 * item's AudioMaterial tempo, pitch and rate, and audioState follows AudioPlayer callbacks to
 * enable or disable the activity's right button.
 */
package com.android.ccmt.img.lib.views.ccaudio;

import com.lantenix.R;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.ccmt.img.lib.CCAudioActivity;
import com.android.ccmt.img.lib.adapter.AudioListAdapter;
import com.android.ccmt.img.lib.audio.AudioGenerator;
import com.android.ccmt.img.lib.audio.AudioListener;
import com.android.ccmt.img.lib.audio.AudioMaterial;
import com.android.ccmt.img.lib.audio.AudioPlayer;
import com.android.ccmt.img.lib.audio.AudioRecorder;
import com.android.ccmt.img.lib.audio.GenerateCallback;
import com.android.ccmt.img.lib.audio.ProgressListener;
import com.android.ccmt.img.lib.dialog.RecordDialog;
import com.android.ccmt.img.lib.util.FileUtils;
import com.android.ccmt.img.lib.util.PrefsUtils;
import com.android.ccmt.img.lib.util.RandomUtils;
import com.android.ccmt.img.lib.util.StringUtils;
import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.views.CCHorizontalListView;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.List;

/**
 * 音效编辑模式 - 1、处理音效动画列表点击事件 2、处理音频波出和保存 3、处理音效栏中音频选择事件处理 4、选择语音后自动播放音效
 */
@SuppressLint("ViewConstructor")
public class CCAUDIO_ButtomAudio extends RelativeLayout implements
        View.OnClickListener, AdapterView.OnItemClickListener, ProgressListener {

    /**
     * Press time in milliseconds, set on ACTION_DOWN. finishRecording takes the elapsed time when
     * it runs, so the 1000 ms delay posted on release is included in that time.
     */
    long recordStartTime;
    RecordDialog recordDialog;
    /**
     * A new id is made on every press. It goes to generator.generate and, appended to
     * selectedIndex, forms the key for getOutputPath, so each recording gets its own output names.
     */
    String sessionId = RandomUtils.generateId();
    AudioRecorder recorder;
    /**
     * Sample buffers returned by recorder.stopRecording. When it is null or empty nothing has been
     * recorded, which makes playItem show a toast and onItemClick only select.
     */
    AbstractQueue<short[]> audioQueue;
    // 当前选择的音频
    int selectedIndex = 0;
    // 音频生成器
    AudioGenerator generator;
    /**
     * Path of the last generated file, set by handler message 2. Empty means none, and selectItem
     * and the delete dialog delete this file before clearing it.
     */
    public String audioPath;
    // 音频录制状态
    public int audioState = 0;
    boolean recording = false;
    /**
     * When the stored "audio_five" preference is empty, the listener asks the activity for view 5
     * and consumes the event, so no recording starts. Otherwise only the audio layout is handled.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (StringUtils.isEmpty(PrefsUtils.getInstance(
                    getContext().getSharedPreferences("SharedPreferences",
                            Context.MODE_PRIVATE)).getString("audio_five"))) {
                getActivity().addAudioView(5);
                return true;
            }

            if (v.getId() == R.id.layout_audio) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    recording = true;
                    recordStartTime = System.currentTimeMillis();
                    audioLayout.setBackgroundColor(getResources().getColor(
                            R.color.cc_red_header));
                    sessionId = RandomUtils.generateId();
                    audioState = AudioViewManager.AUDIO_STATE_RECORD;
                    getActivity().setAudioIsRecord(true);
                    // A new recorder is built on every press; any previous instance is stopped
                    // here and its pending stop message dropped.
                    handler.removeMessages(3);
                    releaseRecorder();
                    recorder = new AudioRecorder(AudioMaterial.MAX_RECORD_SECONDS);
                    recorder.setProgressListener(CCAUDIO_ButtomAudio.this);
                    recorder.start();
                    if (recordDialog == null) {
                        recordDialog = new RecordDialog(getContext());
                    }
                    recordDialog.show();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The stop is posted with a delay instead of run at once. A new press within
                    // that second removes message 3 before building its recorder.
                    handler.sendEmptyMessageDelayed(3, 1000);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // getY is relative to the view, so a positive result means the finger moved
                    // below the bottom edge. For example, height 120 and y 150 give 30, which
                    // shows the cancel tip, and finishRecording later reads it through getFlag.
                    if ((event.getY() - v.getHeight()) > 0) {
                        if (recordDialog != null) {
                            recordDialog.showCancelTip();
                        }
                    } else {
                        if (recordDialog != null) {
                            recordDialog.showRecordTip();
                        }
                    }
                }
            }
            // Returning false lets the view's normal touch handling run after this listener.
            return false;
        }
    };

    /**
     * The handler takes the looper of the thread that builds the view, so recorder and generator
     * callbacks that post here run their UI work on it. Message 1 carries a progress value, 2
     * carries a generation result (arg1 code, obj path), and 3 ends a recording.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                // A progress message arriving after finishRecording has cleared recordDialog
                // is ignored.
                if (recordDialog != null) {
                    recordDialog.processTime(msg.arg1);
                }
                break;
            case 2:
                // A result code of 0 counts as success. Any other code dismisses the progress
                // dialog and shows a failure notice instead of playing.
                if (msg.arg1 == 0) {
                    audioPath = (String) msg.obj;
                    deleteLayout.setVisibility(View.GONE);
                    audioLayout.setVisibility(View.VISIBLE);
                    // 音频动画播放
                    getActivity().showFrameAnimation();
                    AudioPlayer.getInstance().play(audioPath);
                    getActivity().dismissProgress();
                } else {
                    String msgText = "语音制作上传服务器失败，请重新尝试 ";
                    String title = "提示";
                    getActivity().dismissProgress();
                    CCAudioToast.show(msgText, getContext(), title);
                }
                break;
            case 3:
                finishRecording();
                break;
            default:
                break;
            }
        };
    };
    /**
     * onFinished is turned into message 2 so the result is handled on the handler's thread, not
     * the generator's. onProgress is ignored.
     */
    private GenerateCallback generateCallback = new GenerateCallback() {

        @Override
        public void onFinished(String uuid, int result, String desc,
                String localPath) {
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.arg1 = result;
            msg.obj = localPath;
            handler.sendMessage(msg);
        }

        @Override
        public void onProgress(int progress) {

        }

    };

    /**
     * Registered on the shared AudioPlayer by the constructor, replacing any earlier listener. A
     * start from PAUSE or FREE becomes PLAY, any other state is left as is, and completion returns
     * to FREE. Every change goes through setAudioState so the save button stays in step.
     */
    private AudioListener audioListener = new AudioListener() {

        @Override
        public void onStart(int resId) {
            if (audioState == AudioViewManager.AUDIO_STATE_PAUSE) {
                audioState = AudioViewManager.AUDIO_STATE_PLAY;
            } else if (audioState == AudioViewManager.AUDIO_STATE_FREE) {
                audioState = AudioViewManager.AUDIO_STATE_PLAY;
            }
            setAudioState(audioState);
        }

        @Override
        public void onError(int resId) {

        }

        @Override
        public void onComplete(int resId) {
            audioState = AudioViewManager.AUDIO_STATE_FREE;
            setAudioState(audioState);
        }
    };

    /**
     * 删除语音确认对话框
     */
    private void showDeleteDialog(Context context) {
        // On confirm, deletes the generated file, deselects the current item, restores the record
        // button, stops the animation and hides the panel. Cancel does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("是否确定删除语音？");
        builder.setMessage("删除语音过后需要重新录制哦");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!StringUtils.isEmpty(audioPath)) {
                    FileUtils.deleteFile(audioPath);
                    audioPath = "";
                }
                // The item is deselected but selectedIndex keeps its value, so a later selectItem
                // still starts from this index.
                audioItems.get(selectedIndex).setSelected(false);
                adapter.notifyDataSetChanged();
                deleteLayout.setVisibility(View.GONE);
                audioLayout.setVisibility(View.VISIBLE);
                // 音频动画停止
                getActivity().hideFrameAnimation();
                // audioPath is empty at this point. When a generator exists, it is set to the
                // generator's expected output path for the current index and session, the same
                // value getAudioPath would compute.
                if (StringUtils.isEmpty(audioPath)) {
                    if (generator != null) {
                        audioPath = generator.getOutputPath(selectedIndex + sessionId);
                    }
                }
                getActivity().hideAudioPanel();
            }
        });

        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    CCAudioMainProgress mainProgress;
    CCHorizontalListView listView;
    RelativeLayout mouseLayout;
    RelativeLayout audioLayout;
    RelativeLayout deleteLayout;
    ArrayList<AudioItem> audioItems;
    AudioListAdapter adapter;

    /**
     * progressBar is only stored. The audios list belongs to the caller and is filled here only if
     * it is empty.
     */
    public CCAUDIO_ButtomAudio(Context context, ArrayList<AudioItem> audios,
            CCAudioMainProgress progressBar) {
        this(context, null, audios, progressBar);
    }

    public CCAUDIO_ButtomAudio(Context context, AttributeSet attrs,
            ArrayList<AudioItem> audios, CCAudioMainProgress progressBar) {
        // Inflates the layout before the findViewById calls, and sets the adapter before
        // initAudioItems so its notify reaches the list.
        super(context, attrs);
        mainProgress = progressBar;
        LayoutInflater.from(context).inflate(
                R.layout.view_buttom_ccaudio_audio, this, true);
        listView = (CCHorizontalListView) findViewById(R.id.horizontalListview);
        listView.setOnItemClickListener(this);
        mouseLayout = (RelativeLayout) findViewById(R.id.layout_mouse);
        mouseLayout.setOnClickListener(this);
        audioLayout = (RelativeLayout) findViewById(R.id.layout_audio);
        audioLayout.setOnTouchListener(touchListener);
        deleteLayout = (RelativeLayout) findViewById(R.id.layout_audio_del);
        deleteLayout.setOnClickListener(this);
        audioItems = audios;
        adapter = new AudioListAdapter(context, audioItems);
        listView.setAdapter(adapter);
        initAudioItems();
        AudioPlayer.getInstance().setAudioListener(audioListener);
    }

    /**
     * The old generated file is deleted first because it holds the previous effect. position must
     * be a valid index into audioItems.
     */
    private void selectItem(int position) {
        if (!StringUtils.isEmpty(audioPath)) {
            FileUtils.deleteFile(audioPath);
            audioPath = "";
        }

        audioItems.get(selectedIndex).setSelected(false);
        audioItems.get(position).setSelected(true);
        selectedIndex = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * 播放指定位置项
     * 
     * @param position
     */
    private void playItem(int position) {
        // Without a recording, nothing changes: the selection stays and no generation starts.
        if (audioQueue == null || audioQueue.isEmpty()) {
            String msgText = "E仔提醒：您还没有录制音频哦";
            int duration = Toast.LENGTH_SHORT;
            Toast.makeText(getContext(), msgText, duration).show();
            return;
        }
        getActivity().hideFrameAnimation();
        selectItem(position);
        // Positions line up with AudioMaterial.getMaterials when initAudioItems built audioItems
        // from that list in order.
        AudioMaterial material = getMaterial(position);
        getActivity().showProgress("魔音制作中");
        // Reuses the session id and the recorded queue, so only the effect parameters change. The
        // result comes back as message 2.
        generator.generate(sessionId, selectedIndex + "", audioQueue, material.tempo,
                material.pitch, material.rate);
    }

    private AudioMaterial getMaterial(int position) {
        List<AudioMaterial> materials = AudioMaterial.getMaterials();
        return materials.get(position);
    }

    /**
     * Runs from message 3 and only acts while recordDialog exists, so a second call after it is
     * cleared only resets the background. recorder is non-null here because the press created it
     * together with the dialog.
     */
    final void finishRecording() {
        if (recordDialog != null) {
            int flag = recordDialog.getFlag();
            recordDialog.dismiss();// 隐藏alertDialog
            recordDialog = null;
            // 3：取消录制
            if (flag == RecordDialog.FLAG_CANCEL) {
                recorder.stopRecording();
                recorder.clearData();
            } else {
                audioQueue = recorder.stopRecording();
                
                // A recording judged too short has its queue cleared, so later item taps only
                // select.
                if (System.currentTimeMillis() - recordStartTime <= 1000) {
                    String msgText = "E仔提醒：录制音频时间过短";
                    int duration = Toast.LENGTH_SHORT;
                    Toast.makeText(getContext(), msgText, duration).show();
                    audioQueue.clear();
                } else {
                    generateAudio();
                }
            }
        }
        audioLayout.setBackgroundColor(getResources().getColor(
                R.color.cc_black_header));
    }

    /**
     * Builds one item per AudioMaterial with an icon under petaudio. The first item is selected,
     * matching the starting selectedIndex of 0. A list that already has items is left untouched.
     */
    private void initAudioItems() {
        if (audioItems.isEmpty()) {
            List<AudioMaterial> audios = AudioMaterial.getMaterials();
            // 循环获取每个音频的数据
            for (int i = 0; i < audios.size(); i++) {
                final AudioMaterial material = audios.get(i);
                // 音效列表数据绑定
                AudioItem item = new AudioItem();
                if (i == 0) {
                    item.setSelected(true);
                }
                item.setFilePath("petaudio/" + material.iconName + ".png");
                item.setText(material.title);
                audioItems.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The context must be a CCAudioActivity, or the cast throws ClassCastException.
     */
    final CCAudioActivity getActivity() {
        return (CCAudioActivity) getContext();
    }

    /**
     * 外部允许继续播放当前选择音频
     */
    public void playSelected() {
        playItem(selectedIndex);
    }

    /**
     * The recorder may call this off the UI thread, so the value is posted as message 1 instead of
     * touching the dialog directly.
     */
    @Override
    public void onProgress(int value) {
        Message msg = new Message();
        msg.arg1 = value;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * 将状态传给音频生成器
     * 
     * @param status
     */
    public void setStatus(String status) {
        if (generator != null) {
            generator.setStatus(status);
        }
    }

    /**
     * Shows hint view 4 when the preference is empty, then continues anyway. The generator is
     * created once, on first use, with the index selected at that moment.
     */
    public void generateAudio() {
        CCAudioActivity activity = (CCAudioActivity) getContext();
        if (activity != null && StringUtils.isEmpty(
                PrefsUtils.getInstance(getContext().getSharedPreferences(
                        "SharedPreferences", Context.MODE_PRIVATE)).getString(
                        "audio_five"))) {
            activity.addAudioView(4);
        }

        if (generator == null) {
            generator = new AudioGenerator(selectedIndex + "", getContext(),
                    generateCallback);
        }
        // An empty queue cancels the generator and sets audioQueue to null, so item taps go back
        // to selecting only.
        if (audioQueue == null || audioQueue.isEmpty()) {
            String msgText = "录音失败、请重新录制";
            int duration = Toast.LENGTH_LONG;
            Toast.makeText(getContext(), msgText, duration).show();
            generator.cancel();
            audioQueue = null;
            return;
        }
        activity.showProgress("魔音制作中");
        AudioMaterial material = getMaterial(selectedIndex);
        generator.generate(sessionId, selectedIndex + "", audioQueue, material.tempo,
                material.pitch, material.rate);
        // The record button is swapped for the delete button before the result arrives, and
        // message 2 later shows the record layout again.
        deleteLayout.setVisibility(View.VISIBLE);
        audioLayout.setVisibility(View.GONE);
    }

    /**
     * Only states 1 and 2 enable saving; 0 and any other value disable it. The value is stored
     * before the activity's button is updated.
     */
    public void setAudioState(int audioState) {
        boolean enableSave = true;
        // 状态 1、2 时允许保存
        switch (audioState) {
        case 0:
            enableSave = false;
            break;
        case 1:
        case 2:
            break;
        default:
            enableSave = false;
            break;
        }

        this.audioState = audioState;
        getActivity().setRightButtonState(enableSave);
    }

    /**
     * Stops the recorder and drops the reference. The touch listener calls this before every new
     * recording.
     */
    public void releaseRecorder() {
        if (recorder != null) {
            recorder.stopRecording();
            recorder = null;
        }
    }

    public void cancelGenerating() {
        if (generator != null) {
            generator.cancel();
        }
    }

    public int getAUDIO_STATE() {
        return audioState;
    }

    /**
     * 返回当前音频文件路径
     */
    public String getAudioPath() {
        String path = "";
        if (StringUtils.isEmpty(audioPath)) {
            if (generator != null) {
                path = generator.getOutputPath(selectedIndex + sessionId);
            }
        } else {
            path = audioPath;
        }
        return path;
    }

    @Override
    public void onClick(View v) {
        CCAudioActivity activity = (CCAudioActivity) getContext();
        if (v.getId() == R.id.layout_mouse) {
            activity.hideAudioPanel();
        }

        if (v.getId() == R.id.layout_audio) {

            activity.showFrameAnimation();
        }

        if (v.getId() == R.id.layout_audio_del) {
            // 是否确定删除音频
            showDeleteDialog(getContext());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // With a recording, a tap regenerates it using the tapped effect. Without one, the tap
        // only moves the selection and deletes any old output file.
        if (audioQueue != null && !audioQueue.isEmpty()) {
            playItem(position);
        } else {
            selectItem(position);
        }
    }

}
