/*
 * Builds one fixed-size card for an entry on the side map. The constructor inflates
 * cell_side_map_active, binds its views and adds it as the only child, and initData then fills
 * those views from an MD_SideList. The cover image is loaded by Picasso into img_cover. Up to
 * three tag labels come from a JSON string array held in the item field. initData relies on the
 * fields set during construction, so it is only usable after a constructor has run.
 */
package com.lantenix.view.lantenix.sidemap;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lantenix.R;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Cell_SideMap_Active extends LinearLayout {
    /**
     * Fields are package-private so that the binder class in the same package can assign them
     * directly.
     */
    @Bind(R.id.img_cover)
    ImageView img_cover;
    @Bind(R.id.txt_active_title)
    com.lantenix.view.widget.TextView txt_active_title;
    @Bind(R.id.txt_address)
    com.lantenix.view.widget.TextView txt_address;
    @Bind(R.id.txt_1)
    com.lantenix.view.widget.TextView txt_1;
    @Bind(R.id.txt_2)
    com.lantenix.view.widget.TextView txt_2;
    @Bind(R.id.txt_3)
    com.lantenix.view.widget.TextView txt_3;
    @Bind(R.id.txt_juli)
    com.lantenix.view.widget.TextView txt_juli;
    public Cell_SideMap_Active(Context context) {
        super(context);
        initView(context);
    }
    public Cell_SideMap_Active(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Cell_SideMap_Active(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    /**
     * Inflating with a null parent leaves the root without layout params from its XML, so the
     * params built here are the ones used by addView. If dip2px yields 210 px for 70 dp and 300 px
     * for 100 dp on a 1080 px wide screen, the card is 870 by 300 px.
     */
    private void initView(Context context){
        View view=LayoutInflater.from(context).inflate(R.layout.cell_side_map_active,null);
        // Binding has to happen before initData, since every field stays null until this call.
        ButterKnife.bind(this,view);
        int width= ScreenUtil.defaultCenter().getWidth()- ViewUtil.dip2px(context,70);
        int height= ViewUtil.dip2px(context,100);
        view.setLayoutParams(new LayoutParams(width,height));
        addView(view);
    }
    /**
     * Fills the card from one list entry: distance text, then title and address parsed as HTML,
     * then the cover image requested from ImageUtil at width 400, then the tag labels.
     */
    public void initData(MD_SideList mD_SideList){
        txt_juli.setText(mD_SideList.getDistance());
        txt_active_title.setText(Html.fromHtml(mD_SideList.getTitle()));
        txt_address.setText(Html.fromHtml(mD_SideList.getAddress()));
        Picasso.with(getContext()).load(ImageUtil.getImageByWidth(400, mD_SideList.getPhoto())).into(img_cover);
        // All three labels are hidden first so that a card refilled with fewer tags does not keep
        // labels from the previous entry. INVISIBLE keeps their space in the layout.
        txt_1.setVisibility(View.INVISIBLE);
        txt_2.setVisibility(View.INVISIBLE);
        txt_3.setVisibility(View.INVISIBLE);
        String item=mD_SideList.getItem();
        // The item string is parsed as a JSON array of strings only when it is non-empty. With an
        // empty string, all three labels stay hidden.
        if(!StrUtil.isEmpty(item)){
            ArrayList<String> lstItem=(ArrayList<String>) JSON.parseArray(item, String.class);
            if(lstItem!=null){
                // The three size checks are independent. For ["a","b"], txt_1 and txt_2 are shown
                // and txt_3 stays invisible, and entries after the third are ignored.
                if(lstItem.size()>=1){
                    String sName=lstItem.get(0);
                    txt_1.setVisibility(View.VISIBLE);
                    txt_1.setText(Html.fromHtml(sName));
                }
                if(lstItem.size()>=2){
                    String sName=lstItem.get(1);
                    txt_2.setVisibility(View.VISIBLE);
                    txt_2.setText(Html.fromHtml(sName));
                }
                if(lstItem.size()>=3){
                    String sName=lstItem.get(2);
                    txt_3.setVisibility(View.VISIBLE);
                    txt_3.setText(Html.fromHtml(sName));
                }
            }
        }
    }
}
