/*
 * Renders up to three square photos from an MD_PhotoList in one row. initView fixes the side
 * length once from the screen width. Each bind hides all three slots, then calls setImgByData for
 * every non-null photo, which loads it at that size and attaches a listener. Tapping a photo opens
 * BigImgBrowserActivity with the whole photo list serialized as JSON and the tapped URL.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.BigImgBrowserActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_PhotoList;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

import java.util.ArrayList;

/**
 * 附近的人
 */
public class NearbyMoreImgView extends LinearLayout implements AdapterItem<MD_PhotoList> {

    SimpleDraweeView img_1 ;
    SimpleDraweeView img_2 ;
    SimpleDraweeView img_3 ;

    View layout_parent ;

    /**
     * initView replaces these defaults. Only width is read afterwards, and it is used for both
     * sides of each image.
     */
    int width = 500 , heigth = 500 ;

    public NearbyMoreImgView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyMoreImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyMoreImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.list_item_nearby_more_img, this, true);
        // A third of the screen width minus 73dp of margins, in integer pixels. A 1080-pixel
        // screen at 3x density gives (1080 - 219) / 3 = 287.
        width = heigth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context , 73) ) / 3 ;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.list_item_nearby_more_img;
    }


    @Override
    public void initViews(ViewHolder holder, MD_PhotoList md_photoList, int position) {
        img_1 = (SimpleDraweeView)holder.getView(R.id.img_1);
        img_2 = (SimpleDraweeView)holder.getView(R.id.img_2);
        img_3 = (SimpleDraweeView)holder.getView(R.id.img_3);
        layout_parent = holder.getView(R.id.layout_parent);

        // Hiding every slot first keeps a recycled row from showing photos of an earlier item.
        // INVISIBLE rather than GONE keeps each slot's space in the layout.
        img_1.setVisibility(INVISIBLE);
        img_2.setVisibility(INVISIBLE);
        img_3.setVisibility(INVISIBLE);

        if(md_photoList.getPhoto1() != null){
            setImgByData(md_photoList.getPhotos() ,  md_photoList.getPhoto1() , img_1 );
        }

        if(md_photoList.getPhoto2()  != null){
            setImgByData(md_photoList.getPhotos(), md_photoList.getPhoto2(), img_2 );
        }

        if(md_photoList.getPhoto3() != null){
            setImgByData(md_photoList.getPhotos(), md_photoList.getPhoto3(), img_3 );
        }

    }

    /**
     * Each call sizes the view to width by width pixels and asks ImageUtil for an image URL at
     * that same size. It then attaches a listener that carries the tapped URL and the full list.
     */
    public void setImgByData(final ArrayList<MD_Photo> photos , MD_Photo photo , SimpleDraweeView img_x){
        img_x.setVisibility(VISIBLE);
        img_x.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(width , width , photo.getUrl())));
        ViewUtil.setViewSize(img_x , width , width );
        img_x.setOnClickListener(new onImgOnClick(photo.getUrl(), photos));
    }

    /**
     * Opens the big image browser on the clicked photo.
     */
    class onImgOnClick implements OnClickListener {
        /**
         * URL of the tapped photo, sent as chooseUrl alongside the full list.
         */
        String url ;
        ArrayList<MD_Photo> photos ;

        public onImgOnClick(String url , ArrayList photos) {
            this.url = url ;
            this.photos = photos ;
        }

        @Override
        public void onClick(View v) {
            Intent intent  = new Intent(getContext() , BigImgBrowserActivity.class);
            // The full list is serialized with fastjson so it can travel as a single string extra.
            intent.putExtra("json" ,JSON.toJSONString( photos));
            intent.putExtra("chooseUrl" , url);
            getContext().startActivity(intent);
        }
    }


}
