/*
 * Shows story themes with single selection. mItems holds a copy of the given themes,
 * mSelectedImages holds the selected one, and a bound item shows its check mark only when it is in
 * that list. Sizes are computed once in the constructor from the screen width, and the same
 * LayoutParams objects are applied to every item. Tapping a theme image notifies the listener,
 * then swaps the selection and redraws all items.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allavio.bonesocial.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.bean.story.MD_StoryThemeData;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事主题的adapter
 */
public class StoryThemeAdapter extends RecyclerView.Adapter<StoryThemeAdapter.ItemViewHolder> {

    final List<MD_StoryThemeData> mItems = new ArrayList<>();
    /**
     * The constructor puts one entry here, and each handled click adds one and removes the oldest,
     * so the list keeps one entry unless it is changed from outside.
     */
    public List<MD_StoryThemeData> mSelectedImages = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    LinearLayout.LayoutParams imgParams = null;
    RelativeLayout.LayoutParams contentParams = null;
    int imgWidth ;


    public StoryThemeAdapter(Context con, List<MD_StoryThemeData> data) {
        // data must hold at least one theme, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        mItems.clear();
        mItems.addAll(data);
        mContext = con;
        // 默认选取集合的第一个
        mSelectedImages.add(data.get(0));

        int width = ScreenUtil.defaultCenter().getWidth();
        // The image width is a third of the screen width less 40 dp. For example, on a 1080 px
        // screen where 40 dp is 120 px, the width is (1080 - 120) / 3 = 320 px, and the height 320
        // / 0.647... truncates to 494 px.
        imgWidth = (width - ViewUtil.dip2px(mContext,40))/3;
        imgParams = new LinearLayout.LayoutParams(
                imgWidth,
                (int)(imgWidth / (float) 0.64705882352941179)


        );

        // The item container is a third of the screen width less 10 dp wide, and its height fills
        // the parent.
        int contentWidth = (width - ViewUtil.dip2px(mContext, 10))/3;
        contentParams  = new RelativeLayout.LayoutParams(
                contentWidth, RelativeLayout.LayoutParams.MATCH_PARENT
        );

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_theme_item, parent, false);

        return new ItemViewHolder(contactView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        MD_StoryThemeData data = mItems.get(position);

        // 检测当前icon是否被选中,设置显示
        if (mSelectedImages.contains(data)) {
            viewHolder.sel_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sel_img.setVisibility(View.GONE);
        }

        // These params instances are shared by every item, so changing one of them resizes all
        // items.
        viewHolder.content.setLayoutParams(contentParams);
        viewHolder.template_img.setLayoutParams(imgParams);

        // The image is addressed as a resource URI built from the theme's resource id, so the
        // drawee view loads it like any other URI.
        viewHolder.template_img.setImageURI(Uri.parse("res://app.example/" + data.getResId()));
        viewHolder.template_name.setText(data.getThemeName());

    }




    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * Holders copy the listener when they are created. Set it before the list is first laid out,
     * or existing holders keep the old one.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    /**
     * 故事模版的item
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @Bind(R.id.template_img) public SimpleDraweeView template_img   ;
        @Bind(R.id.template_name) public TextView template_name;
        @Bind(R.id.sel_img) public ImageView sel_img;
        @Bind(R.id.content) RelativeLayout content;

        private OnItemClickListener mOnitemListener;


        public ItemViewHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mOnitemListener = listener;
            // Only the template image reacts to clicks, not the whole item.
            template_img.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The selection changes only when a listener is set; with none, taps do nothing at
            // all.
            if (mOnitemListener != null) {
                mOnitemListener.onItemClick(v, getPosition());
                // 单选：更换集合中的数据
                StoryThemeAdapter.this.mSelectedImages.add(StoryThemeAdapter.this.mItems.get(getPosition()));
                StoryThemeAdapter.this.mSelectedImages.remove(0);
                // A full refresh is needed because two items change their check mark: the old
                // selection and the new one.
                StoryThemeAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
