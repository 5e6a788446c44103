/*
 * A fixed-size card that shows one of two images depending on an index passed to initData: a local
 * default ImageView or a SimpleDraweeView that can load a remote photo. The constructor inflates
 * cell_side_map_searchbegin, binds both views and sizes the card like the other side-map cells.
 */
package com.lantenix.view.lantenix.sidemap;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;

public class Cell_SideMap_SearchBegin extends LinearLayout {
    @Bind(R.id.img_default)
    ImageView img_default;
    @Bind(R.id.img_default_1)
    SimpleDraweeView img_default_1;

    public Cell_SideMap_SearchBegin(Context context) {
        super(context);
        initView(context);
    }
    public Cell_SideMap_SearchBegin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Cell_SideMap_SearchBegin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    /**
     * Same sizing as the sibling cells: screen width minus 70 dp by 100 dp, set on the inflated
     * root before it is added.
     */
    private void initView(Context context){
        View view= LayoutInflater.from(context).inflate(R.layout.cell_side_map_searchbegin,null);
        ButterKnife.bind(this, view);
        int width= ScreenUtil.defaultCenter().getWidth()- ViewUtil.dip2px(context,70);
        int height= ViewUtil.dip2px(context,100);
        view.setLayoutParams(new LayoutParams(width,height));
        addView(view);

    }
    /**
     * Only index 98 or 99 changes anything. Any other index leaves both images' visibility and
     * content as they were. mD_SideList is only read for index 99 and may be null.
     */
    public void initData(int index,MD_SideList mD_SideList){
        if(index==98){
            img_default_1.setVisibility(GONE);
            img_default.setVisibility(VISIBLE);
        }
        // For 99, the remote image is shown and the default is collapsed. A photo URL requested at
        // width 600 is set only when the entry exists and has a non-empty photo. Otherwise
        // img_default_1 keeps whatever image it held.
        if(index==99){
            img_default_1.setVisibility(VISIBLE);
            img_default.setVisibility(GONE);
            if(mD_SideList!=null&& !StrUtil.isEmpty(mD_SideList.getPhoto())){
                img_default_1.setImageURI(Uri.parse(ImageUtil.getImageByWidth(600, mD_SideList.getPhoto())));
            }
        }
    }
}
