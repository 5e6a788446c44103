/*
 * Displays a story item's closing photo as a square, using the item_story_end layout that the
 * constructors inflate into the view. Each bind sizes the image view from the screen width and
 * loads the photo through the drawee view.
 */
package com.lantenix.view.lantenix.story;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

public class StoryItemEndView extends RelativeLayout implements AdapterItem<MD_StoryItem> {

    SimpleDraweeView img;

    public StoryItemEndView(Context context) {
        super(context);
        initView(context);
    }

    public StoryItemEndView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoryItemEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_story_end;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_story_end, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_StoryItem data, int position) {
        img = holder.getView(R.id.img);
        // Width and height are both the screen width less 20 dp, so the image box is square
        // whatever the photo's shape. On a 1080 px screen where 20 dp is 60 px, that gives 1020 by
        // 1020.
        ViewUtil.setViewSize(img, ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 20), ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 20));
        // ImageUtil is asked for a 500 by 500 version of the photo, independent of the on-screen
        // size set just above.
        img.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, data.getPhoto())));
    }
}
