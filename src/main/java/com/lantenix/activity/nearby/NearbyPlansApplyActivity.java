/*
 * Shows the user's organiser-application status and lets them submit an application. onCreate
 * inflates the layout, binds the views and calls init, which sends the status request. Its
 * response is parsed into nearbyPlansApplyMessage, and initData then shows either the form
 * (layout1) or the status panel (layout2) according to the status code. Choosing a city stores
 * priId and cityId for submitData, which runs when the right title button is pressed. On success
 * code "100" it re-renders the screen as under review and posts a PlansChangeStatusEvent on the
 * bus.
 */
package com.lantenix.activity.nearby;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_Place;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansApplyMessage;
import com.lantenix.dialog.AddressPickerDialog;
import com.lantenix.interfase.AddressListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.PartyRequests;
import com.lantenix.ottoevent.PlansChangeStatusEvent;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

public class NearbyPlansApplyActivity extends BaseActivity {
    /**
     * Alias for this, used for the dialog, the toasts and the dip-to-pixel conversion.
     */
    Context context = this;
    @Bind(R.id.txt_name) EditText txt_name;
    @Bind(R.id.txt_city) TextView txt_city;
    @Bind(R.id.txt_phone) EditText txt_phone;
    
    @Bind(R.id.reference1_sdv) SimpleDraweeView reference1_sdv;//头像
    @Bind(R.id.txt_day) TextView txt_day;
    
    @Bind(R.id.top_text) TextView top_text;
    @Bind(R.id.message_text) TextView message_text;
    @Bind(R.id.layout2) View layout2;
    @Bind(R.id.layout1) View layout1;
    
    /**
     * Assigned by both the status response and the submit response; initData dereferences it, so
     * initData must only run after one of them has set it.
     */
    MD_NearbyPlansApplyMessage nearbyPlansApplyMessage = null;
    String userHeadImage = "";
    
    /**
     * Both stay null until a city is picked in changeAddress; submitData checks the city text, not
     * these ids, and sends them as they are.
     */
    String priId;
    String cityId;
    
    
    
    private void changeAddress() {
        AddressPickerDialog dialog = new AddressPickerDialog(context,2);
        // The listener sets the label and both ids in one step so the shown city and the submitted
        // ids match.
        dialog.setAddressListener(new AddressListener() {
            @Override
            public void select(MD_Place province, MD_Place city, MD_Place area) {
                // A province named "A" and a city named "B" give the label "A B"; the area
                // argument is ignored.
                StringBuffer sb = new StringBuffer();
                sb.append(province.getName()+" ");
                sb.append(city.getName());
                priId = province.getPlaceid();
                cityId = city.getPlaceid();
                txt_city.setText(sb);
            }
        });
        dialog.show();
    }

    private void init() {
        setTabRightBtnImage(R.mipmap.top_right_hint_message);//消息标识
        // Registers this activity as the right button's listener, which routes that button to the
        // btn_right_rv case in onClick and so to submitData.
        setRightOnClickListener(this);
        
        //网络部分
        sendNet();
        
    }
    
    /**
     * Status "0" shows the form and keeps the right button. Status "1" and status "2" show the
     * status panel and hide the right button, so the form cannot be submitted again. Any other
     * value updates only the texts and the photo.
     */
    final void initData(String status){
        top_text.setText(nearbyPlansApplyMessage.getMsg());
        message_text.setText(nearbyPlansApplyMessage.getMsg());
        // The photo URL is requested at 74dp converted to pixels, so the image size fits the
        // avatar view.
        reference1_sdv.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context, 74), nearbyPlansApplyMessage.getPhoto()) ));
        
        if("0".equals(status)){
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            setTabTitleTxt("组织者认证",false);
        }else if("1".equals(status)){
            layout2.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.GONE);
            setTabTitleTxt("审核中",true);
            getBtn_right_rv().setVisibility(View.GONE);
        }else if("2".equals(status)){
            
            setTabTitleTxt("审核通过",true);
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            getBtn_right_rv().setVisibility(View.GONE);
        }
    }

    private void submitData() {
        String name = txt_name.getText().toString();
        String city = txt_city.getText().toString();
        String phone = txt_phone.getText().toString();
        
        // All three inputs must be non-empty; otherwise a toast is shown and no request is sent.
        if(name != null && !name.isEmpty()&& city != null && !city.isEmpty()&&phone != null && !phone.isEmpty()){
            showLoadingDialogText("正在提交认证");
            PartyRequests.addOrganiser(this, name, priId, cityId,phone,"","","", new UploadCallback(){

                @Override
                public void allUploadComplate(int errorNum) {
                }

                @Override
                public void uploadFail(CookieRequest request, JSONObject object) {
                    // On failure the loading dialog is closed and no message is shown, so the form
                    // stays filled for another try.
                    hideLoadingProgress();
                }

                @Override
                public void uploadProgress(String url, CookieRequest request,
                        long totalBytes, long totalSize) {
                }

                @Override
                public void uploadSucess(CookieRequest request, JSONObject object) {
                    hideLoadingProgress();
                    // The stored message is replaced by the response data before the code is
                    // checked, even when the submit did not succeed.
                    nearbyPlansApplyMessage = JSON.parseObject(object.getString("data"), MD_NearbyPlansApplyMessage.class);
                    // Only "100" counts as success. The screen then switches to the under-review
                    // state, and bus subscribers are told of the change with type 0. The server's
                    // errorMsg is toasted in every case.
                    if("100".equals(object.getString("errorCode"))){
                        initData("1");
                        PlansChangeStatusEvent event = new PlansChangeStatusEvent();
                        event.setType(0);
                        BusProvider.getInstance().post(event);
                    }
                    ToastUtil.getInstance().showToast(context, object.getString("errorMsg"));
                }
                
            }).execute();
        }else{
            ToastUtil.getInstance().showToast(context, "信息不完整");
        }
        
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("urls");
            // Reads the first entry of the "urls" list; only a non-empty path replaces
            // userHeadImage.
            if (!paths.get(0).isEmpty()) {
                userHeadImage = paths.get(0);
            }
        }
    }

    /**
     * The annotation binds only top_back_iv and txt_city. btn_right_rv reaches this method through
     * setRightOnClickListener in init.
     */
    @OnClick({R.id.top_back_iv,R.id.txt_city})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // top_back_iv has no body of its own, so it falls through to the btn_back case and
            // closes the screen.
            case R.id.top_back_iv:
            case R.id.btn_back:finish();
                break;
            case R.id.txt_city:changeAddress();
                break;
            case R.id.btn_right_rv:
                submitData();
                break;
            default:break;
        }
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, since bind fails on any required view
        // it cannot find.
        setLyContentByLayoutId(context, R.layout.activity_nearby_plans_apply);
        ButterKnife.bind(this);
        
        // Initial title; initData changes it once the status arrives.
        setTabTitleTxt("组织者认证",false);
        getBtn_back().setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
            
        });
        
        // Runs after bind because the response handler writes into the bound views.
        init();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    //网络部分*******************************************************
    public void sendNet() {
        // didSuccess parses the "data" object and renders it. didFail does nothing, so on error
        // the screen keeps its initial title and layout.
        PartyRequests.getOrganiser(this, new JsonResponseListener() {
            
            @Override
            public void didSuccess(String url, JSONObject jsonObject) {
                JSONObject mdNearbyJson= jsonObject.getJSONObject("data");
                nearbyPlansApplyMessage = JSON.parseObject(mdNearbyJson.toString(), MD_NearbyPlansApplyMessage.class);
                initData(nearbyPlansApplyMessage.getStatus());
            }
            
            @Override
            public void didFail(String url, String errorCode) {
            }
        }).execute();
    }
    
    
  //网络部分*******************************************************
}
