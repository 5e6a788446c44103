/*
 * Shows the exchange-center header: the user's bone count, avatar, an optional ad banner, two tabs
 * and a link to a strategy web page. The constructor inflates the layout, caches its children and
 * registers this view as their click listener. initData fills the header from an
 * MD_ExchangercenterInfo, and changeNum updates only the count text. selectOne records which tab
 * is highlighted. Switching tabs posts a RefreshExchangeCenterEvent on the bus, while tapping the
 * tab that is already selected does nothing.
 */
package com.lantenix.view.lantenix.my.exchangecenter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.MD_Banner;
import com.lantenix.bean.my.exchangecenter.MD_ExchangercenterInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.RefreshExchangeCenterEvent;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.XFontHtmlUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.lantenix.widget.ViewBanner;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class ExchangeCenterHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * Every constructor sets context, which selectTab and onClick use for colours.
     */
    Context context = null;
    private SimpleDraweeView header;
    private TextView des;
    private ViewBanner banner;
    private TextView text_one,text_two,zqgl;
    private ImageView img_one,img_two;
    private RelativeLayout tab_one,tab_two;
    /**
     * Set to 0 when the first tab is highlighted and 1 when the second is. It starts at 0.
     */
    private int selectOne=0;
    public ExchangeCenterHeaderView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ExchangeCenterHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ExchangeCenterHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    protected void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.header_view_exchange_center_header, this, true);
        des       = (TextView)v.findViewById(R.id.des);
        header    = (SimpleDraweeView)v.findViewById(R.id.header);
        banner    = (ViewBanner)v.findViewById(R.id.banner);
        text_one  = (TextView)v.findViewById(R.id.text_one);
        text_two  = (TextView)v.findViewById(R.id.text_two);
        img_one   = (ImageView)v.findViewById(R.id.img_one);
        img_two   = (ImageView)v.findViewById(R.id.img_two);
        tab_one   = (RelativeLayout)v.findViewById(R.id.tab_one);
        tab_two   = (RelativeLayout)v.findViewById(R.id.tab_two);
        zqgl      = (TextView)v.findViewById(R.id.zqgl);
        // Listeners are attached here, after all children are found, because initEvent reads the
        // tab and link fields.
        initEvent();
    }

    private void initEvent(){
        tab_one.setOnClickListener(this);
        tab_two.setOnClickListener(this);
        zqgl.setOnClickListener(this);
    }

    /**
     * Repaints both tabs from selectOne. The chosen tab gets color3 and its underline image, and
     * the other tab gets color11 with its image hidden.
     */
    private void selectTab(){
        if(selectOne==0){
            text_one.setTextColor(context.getResources().getColor(R.color.color3));
            text_two.setTextColor(context.getResources().getColor(R.color.color11));
            img_one.setVisibility(VISIBLE);
            img_two.setVisibility(GONE);
        }else{
            text_two.setTextColor(context.getResources().getColor(R.color.color3));
            text_one.setTextColor(context.getResources().getColor(R.color.color11));
            img_two.setVisibility(VISIBLE);
            img_one.setVisibility(GONE);
        }
    }

    /**
     * Wraps the number in the colour #fd6466 through XFontHtmlUtil.fontColor and renders it with
     * Html.fromHtml after the fixed prefix, the same way initData does.
     */
    public void changeNum(String num){
        String n = XFontHtmlUtil.fontColor("" + num, "#fd6466");
        des.setText(Html.fromHtml("小骨头 "+n));
    }

    public void initData(final MD_ExchangercenterInfo md_exchangercenterInfo){
        String n = XFontHtmlUtil.fontColor("" + md_exchangercenterInfo.getUser_info().getNum(), "#fd6466");
        des.setText(Html.fromHtml("小骨头 "+n));
        header.setImageURI(Uri.parse(ImageUtil.getImageByWidth(200,md_exchangercenterInfo.getUser_info().getAvatar())));
        if(md_exchangercenterInfo!=null){
            ArrayList<MD_Banner> ads = md_exchangercenterInfo.getAds();
            // The ad banner is shown and filled only when the ads list is non-null and non-empty;
            // otherwise it is hidden.
            if(ads!=null && !ads.isEmpty()){
                banner.setVisibility(VISIBLE);
                banner.initData(ads);
            }else{
                banner.setVisibility(GONE);
            }
        }
        // Reapplies the current highlight, so refreshing the data keeps whichever tab the user
        // last chose.
        selectTab();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab_one:
                // This branch acts only when the tab actually changes. Note that the event
                // argument is not selectOne: choosing the first tab posts 1, and choosing the
                // second (below) posts 0.
                if(selectOne==1){
                    text_one.setTextColor(context.getResources().getColor(R.color.color3));
                    text_two.setTextColor(context.getResources().getColor(R.color.color11));
                    img_one.setVisibility(VISIBLE);
                    img_two.setVisibility(GONE);
                    selectOne=0;
                    BusProvider.getInstance().post(new RefreshExchangeCenterEvent(1));
                }
                break;
            case R.id.tab_two:
                if(selectOne==0){
                    text_two.setTextColor(context.getResources().getColor(R.color.color3));
                    text_one.setTextColor(context.getResources().getColor(R.color.color11));
                    img_two.setVisibility(VISIBLE);
                    img_one.setVisibility(GONE);
                    selectOne=1;
                    BusProvider.getInstance().post(new RefreshExchangeCenterEvent(0));
                }
                break;
            case R.id.zqgl:
                // Opens the strategy page in the app's web view through
                // IntentPushUtil.pushToWebView.
                IntentPushUtil.pushToWebView(getContext(), 0, "http://api.exchange-app.example/v3/webpage.html?do=index&site=score_strategy");
                break;
            default:
                break;
        }
    }
}
