/*
 * Shows a story cover image that fills the screen width at a height of 160 dp and opens the
 * story's target when tapped. The layout is inflated in the constructor. Each bind looks up the
 * cover view from the holder and refreshes its image and click handler.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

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
import com.lantenix.bean.nearby.MD_StoryInfo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;

public class CellStoryInfoView extends RelativeLayout implements AdapterItem<MD_StoryInfo> {

    SimpleDraweeView cover = null;
    Context mContext ;

    public CellStoryInfoView(Context context) {
        super(context);
        initView(context);
    }

    public CellStoryInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellStoryInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_info_story;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_StoryInfo info, int position) {
        cover = (SimpleDraweeView) holder.getView(R.id.cover);

        // The URL is built for the exact pixel size of the cover, screen width by 160 dp, so on a
        // 1080 px screen at 3x density it asks for 1080 × 480.
        cover.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(ScreenUtil.defaultCenter().getWidth(),ViewUtil.dip2px(mContext,160),info.getCover())));
        // Rebinding replaces the listener, so a tap opens the target of the item bound last.
        cover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.starIntent(mContext,info.getTarget());
            }
        });

    }

    protected void initView(Context context) {
        // Kept for the dp conversion and for starting the target from the click handler.
        mContext= context;
        LayoutInflater.from(context).inflate(R.layout.cell_nearbysb_jcjl,this,true);

    }

    @Override
    public View getLayout() {
        return this;
    }
}
