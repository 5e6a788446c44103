/*
 * Builds a fixed-size card for a mall entry on the side map. It shows a distance, title,
 * description, a main photo, a mark icon, notes and a row of up to three avatar thumbnails. The
 * constructor inflates cell_side_map_mall and binds it, and initData fills the views. Picasso
 * loads the photo and icon into ImageViews, while the thumbnails are SimpleDraweeViews given URIs.
 * Title, description, photo and icon are only written when their value is non-empty. The distance,
 * notes and thumbnail row are reset on every call.
 */
package com.lantenix.view.lantenix.sidemap;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Cell_SideMap_Mall extends LinearLayout {
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.txt_title)
    com.lantenix.view.widget.TextView txt_title;
    @Bind(R.id.txt_des)
    com.lantenix.view.widget.TextView txt_des;
    @Bind(R.id.img_icon)
    ImageView img_icon;
    @Bind(R.id.txt_info)
    com.lantenix.view.widget.TextView txt_info;
    @Bind(R.id.img_1)
    SimpleDraweeView img_1;
    @Bind(R.id.img_2)
    SimpleDraweeView img_2;
    @Bind(R.id.img_3)
    SimpleDraweeView img_3;
    @Bind(R.id.txt_juli)
    com.lantenix.view.widget.TextView txt_juli;
    @Bind(R.id.layout_imgs)
    View layout_imgs;
    public Cell_SideMap_Mall(Context context) {
        super(context);
        initView(context);
    }
    public Cell_SideMap_Mall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Cell_SideMap_Mall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    /**
     * Sizing matches the other side-map cells: screen width minus 70 dp by 100 dp, applied to the
     * inflated root before it is added.
     */
    private void initView(Context context){
        View view= LayoutInflater.from(context).inflate(R.layout.cell_side_map_mall,null);
        ButterKnife.bind(this, view);
        int width= ScreenUtil.defaultCenter().getWidth()- ViewUtil.dip2px(context,70);
        int height= ViewUtil.dip2px(context,100);
        view.setLayoutParams(new LayoutParams(width,height));
        addView(view);

    }
    /**
     * Prefixing "" converts the distance to text before it is set, whatever type getDistance
     * returns.
     */
    public void initData(MD_SideList mD_SideList){
        txt_juli.setText("" + mD_SideList.getDistance());
        // Title, description, photo and mark icon are each guarded by an emptiness check. When a
        // value is empty, that view keeps whatever it showed before.
        if(!StrUtil.isEmpty(mD_SideList.getTitle())){
            txt_title.setText(Html.fromHtml(""+mD_SideList.getTitle()));
        }
        if(!StrUtil.isEmpty(mD_SideList.getContent())){
            txt_des.setText(Html.fromHtml("" + mD_SideList.getContent()));
        }
        if(!StrUtil.isEmpty(mD_SideList.getPhoto())){
            // The photo URL is requested through the size string "100X100", and the mark icon
            // below by width 50.
            Picasso.with(getContext()).load(ImageUtil.getImageUrlBySize("100X100", mD_SideList.getPhoto())).into(img);
        }

        if(!StrUtil.isEmpty(mD_SideList.getMark_icon())){
            Picasso.with(getContext()).load(ImageUtil.getImageByWidth(50, mD_SideList.getMark_icon())).into(img_icon);
        }
        // Notes are always overwritten and rendered as HTML, with no emptiness check.
        txt_info.setText(Html.fromHtml("" + mD_SideList.getNotes()));

        // All thumbnails are collapsed first, so only those filled below show for this entry.
        img_1.setVisibility(View.GONE);
        img_2.setVisibility(View.GONE);
        img_3.setVisibility(View.GONE);
        // The avatar field holds a JSON array of image URLs. When it is empty, the whole thumbnail
        // row is hidden and no parsing happens.
        if (StrUtil.isEmpty(mD_SideList.getAvatar()))
        {
            layout_imgs.setVisibility(View.GONE);
        }else {
            layout_imgs.setVisibility(View.VISIBLE);
            ArrayList<String> lstAvatar=(ArrayList<String>) JSON.parseArray(mD_SideList.getAvatar(), String.class);
            if(lstAvatar!=null){
                // The checks run independently. For a two-element array, img_1 and img_2 show and
                // img_3 stays GONE, and entries after the third are ignored. GONE removes the
                // hidden views' space, unlike the INVISIBLE used by the active cell's labels.
                if(lstAvatar.size()>=1){
                    String sAvatar=lstAvatar.get(0);
                    img_1.setVisibility(View.VISIBLE);
                    // Each thumbnail URL is requested from ImageUtil at 50 by 50 and handed to the
                    // SimpleDraweeView as a parsed Uri.
                    img_1.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(50,50,sAvatar)));
                }
                if(lstAvatar.size()>=2){
                    String sAvatar=lstAvatar.get(1);
                    img_2.setVisibility(View.VISIBLE);
                    img_2.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(50, 50, sAvatar)));
                }
                if(lstAvatar.size()>=3){
                    String sAvatar=lstAvatar.get(2);
                    img_3.setVisibility(View.VISIBLE);
                    img_3.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(50, 50, sAvatar)));
                }
            }
        }


    }
}
