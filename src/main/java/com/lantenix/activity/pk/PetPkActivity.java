/*
 * Shows a pet PK screen. On create it reads the channel and activity ids from the launching
 * intent, asks PkApi for the current photo pair and pushes the parsed MD_PkPhoto into PetPKView.
 * When the view reports a pick through its listener, submitVote sends that item's code and feeds
 * the reply back into the same view, so each vote refreshes the screen. The title bar's right
 * button opens the activity detail page, and finish stops the view's timer first.
 */
package com.lantenix.activity.pk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_PkPhoto;
import com.lantenix.bean.MD_PkPhotoItem;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PkApi;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.lantenix.widget.PetPKView;

/**
 * pk宠物
 *
 */
public class PetPkActivity extends BaseActivity {

    Context context = this;

    @Bind(R.id.petpk_view)
    PetPKView petpk_view;


    /**
     * These defaults are overwritten in onCreate, and getStringExtra returns null when the
     * launching intent lacks the extra.
     */
    private String channel_id = "1";
    String activity_id="2";//活动id
    MD_PkPhoto mdPkPhoto=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_pet_pk);
        setTabTitleTxt("pk", false);
        setTabRightBtnTxt("活动详情");
        channel_id =getIntent().getStringExtra("channel_id");
        activity_id =getIntent().getStringExtra("activity_id");
        initView();
        initData();
    }

    private void initData() {
        PkApi.getPkPhotos(this, channel_id, activity_id, new JsonResponseListener() {
            @Override
            public void didFail(String tag, String message) {
                ToastUtil.getInstance().showToast(context, message);
            }

            @Override
            public void didSuccess(String tag, JSONObject data) {
                try {
                    // Only the nested "data" object is mapped. If parsing throws, mdPkPhoto keeps
                    // whatever it held before, so null here means nothing has loaded yet.
                    mdPkPhoto = JSON.parseObject(data.getJSONObject("data").toString(), MD_PkPhoto.class);
                } catch (Exception e) {
                }
                if (mdPkPhoto != null){
                    petpk_view.setData(mdPkPhoto);

                }
            }
        }).execute();
    }
    private void initView() {
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("-http- " + JSON.toJSONString(activity_id));
                // Builds a JSON command (msg_type push, cmd web) whose url param ends with
                // activity_id and which sets need_login to 1, then passes the text to
                // IntentUtil.starIntent.
                String url="{" +
                        "    \"msg_type\": \"push\"," +
                        "    \"cmd\": \"web\"," +
                        "    \"params\": {" +
                        "        \"url\": \"https://api.pets.example/v3/webpage.html?do=index&site=channel_activity_detail&param="+activity_id+"\"," +
                        "        \"need_login\": 1" +
                        "    }" +
                        "}";

                IntentUtil.starIntent(context,url);
            }
        });

        // The view reports the photo the user picked as the winner, and that item's code is what
        // gets voted on.
        petpk_view.setPetPkListener(new PetPKView.PetPkListener() {
            @Override
            public void returnWinPer(MD_PkPhotoItem pkPhotoItem) {submitVote(pkPhotoItem);
            }
        });
    }

    final void submitVote(MD_PkPhotoItem pkPhotoItem){
        PkApi.vote(this, pkPhotoItem.getCode(), new JsonResponseListener() {
            @Override
            public void didFail(String tag, String message) {
                System.out.println("didFail-----------------");
            }

            @Override
            public void didSuccess(String tag, JSONObject data) {
                try {
                    // The vote reply is parsed as a whole MD_PkPhoto, so a success replaces the
                    // displayed pair; a parse failure re-sends the previous data to the view.
                    mdPkPhoto = JSON.parseObject(data.getJSONObject("data").toString(), MD_PkPhoto.class);
                } catch (Exception e) {
                }
                if (mdPkPhoto != null){
                    petpk_view.setData(mdPkPhoto);

                }
            }
        }).execute();
    }
    public void finish(){
        // Stops PetPKView's timer before the activity closes.
        petpk_view.cancelTime();
        super.finish();
    }
}
