/*
 * Record button that is also the voice recorder. setType switches its icon and label among three
 * stages, and record() starts or stops a MediaRecorder that writes AMR to a given path. While
 * recording, a tick that reposts itself sends the elapsed seconds to the owning ReleaseActivity's
 * handler once a second. record() clears that tick before doing anything else.
 */
package com.lantenix.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.my.ReleaseActivity;

/*
*语音操作的按钮.
*/

public class CCBtnAudio extends LinearLayout{

    TextView titleView;
    public int type;

    public CCBtnAudio( Context context) {
        this(context, null);
    }

    public CCBtnAudio( Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 界面布局
     */
    public void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.ui_btn_audio, this, true);
        //获得成员变量
        titleView = (TextView) findViewById(R.id.txt_titie);
        // Starts in type 0, the only stage that calls setEnabled(true).
        setType(0);
    }

    public int getType() {
        return type;
    }

    @SuppressWarnings("deprecation")
	public  void setBackgroundDrawble( int drawleId){
        setBackgroundDrawable(getResources().getDrawable(drawleId));
    }

    public void setTextTitle(String text){
        if(text !=null){
            titleView.setText(text);
        }
    }

    /**
     * Types 0, 1 and 2 each pick an icon and a label. Any other value keeps the initial
     * btn_partner_logo_jia icon and the current label, but is still stored as type.
     */
    public void setType(final int type){
        int drawableRsId = R.drawable.btn_partner_logo_jia;

        switch (type) {
            case 0:
            	drawableRsId = R.drawable.logo_laba1;
                setTextTitle("配语音");
                setEnabled(true);
                break;
            case 1:
            	drawableRsId = R.drawable.logo_audio_stop;
                setTextTitle("停止");
                break;
            case 2:
            	drawableRsId = R.drawable.logo_audio_st;
                setTextTitle("试听");
                break;
        }
        this.type = type;
        Drawable drawable = getResources().getDrawable(drawableRsId);
        // setCompoundDrawables draws the drawable at its existing bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(drawable,null, null, null);
    }

    private MediaRecorder recorder;
    private int seconds;
    private ReleaseActivity owner;

    /** 录音中每秒把已录秒数(arg1)发给页面的 handler */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With seconds starting at 0, the first run sends arg1 1 and the next sends 2 a second
            // later. This continues until record() removes the callback.
            seconds++;
            Message.obtain(owner.handler, 0, seconds, 0).sendToTarget();
            postDelayed(this, 1000);
        }
    };

    /**
     * 录音：state 为 1 时开始录到 path(AMR)，为 0 时停止
     */
    public void record(ReleaseActivity activity, int state, String path) {
        // Any earlier tick and recorder are stopped first. Calling with state 1 while recording
        // therefore ends the old take and starts a new file with the count back at zero.
        removeCallbacks(tick);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // 录音过短时 stop 会失败，文件不可用
            }
            recorder.release();
            recorder = null;
        }
        // Any state other than 1, such as 0, ends here once recording has stopped.
        if (state != 1) {
            return;
        }
        owner = activity;
        seconds = 0;
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // If setup or start fails, the recorder is released and no tick is posted, so the
            // handler gets no seconds.
            recorder.release();
            recorder = null;
            return;
        }
        // The first tick fires one second after recording starts, so the first report is 1.
        postDelayed(tick, 1000);
    }
}
