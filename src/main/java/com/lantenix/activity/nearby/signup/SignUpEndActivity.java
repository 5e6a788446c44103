/*
 * Shows the end-of-sign-up screen: up to three recommended applicants in fixed slots, plus a row
 * of share buttons. onCreate sets the layout and binds the views, then init reads party_id,
 * share_target and the rmduser JSON from the intent. Applicants after the third are kept in a
 * standby list. Tapping an applicant's invite text sends a request for that uid and party; on
 * success the slot is refilled from the standby list, or hidden if the list is empty. Share
 * buttons either pass the share_target JSON to ShareUtil for a named platform, or open
 * NewChatActivity to pick users, whose uids come back in onActivityResult and are sent in one
 * request.
 */
package com.lantenix.activity.nearby.signup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.msg.NewChatActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.nearby.plans.MD_ApplyUsers;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.CommonApi;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ShareUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

/**
 * Description:报名结束页面
 */
public class SignUpEndActivity extends BaseActivity {

    /**
     * Kept as a field so helpers and the anonymous response listener can pass the activity as a
     * Context.
     */
    Context context=this;
    @Bind(R.id.share_lantenix_txt)
    TextView share_lantenix_txt;
    @Bind(R.id.share_qq_txt)
    TextView share_qq_txt;
    @Bind(R.id.share_sain_txt)
    TextView share_sain_txt;
    @Bind(R.id.share_weixin_txt)
    TextView share_weixin_txt;
    @Bind(R.id.share_pyquan_txt)
    TextView share_pyquan_txt;
    @Bind(R.id.share_qqspace_txt)
    TextView share_qqspace_txt;
    @Bind(R.id.img_user_head1)
    SimpleDraweeView img_user_head1;
    @Bind(R.id.txt_user_name1)
    TextView txt_user_name1;
    @Bind(R.id.asked_text1)
    TextView asked_text1;
    @Bind(R.id.image_selected1)
    ImageView image_selected1;
    @Bind(R.id.des_layout1)
    View des_layout1;

    @Bind(R.id.img_user_head2)
    SimpleDraweeView img_user_head2;
    @Bind(R.id.txt_user_name2)
    TextView txt_user_name2;
    @Bind(R.id.asked_text2)
    TextView asked_text2;
    @Bind(R.id.image_selected2)
    ImageView image_selected2;
    @Bind(R.id.des_layout2)
    View des_layout2;

    @Bind(R.id.img_user_head3)
    SimpleDraweeView img_user_head3;
    @Bind(R.id.txt_user_name3)
    TextView txt_user_name3;
    @Bind(R.id.asked_text3)
    TextView asked_text3;
    @Bind(R.id.image_selected3)
    ImageView image_selected3;
    @Bind(R.id.des_layout3)
    View des_layout3;

    /**
     * Standby queue holding users from the fourth onward, in JSON array order; submit takes from
     * its head.
     */
    ArrayList<MD_ApplyUsers> applyUserses=new ArrayList<MD_ApplyUsers>();
    /**
     * Raw JSON text used for sharing; init replaces it with the intent extra, and it is parsed
     * again on each share tap.
     */
    String share_target="";
    String party_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up required views
        // and fails if they are not yet present.
        setLyContentByLayoutId(context, R.layout.cmm_act_sign_up_end);
        ButterKnife.bind(this);
        setTabTitleTxt("完成报名",false);
        init();
    }

    private void init(){
        party_id=getIntent().getStringExtra("party_id");
        share_target=getIntent().getStringExtra("share_target");
        // The right-hand title-bar action simply closes the screen.
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    /**
     * 前三个用户显示在当前页面，其余的留作替补
     */
    private void initData(){
        // rmduser is a JSON array of applicants; the parsed list keeps array order, and that order
        // decides which slot each user gets.
        String content=getIntent().getStringExtra("rmduser");
        ArrayList<MD_ApplyUsers> users=(ArrayList<MD_ApplyUsers>)JSON.parseArray(content, MD_ApplyUsers.class);
        int size=0;
        // size counts the users seen, so for the first three it is the slot number, and for later
        // users it is above 3, which initUserData ignores. For example, five users fill slots 1 to
        // 3 and queue users 4 and 5, while a single user leaves size at 1 and the loop below hides
        // slots 2 and 3.
        for(MD_ApplyUsers user:users){
            initUserData(++size,user);
            if(size>3){
                applyUserses.add(user);
            }
        }
        while(size<3){
            hideUserLayout(++size);
        }
    }

    /**
     * Fills one slot's avatar, name, description and gender icon; a position outside 1 to 3
     * matches no case and changes nothing. The uid is stored as a tag on both the avatar and the
     * invite text, and onClick reads it back from there.
     */
    final void initUserData(int position,MD_ApplyUsers applyUsers){
        switch (position){
            case 1:
                img_user_head1.setTag(applyUsers.getUid());
                // The avatar URL is requested at a width of 50 dp converted to pixels.
                img_user_head1.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context,50),applyUsers.getAvatar())));
                txt_user_name1.setText(applyUsers.getNickname());
                asked_text1.setText(applyUsers.getDes());
                asked_text1.setTag(applyUsers.getUid());
                int source1=R.mipmap.cmm_boy_icon;
                // Only the string "1" selects the boy icon; any other gender value, including
                // null, shows the girl icon.
                if(!"1".equals(applyUsers.getGender())){
                    source1=R.mipmap.cmm_girl_icon;
                }
                image_selected1.setImageResource(source1);
                break;
            case 2:
                img_user_head2.setTag(applyUsers.getUid());
                img_user_head2.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context,50),applyUsers.getAvatar())));
                txt_user_name2.setText(applyUsers.getNickname());
                asked_text2.setText(applyUsers.getDes());
                asked_text2.setTag(applyUsers.getUid());
                int source2=R.mipmap.cmm_boy_icon;
                if(!"1".equals(applyUsers.getGender())){
                    source2=R.mipmap.cmm_girl_icon;
                }
                image_selected2.setImageResource(source2);
                break;
            case 3:
                img_user_head3.setTag(applyUsers.getUid());
                img_user_head3.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context,50),applyUsers.getAvatar())));
                txt_user_name3.setText(applyUsers.getNickname());
                asked_text3.setText(applyUsers.getDes());
                asked_text3.setTag(applyUsers.getUid());
                int source3=R.mipmap.cmm_boy_icon;
                if(!"1".equals(applyUsers.getGender())){
                    source3=R.mipmap.cmm_girl_icon;
                }
                image_selected3.setImageResource(source3);
                break;
        }
    }

    /**
     * 隐藏空布局
     * @param position
     */
    final void hideUserLayout(int position){
        // INVISIBLE rather than GONE keeps the slot's space in the layout while hiding its
        // contents.
        switch (position){
            case 1:
                des_layout1.setVisibility(View.INVISIBLE);
                break;
            case 2:
                des_layout2.setVisibility(View.INVISIBLE);
                break;
            case 3:
                des_layout3.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * These twelve IDs are exactly the views the binder attaches click listeners to.
     */
    @OnClick({R.id.share_lantenix_txt,R.id.share_qq_txt,R.id.share_sain_txt,R.id.share_weixin_txt,R.id.share_pyquan_txt,R.id.share_qqspace_txt,
    R.id.asked_text1,R.id.asked_text2,R.id.asked_text3,R.id.img_user_head1,R.id.img_user_head2,R.id.img_user_head3})
    @Override
    public void onClick(View v) {
        // BaseActivity's own click handling runs first on every tap, before the switch on the view
        // ID.
        super.onClick(v);
        switch (v.getId()){
            case R.id.share_lantenix_txt:
                // Opens the chat picker in invite mode with request code 0; the users chosen there
                // are handled in onActivityResult.
                Intent intent=new Intent(getActivity(), NewChatActivity.class);
                intent.putExtra("intent_type", NewChatActivity.INTENT_TYPE_YAOQIN_ACTIVE);
                startActivityForResult(intent,0);
                break;
            case R.id.share_qq_txt:
                shareByPlatform(QQ.NAME);
                break;
            case R.id.share_sain_txt:
                shareByPlatform("SinaWeibo");
                break;
            case R.id.share_weixin_txt:
                shareByPlatform("Wechat");
                break;
            case R.id.share_pyquan_txt:
                shareByPlatform("WechatMoments");
                break;
            case R.id.share_qqspace_txt:
                shareByPlatform(QQ.NAME);
                break;
            case R.id.asked_text1:
                // The tag is the uid that initUserData set for this slot, and the slot number
                // tells submit which place to refill.
                submit(1,v.getTag().toString());
                break;
            case R.id.asked_text2:
                submit(2,v.getTag().toString());
                break;
            case R.id.asked_text3:
                submit(3,v.getTag().toString());
                break;
            case R.id.img_user_head1:
            case R.id.img_user_head2:
            case R.id.img_user_head3:
                // An avatar tap opens the profile of the uid tagged on that avatar.
                IntentPushUtil.pushToUserHome(mContext, v.getTag().toString());
                break;
        }
    }

    private void shareByPlatform(String platformName){
        // share_target is parsed on every tap. The keys share_content, share_title, share_img,
        // share_url and event are read from it, and any missing key yields null for that argument.
        JSONObject jsonObject=JSON.parseObject(share_target);
        String share_content=jsonObject.getString("share_content");
        String share_title= jsonObject.getString("share_title");
        String share_img=jsonObject.getString("share_img");
        String share_url=jsonObject.getString("share_url");
        String eventname= jsonObject.getString("event");
        ShareUtil.shareDan(context, share_content, share_title, share_img, share_url, platformName, eventname);
    }

    /**
     * 邀请成功后用替补用户填充该位置，没有替补则隐藏
     */
    private void submit(final int position,String uid){
        // Sends the invite for this uid and party with the fixed argument "1". The slot changes
        // only in didSuccess, so after a failed request it keeps showing the same user.
        CommonApi.sendPms(context,uid, party_id, "1", new JsonResponseListener() {
            @Override
            public void didFail(String url, String errorCode) {

            }

            @Override
            public void didSuccess(String url, JSONObject jsonObject) {
                // The head of the standby queue takes over the freed slot and is then removed, so
                // each standby user appears at most once. When the queue is empty the slot is
                // hidden instead.
                if(applyUserses.size()>0){
                    initUserData(position,applyUserses.get(0));
                    applyUserses.remove(0);
                }else{
                    hideUserLayout(position);
                }
            }
        }).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick that returns data is handled. requestCode is not checked; 0 is
        // the only request code started here.
        if (resultCode == RESULT_OK) {
            if (data!=null){
                String content=data.getStringExtra("chooseUsers");
                ArrayList<MD_UserInfo> chooseUsers= (ArrayList<MD_UserInfo>) JSON.parseArray(content, MD_UserInfo.class);
                if(chooseUsers!=null&&!chooseUsers.isEmpty()){
                    String targetuids="";
                    // Joins the uids with commas and no trailing comma; for uids 7 and 9 the loop
                    // builds "7,9".
                    for(int i=0;i<chooseUsers.size();i++){
                        MD_UserInfo userInfo=chooseUsers.get(i);
                        targetuids+=userInfo.getUid()+(i<chooseUsers.size()-1?",":"");
                    }
                    // One request covers all the chosen users and passes no listener, so its
                    // outcome is not handled here.
                    CommonApi.sendPms(context,targetuids,party_id,"1",null).execute();
                }
            }
        }
    }
}
