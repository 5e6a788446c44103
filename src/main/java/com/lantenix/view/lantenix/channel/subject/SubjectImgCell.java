/*
 * Shows up to three photos of one MD_PhotoList row as equal square thumbnails in fixed slots. The
 * side length is computed once when the cell is built. initViews hides and resizes all three
 * slots, then shows only those whose photo is non-null. Tapping a thumbnail opens
 * BigImgBrowserActivity with every non-null photo of the row and the tapped photo's URL.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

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
import java.util.List;

public class SubjectImgCell extends RelativeLayout implements AdapterItem<MD_PhotoList> {


    SimpleDraweeView img_1;
    SimpleDraweeView img_2;
    SimpleDraweeView img_3;

    /**
     * Replaced during construction by initView, so the 500 default is never used for sizing.
     */
    int width = 500;

    public SubjectImgCell(Context context) {
        super(context);
        initView(context);
    }

    public SubjectImgCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectImgCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.cell_subject_img, this, true);

        // The side is (screen width − 73dp − 2 × 7dp) / 3. With a 1080 px screen and 1dp = 3px,
        // that is (1080 − 219 − 42) / 3 = 273 px.
        width = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 73) - ViewUtil.dip2px(getContext(), 7) * 2) / 3;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_subject_img;
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_PhotoList data, int pos) {

        img_1 = (SimpleDraweeView) holder.getView(R.id.img_1);
        img_2 = (SimpleDraweeView) holder.getView(R.id.img_2);
        img_3 = (SimpleDraweeView) holder.getView(R.id.img_3);

        // Hides all three slots first, so a recycled cell does not keep showing images from an
        // earlier row that had more photos.
        img_1.setVisibility(View.INVISIBLE);
        img_2.setVisibility(View.INVISIBLE);
        img_3.setVisibility(View.INVISIBLE);

        ViewUtil.setViewSize(img_1,width,width);
        ViewUtil.setViewSize(img_2,width,width);
        ViewUtil.setViewSize(img_3,width,width);

        // Slots are fixed: photo2 always goes in img_2, even when photo1 is null and img_1 stays
        // invisible.
        if (data.getPhoto1() != null) {
            final MD_Photo photo1 = data.getPhoto1();
            setImgByData(photo1, data, img_1);
        }

        if (data.getPhoto2() != null) {
            final MD_Photo photo2 =  data.getPhoto2();
            setImgByData(photo2, data, img_2);
        }

        if (data.getPhoto3() != null) {
            final MD_Photo photo3 =  data.getPhoto3();
            setImgByData(photo3, data, img_3);
        }

    }


    /**
     * Makes the slot visible, loads a 500x500 version of the photo and sets its click handler.
     */
    public void setImgByData(final MD_Photo photo, final MD_PhotoList data, final SimpleDraweeView imgview) {
        //设置图片
        imgview.setVisibility(View.VISIBLE);
        imgview.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500,500,photo.getUrl()))) ;

        //点击查看大图
        imgview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is built at tap time from data, in slot order, and skips null photos.
                // It is sent as a fastjson string, and the tapped photo's URL is passed as
                // chooseUrl.
                List<MD_Photo> list_photo = new ArrayList<MD_Photo>();
                if (data.getPhoto1() != null) {
                    list_photo.add(data.getPhoto1());
                }
                if (data.getPhoto2() != null) {
                    list_photo.add(data.getPhoto2());
                }
                if (data.getPhoto3() != null) {
                    list_photo.add(data.getPhoto3());
                }

                Intent intent = new Intent(getContext(), BigImgBrowserActivity.class);
                intent.putExtra("json", JSON.toJSONString(list_photo));
                intent.putExtra("chooseUrl", photo.getUrl());
                getContext().startActivity(intent);
            }
        });
    }
}
