/*
 * Bottom panel that offers a grid of bubble styles loaded from the app's assets. init inflates the
 * layout and wraps the caller's list in a BubbleGridAdapter shared with the grid. It then fills
 * that list if it is empty and attaches the click listener. setListHeght relies on the views found
 * there, so it must be called after init.
 */
package com.android.ccmt.img.lib.views.cctext;

import com.lantenix.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.ccmt.img.lib.adapter.BubbleGridAdapter;
import com.android.ccmt.img.lib.callback.BubbleListener;
import com.android.ccmt.img.lib.util.BubbleParamsLoader;
import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.model.BubbleParams;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class CCText_BottomBubble extends RelativeLayout {

    public ArrayList<AudioItem> audioItems;
    public GridView gridView;
    LinearLayout container;
    public BubbleGridAdapter adapter;
    BubbleListener bubbleAddCallBack;

    public CCText_BottomBubble(Context context) {
        super(context);
    }

    public CCText_BottomBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCText_BottomBubble(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initListener() {
        gridView.setOnItemClickListener(new BubbleItemClickListener(this));
    }

    // Fills the list from the "bubble" assets folder, one item per sub-folder.
    private void loadBubbles() {
        // A list that already holds items is left as it is, so items are not reloaded or
        // duplicated when init runs again with the same list.
        if (audioItems.isEmpty()) {
            try {
                String[] paths = getContext().getAssets().list("bubble");
                for (int i = 0; i < paths.length; i++) {
                    // Each sub-folder name is both the icon's folder and its file name, so folder
                    // "a" gives "bubble/a/a.png"; the same name becomes the params' tag.
                    String iconPath = "bubble/" + paths[i] + "/" + paths[i] + ".png";
                    AudioItem item = new AudioItem();
                    item.setFilePath(iconPath);
                    BubbleParams params = BubbleParamsLoader.getInstance(getContext()).getBubbleParams(paths[i]);
                    params.setTag(paths[i]);
                    item.setBubbleParams(params);
                    audioItems.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void init(ArrayList<AudioItem> audioItems) {

        LayoutInflater.from(getContext()).inflate(R.layout.view_bubble_grid_layout, this, true);

        gridView = (GridView) findViewById(R.id.gridview);
        container = (LinearLayout) findViewById(R.id.content);

        // The adapter is built on this same list object, so additions made by loadBubbles show
        // after notifyDataSetChanged.
        this.audioItems = audioItems;
        adapter = new BubbleGridAdapter(getContext(), this.audioItems);
        gridView.setAdapter(adapter);

        loadBubbles();
        initListener();
    }

    public void setBubbleAddCallBack(BubbleListener bubbleAddCallBack) {
        this.bubbleAddCallBack = bubbleAddCallBack;
    }

    public void setListHeght(int list_height) {
        ViewGroup.LayoutParams contanerParams = container.getLayoutParams();
        ViewGroup.LayoutParams gridviewParams = gridView.getLayoutParams();
        // Grid and container get the same height, so the container wraps the grid exactly.
        gridviewParams.height = list_height;
        contanerParams.height = list_height;
        container.setLayoutParams(contanerParams);
        gridView.setLayoutParams(gridviewParams);
    }
}
