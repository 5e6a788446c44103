/*
 * Horizontal list of camera scenes, each with an image and a sound. The constructors do not
 * inflate anything, so init must run before the view is used; until then listView and adapter are
 * null. Entries come from three parallel string arrays, and a tap passes the entry's image and
 * sound paths to the ImageSwitchCallback.
 */
package com.android.ccmt.img.lib.views.ccaudio;

import com.lantenix.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.ccmt.img.lib.adapter.AudioListAdapter;
import com.android.ccmt.img.lib.callback.ImageSwitchCallback;
import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.views.CCHorizontalListView;

import java.util.ArrayList;

/**
 * 拍摄/编辑模式 - 底部拍摄画面列表
 */
@SuppressLint("ViewConstructor")
public class CCAUDIO_CameraBottomAudio extends RelativeLayout {

    public CCHorizontalListView listView;
    LinearLayout contentLayout;
    public ArrayList<AudioItem> audioItems;

    AudioListAdapter adapter;

    public CCAUDIO_CameraBottomAudio(Context context) {
        super(context);
    }
    
    public CCAUDIO_CameraBottomAudio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCAUDIO_CameraBottomAudio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListHeght(int contentHeight) {
    }

    /**
     * Must be set before any item is tapped, because the click handler calls it directly.
     */
    ImageSwitchCallback imageSwitchCallback;

    public void setImageSwitchCallBack(ImageSwitchCallback imageSwitchCallback) {
        this.imageSwitchCallback = imageSwitchCallback;
    }

    /**
     * Refreshes the adapter on every tap, then reports the tapped entry's image path and audio
     * path.
     */
    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

                adapter.notifyDataSetChanged();
                AudioItem audioItem = audioItems.get(position);
                imageSwitchCallback.onAssetSelected(audioItem.getFilePath(), audioItem.getAudioPath());
            }
        });
    }

    /**
     * 加载拍摄场景项
     */
    private void loadCameraItems() {
        // Loops over the length of texts, so imgNames and audioNames need at least as many
        // entries. A shorter array throws, the catch keeps the entries added so far, and finally
        // still notifies the adapter.
        if (audioItems.isEmpty()) {
            try {
                String texts[] = getContext().getResources().getStringArray(
                        R.array.camera_zh_texts);
                
                String imgNames[] = getContext().getResources()
                        .getStringArray(R.array.camera_zh_img_names);

                String audioNames[] = getContext().getResources()
                        .getStringArray(R.array.camera_zh_audio_names);

                for (int i = 0; i < texts.length; i++) {
                    String img = "camera/" + imgNames[i] + ".png";
                    // Only camera_gg_btn uses a .wav file; any other name x becomes audio/x.mp3.
                    String audio = ("camera_gg_btn".equals(audioNames[i])) ?  "audio/" + audioNames[i] + ".wav" : 
                        "audio/" + audioNames[i] + ".mp3";

                    AudioItem audioItem = new AudioItem();
                    audioItem.setFilePath(img);
                    audioItem.setText(texts[i]);
                    audioItem.setAudioPath(audio);
                    audioItems.add(audioItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inflates the layout before the findViewById calls and sets the adapter before loading, so
     * the load's notify reaches the list. The click listener is attached last.
     */
    public void init(ArrayList<AudioItem> audios) {
        LayoutInflater.from(getContext()).inflate(
                R.layout.view_camera_bottom_list, this, true);
        listView = (CCHorizontalListView) findViewById(R.id.horizontalListview);
        contentLayout = (LinearLayout) findViewById(R.id.content);
        this.audioItems = audios;
        adapter = new AudioListAdapter(getContext(), audioItems);
        listView.setAdapter(adapter);
        loadCameraItems();
        setupItemClick();
    }
}
