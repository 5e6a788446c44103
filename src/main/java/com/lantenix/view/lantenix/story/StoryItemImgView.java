package com.lantenix.view.lantenix.story;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

public class StoryItemImgView extends RelativeLayout implements AdapterItem<MD_StoryItem> {

    SimpleDraweeView story_image;
    TextView txt_content;
    View container;
    ImageView native_img;
    private Context mContext;

    public StoryItemImgView(Context context) {
        super(context);
        initView(context);
    }

    public StoryItemImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoryItemImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_story_image;
    }

    protected void initView(final Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_story_image, this, true);
    }

    @Override
    public void initViews(final ViewHolder holder, final MD_StoryItem data, final int position) {
        story_image = holder.getView(R.id.story_image);
        container = holder.getView(R.id.container);
        txt_content = holder.getView(R.id.txt_content);
        native_img = holder.getView(R.id.native_img);

        // An empty photo description removes the caption with GONE, so it takes no space.
        // Otherwise the description is parsed like story text, with its format passed along.
        if (StrUtil.isEmpty(data.getPhoto_des())) {
            txt_content.setVisibility(GONE);
        } else {
            txt_content.setVisibility(View.VISIBLE);
            txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(data.getPhoto_des(), txt_content, data.getPhoto_des_format()));
        }

        // scale the photo to the available width, keeping its aspect ratio
        float maxWidth = ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 20);
        // wf is the scale from the photo's width to the available width. For example, on a 1080 px
        // screen where 20 dp is 60 px, 1020 over a photo 2040 wide gives 0.5, so a photo 1530 high
        // gets a maxHeight of 765.
        float wf = Float.parseFloat(maxWidth + "") / Float.parseFloat(data.getWidth() + "");
        float maxHeight = Float.parseFloat(data.getHeight() + "") * wf;

        // The container spans the full screen width and is 20 dp taller than the photo. With the
        // numbers above, it comes to 1080 by 825.
        ViewUtil.setViewSize(container, ScreenUtil.defaultCenter().getWidth(), ((int) maxHeight + ViewUtil.dip2px(getContext(), 20)));
        String url = data.getPhoto();
        if (url.startsWith("http://")) {
            ViewUtil.setViewSize(story_image, (int) maxWidth, (int) maxHeight);
            story_image.setVisibility(View.VISIBLE);
            native_img.setVisibility(View.GONE);
            story_image.setImageURI(Uri.parse(ImageUtil.getImageByWidth((int) maxWidth, data.getPhoto())));
        } else {
            ViewUtil.setViewSize(native_img, (int) maxWidth, (int) maxHeight);
            story_image.setVisibility(View.GONE);
            native_img.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(url).into(native_img);
        }
    }
}
