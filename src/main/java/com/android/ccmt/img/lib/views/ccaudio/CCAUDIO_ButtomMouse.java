/*
 * Bottom list of mouth images. It loads a reset entry followed by one entry per folder under the
 * petmouse assets, and each tap asks the activity to show the drag view for that position. The
 * audio layout opens the audio panel.
 */
package com.android.ccmt.img.lib.views.ccaudio;

import com.lantenix.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.android.ccmt.img.lib.CCAudioActivity;
import com.android.ccmt.img.lib.adapter.AudioListAdapter;
import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.views.CCHorizontalListView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 音效编辑模式 - 处理底部列表点击事件
 */
@SuppressLint("ViewConstructor")
public class CCAUDIO_ButtomMouse extends RelativeLayout implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Starts at 1 because index 0 is the reset entry and the first asset entry, at index 1, is
     * marked selected when the list is loaded.
     */
    int selectedPosition = 1;
    CCHorizontalListView listView;
    public RelativeLayout audioLayout;

    ArrayList<AudioItem> audioItems;
    AudioListAdapter adapter;

    public CCAUDIO_ButtomMouse(Context context, ArrayList<AudioItem> audios) {
        this(context, null, audios);
    }

    public CCAUDIO_ButtomMouse(Context context, AttributeSet attrs,
            ArrayList<AudioItem> audios) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(
                R.layout.view_buttom_ccaudio_mouse, this, true);
        listView = (CCHorizontalListView) findViewById(R.id.horizontalListview);
        listView.setOnItemClickListener(this);
        audioLayout = (RelativeLayout) findViewById(R.id.layout_audio);
        audioLayout.setOnClickListener(this);
        this.audioItems = audios;
        adapter = new AudioListAdapter(context, audioItems);

        listView.setAdapter(adapter);
        loadMouseItems();
    }

    /**
     * 加载列表项
     */
    private void loadMouseItems() {
        // Fills the list only when it is empty, so reusing a filled list adds no duplicates. Each
        // entry uses the path petmouse/name/name.png and the folder name as its id.
        if (audioItems.isEmpty()) {
            // 重置项
            AudioItem resetItem = new AudioItem();
            resetItem.setFilePath("cc_mt_reset.png");
            audioItems.add(resetItem);
            try {
                String[] mouseImgs = getContext().getAssets()
                        .list("petmouse");

                for (int i = 0; i < mouseImgs.length; i++) {
                    String mouseImg = "petmouse/" + mouseImgs[i] + "/"
                            + mouseImgs[i] + ".png";

                    AudioItem audioItem = new AudioItem();

                    if (i == 0) {
                        audioItem.setSelected(true);
                    }

                    audioItem.setFilePath(mouseImg);
                    audioItem.setId(mouseImgs[i]);
                    audioItems.add(audioItem);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        CCAudioActivity activity = (CCAudioActivity) getContext();
        if (v.getId() == R.id.layout_audio) {
            activity.showAudioPanel();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // The reset entry goes to the activity without moving the highlight or changing
        // selectedPosition.
        if (position == 0) {
            ((CCAudioActivity) getContext()).showDragView(position);
            return;
        }

        // Tapping the entry that is already selected does nothing. Any other tap moves the
        // highlight and then tells the activity.
        if (selectedPosition == position) {
            return;
        }
        audioItems.get(selectedPosition).setSelected(false);
        audioItems.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
        selectedPosition = position;
        ((CCAudioActivity) getContext()).showDragView(position);
    }

}
