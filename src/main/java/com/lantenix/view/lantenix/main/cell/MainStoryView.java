/*
 * Binds an MD_Story into a square cell as wide as the screen: a cover photo, a CD icon and the
 * title on a translucent black strip. The constructor inflates the layout and sizes layout_parent
 * to screen width by screen width. initViews then looks up the children from the holder and passes
 * the story photo's URL to initData, which loads a square image and sizes img_one. Tapping the
 * cell opens the story's base_target when it is not empty.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_Story;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

/***
 * 小说的item显示(一张图片+一个标题的 item显示)
 */
public class MainStoryView extends RelativeLayout  implements AdapterItem<MD_Story>{
    SimpleDraweeView img_one;
    SimpleDraweeView img_cd;
    TextView txt_title;
    View layout_story;
    View layout_parent;

    public MainStoryView(Context context) {
        super(context);
        initView(context);
    }

    public MainStoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainStoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /**
     * Requests a square image URL built by ImageUtil from width and pic_path, then sets img_one to
     * width by height. img_one must already be assigned, which initViews does before it calls
     * this.
     */
    public void initData(String pic_path,int width,int height){
        img_one.setImageURI(Uri.parse(ImageUtil.getImageBubaiImageSquare(width, pic_path)));
        ViewUtil.setViewSize(img_one,width,height);
    }

    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.cell_main_story_view, this, true);
        // layout_parent is resolved here so the cell can be sized before any bind; initViews
        // resolves it again through the holder.
        layout_parent=findViewById(R.id.layout_parent);

        // Screen width is used for both sides, so the cell is square; on a 1080px-wide screen it
        // becomes 1080 by 1080.
        ViewUtil.setViewSize(layout_parent, ScreenUtil.defaultCenter().getWidth(),ScreenUtil.defaultCenter().getWidth());
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_oneimg_view;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_Story story, int position) {
        img_one=(SimpleDraweeView)holder.getView(R.id.img_one);
        img_cd=(SimpleDraweeView)holder.getView(R.id.img_cd);
        txt_title=(TextView)holder.getView(R.id.txt_title);
        layout_story=holder.getView(R.id.layout_story);
        layout_parent=holder.getView(R.id.layout_parent);

        txt_title.setText(story.getStory_title());
        img_cd.setImageURI(Uri.parse(story.getIcon_cd()));
        // Alpha 200 of 255 makes the title strip black at about 78% opacity, so the title stays
        // readable over the photo.
        layout_story.setBackgroundColor(Color.argb(200,0,0,0));

        MD_Photo md_photo = story.getMd_photo();
        int width = ScreenUtil.defaultCenter().getWidth();
        // The story must carry a non-null photo. Width is passed for both sides, so the image
        // matches the square cell.
        initData(md_photo.getUrl(),width,width);
        layout_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty target the tap does nothing.
                if(!StrUtil.isEmpty(story.getBase_target())) {
                    IntentUtil.starIntent(getContext(), story.getBase_target());
                }
            }
        });
    }
}
