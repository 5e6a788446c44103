/*
 * Horizontal strip of sound items. init inflates the layout, shows the caller's list through an
 * adapter, fills that list from resource arrays when it is empty, and registers this view for item
 * clicks. A click highlights the tapped image and plays its audio, and tapping the highlighted
 * item again stops playback. The constructors inflate nothing, so init must run before clicks or
 * any use of list or adapter.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.page.CamareBeckonAdapter;
import com.lantenix.bean.release.MD_Beckon;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.AudioPlay;
import com.lantenix.util.AppLogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CCAUDIO_CameraBottomAudio  extends LinearLayout implements OnItemClickListener {

    @Bind(R.id.list)
    RecyclerView list;


    private CamareBeckonAdapter adapter;

    public ArrayList<MD_Beckon> mPetAudiosDatas;

    /**
     * Only the key true is ever used; it holds the image highlighted last, so the next click can
     * clear that highlight.
     */
    public HashMap<Boolean, ImageView> selectedMap = null;
    private static final String CAMERA = "beckon_image";
    private static final String AUDIO = "beckon_audio";

    private int currentPosition;

    public CCAUDIO_CameraBottomAudio(Context context) {
        super(context);
    }

    public CCAUDIO_CameraBottomAudio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCAUDIO_CameraBottomAudio(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(this);

    }

    private void scanPetAudio() {

        // Entries are built only for an empty list, so a list already filled keeps its items and
        // gets no duplicates.
        if (mPetAudiosDatas.isEmpty()) {
            try {
                String[] strName = getContext().getResources().getStringArray(
                        R.array.camareNames);

                String[] strPath = getContext().getResources().getStringArray(
                        R.array.camarePath);

                String[] audioPath = getContext().getResources().getStringArray(
                        R.array.audioPath);

                AppLogUtil.log_i(CCAUDIO_CameraBottomAudio.class.getSimpleName(),"---"+audioPath.length);
                // The three arrays are read in parallel by index up to the names' length; if
                // either path array is shorter, the index error is caught and the entries added
                // before it stay.
                for (int i = 0; i < strName.length; i++) {

                    String filePath = CAMERA+"/" + strPath[i]+".png";
                    String audioPathStr = "";
                    // Only this entry gets a .wav file: "camera_gg_btn" becomes
                    // beckon_audio/camera_gg_btn.wav, while any other name n becomes
                    // beckon_audio/n.mp3.
                    if("camera_gg_btn".equals(audioPath[i])){
                        audioPathStr = AUDIO+"/" + audioPath[i]+".wav";
                    }else {
                        audioPathStr = AUDIO+"/" + audioPath[i]+".mp3";
                    }
                    MD_Beckon audio = new MD_Beckon();
                    audio.setFilePath(filePath);
                    audio.setText(strName[i]);
                    audio.setAudioPath(audioPathStr);
                    mPetAudiosDatas.add(audio);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even after a failure, so the adapter shows whatever entries were added.
                adapter.notifyDataSetChanged();
            }
        }


    }

    public void init(ArrayList<MD_Beckon> mPetAudiosDatas) {
        selectedMap = new HashMap<Boolean, ImageView>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.measure_beckon_audio, this, true);
        ButterKnife.bind(this, root);
        // Keeps the caller's list itself, so entries appended by scanPetAudio appear in the
        // caller's list as well.
        this.mPetAudiosDatas = mPetAudiosDatas;
        adapter = new CamareBeckonAdapter(getContext(), this.mPetAudiosDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // The adapter must exist before scanPetAudio runs, because its finally block notifies the
        // adapter.
        scanPetAudio();
        initEvent();
    }

    @Override
    public void onItemClick(View view, int position) {

        // The same position with a background already set means this item is selected, so this
        // toggles playback off and clears its highlight; selectedMap still holds that view.
        if(currentPosition==position&&view.getBackground()!=null){
            AudioPlay.getInstance().stop();
            view.setBackgroundDrawable(null);
        }else {
            MD_Beckon beckon = mPetAudiosDatas.get(position);
            // Assumes the clicked view is an ImageView; any other type throws ClassCastException.
            ImageView currentImg = (ImageView) view;
            ImageView lastImg = selectedMap.get(true);
            if (selectedMap.get(true) != null) {
                lastImg.setBackgroundDrawable(null);
            }
            currentImg
                    .setBackgroundDrawable(this.getResources().getDrawable(R.drawable.selector_put_down_beckon));
            selectedMap.put(true, currentImg);
            AudioPlay.getInstance().play(beckon.getAudioPath(), getContext());
            currentPosition = position;
        }
    }
}
