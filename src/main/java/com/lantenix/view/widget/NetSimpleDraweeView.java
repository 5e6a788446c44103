/*
 * Stacks an image view and a centered circular progress indicator in a RelativeLayout, sized in
 * dp, to show an image being uploaded. Every constructor runs initParams, which builds both
 * children, styles the indicator on a 0–100 scale with a % unit, and hides it. Callers supply the
 * path, auth code and callback through setters. startUpload reveals the indicator when a path is
 * set and the state is not SUCCESS. progressState stops and hides the indicator again and records
 * NORMAL, FAIL or SUCCESS.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.CircleProgressView;

public class NetSimpleDraweeView extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = NetSimpleDraweeView.class.getSimpleName();

    public SimpleDraweeView imageView;

    //加载普通状态
    public static final int NORMAL = 0;
    //上传失败
    public static final int FAIL = 1;
    //上传成功
    public static final int SUCCESS = 2;

    /**
     * Holds NORMAL, FAIL or SUCCESS; it starts at NORMAL, and within this class it changes only in
     * progressState.
     */
    public int state = NORMAL;

    private Context mContext;

    //viewgroup的params
    private LayoutParams params;

    /**
     * The 75 dp square used for both this view and its image, converted to pixels once in
     * initParams.
     */
    private int defaultWidth = 0;
    private int defaultHeight = 0;

    /**
     * circleWidth sets the side of the square indicator, and barWidth the stroke of both bar and
     * rim.
     */
    private int circleWidth = 0;
    private int barWidth = 0;

    private int taskId = 0;

    private CircleProgressView circleProgressView;

    private String authCode;
    private String path;

    private UploadCallback uploadCallBack;

    public NetSimpleDraweeView(Context context) {
        super(context);
        mContext = context;
        initParams();
    }

    public NetSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initParams();
    }

    public NetSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initParams();
    }

    //初始化点击事件
    private void initEvent() {
        setOnClickListener(this);
    }


    //初始化参数
    private void initParams() {

        defaultWidth = ViewUtil.dip2px(mContext, 75);
        defaultHeight = ViewUtil.dip2px(mContext, 75);

        circleWidth = ViewUtil.dip2px(mContext, 60);
        barWidth = ViewUtil.dip2px(mContext, 5);


        //整个viewGroup的参数
        params = new LayoutParams(defaultWidth, defaultHeight);

        //circleProgessbar的参数
        LayoutParams progressParams = new LayoutParams(circleWidth, circleWidth);

        //初始化image，progressbar
        imageView = new SimpleDraweeView(mContext);


        circleProgressView = new CircleProgressView(mContext);

        circleProgressView.setBarWidth(barWidth);
        circleProgressView.setRimWidth(barWidth);

        circleProgressView.setRimColor(getResources().getColor(R.color.white_transparent));
        circleProgressView.setBarColor(getResources().getColor(R.color.src_checkout));

        circleProgressView.setUnitColor(Color.YELLOW);
        circleProgressView.setTextSize((int) getResources().getDimension(R.dimen.body_test_size));
        circleProgressView.setTextColor(Color.YELLOW);
        circleProgressView.setMaxValue(100);
        circleProgressView.setUnit("%");
        circleProgressView.setShowUnit(true);
        circleProgressView.setContourSize(0);

        //默认不显示
        circleProgressView.setVisibility(View.GONE);

        // The image and this view share one params object, so both start as the default 75 dp
        // square.
        imageView.setLayoutParams(params);

        // Centering places the 60 dp indicator inside the 75 dp image, leaving 7.5 dp on each
        // side.
        progressParams.addRule(CENTER_IN_PARENT);
        circleProgressView.setLayoutParams(progressParams);

        // The image is added first, so the indicator added after it draws on top.
        addView(imageView);
        addView(circleProgressView);

        setLayoutParams(params);
    }

    //结束进度显示并更新状态
    private void progressState(int state) {
        // Stops the spin before hiding the indicator; the caller passes the state the upload ended
        // in.
        circleProgressView.stopSpinning();
        circleProgressView.setVisibility(GONE);
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        if (state == NORMAL){

        }else if (state == FAIL){

        }else{

        }
    }

    //针对imageview进行重新布局
    public void reInitView(int width,int height){

        // Replaces only the image's params; this container keeps the params it already had, while
        // the field now refers to the new size.
        params = new LayoutParams(width,height);
        imageView.setLayoutParams(params);

    }

    //外界设置上传的密钥
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    //外界设置上传的参数
    public void setPath(String path){
        this.path = path;
    }

    public void setProgressBorderWidth(int width){

    }

    public void setUploadCallBack(UploadCallback uploadCallBack){
        this.uploadCallBack = uploadCallBack;
    }

    public void startUpload(){

        //有路径且尚未上传成功时显示进度
        if (!StrUtil.isEmpty(path)){
            if (state != SUCCESS){
                circleProgressView.setVisibility(VISIBLE);
            }
        }
    }


}
