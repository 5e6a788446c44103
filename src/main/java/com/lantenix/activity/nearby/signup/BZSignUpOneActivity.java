/*
 * Lets the user pick one session of a party before moving to the second step. sendNet fetches the
 * party's sessions, grouped by day, plus an icon; initData then rebuilds one row per day, each
 * with a two-column grid of that day's sessions, and keeps each grid's adapter in adapters. A
 * click in any grid moves the single selection across all days by batch id and refreshes every
 * adapter. The right button passes batch_id and party_id on to BZSignUpTwoActivity.
 */
package com.lantenix.activity.nearby.signup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.nearby.BZBaoMinOneAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.nearby.plans.MD_BZBaoMin;
import com.lantenix.bean.nearby.plans.MD_BZBaoMinItem;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PartyRequests;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

/**
 * 报名第一步，选择场次
 */
public class BZSignUpOneActivity extends BaseActivity {


    /**
     * Set in onCreate to the latest instance; BZSignUpTwoActivity reads it to close this screen
     * after a successful sign-up.
     */
    public static BZSignUpOneActivity activity = null;

    @Bind(R.id.type_sdv)
    SimpleDraweeView type_sdv;

    @Bind(R.id.txt_title)
    TextView txt_title;

    @Bind(R.id.content_layout)
    LinearLayout content_layout;

    Context context = this;

    /**
     * Days parsed from the last response; each day holds its own session list, and the click
     * handler walks all of them.
     */
    ArrayList<MD_BZBaoMin> mDatas=new ArrayList<>();
    private String party_id = "1";

    /**
     * One adapter per day row, added in initData; a click refreshes every one of them because a
     * selection can move between days.
     */
    ArrayList<BZBaoMinOneAdapter> adapters=new ArrayList<>();

    /**
     * Batch id of the selected session; it stays empty until a selectable session is clicked, and
     * while empty the right button only shows a toast.
     */
    String batch_id="";
    private void init(){
        setTabRightBtnTxt("下一步");
        setRightOnClickListener(this);
        sendNet();
    }

    /**
     * Runs after each successful load: empties the container, then inflates one row per day with
     * its day and month labels and a grid of its sessions.
     */
    final void initData(){
        content_layout.removeAllViews();
        for (final MD_BZBaoMin min:
                mDatas) {
            View view=LayoutInflater.from(this).inflate(R.layout.item_bz_baomin_one,null);
            ExRecyclerView bz_rv = (ExRecyclerView) view.findViewById(R.id.bz_rv);
            TextView day= (TextView) view.findViewById(R.id.txt_day);
            TextView month= (TextView) view.findViewById(R.id.txt_month);
            day.setText(min.getDay());
            month.setText(min.getMonth());
            bz_rv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                    // Selection goes by batch id, not position, so matching sessions in any day
                    // are marked and all others are cleared.
                    for (MD_BZBaoMin signUpDay :mDatas ) {
                        ArrayList<MD_BZBaoMinItem> list=signUpDay.getList();
                        for (MD_BZBaoMinItem item:list ) {
                            // Sessions whose status is "0" are never selected; a match also sets
                            // batch_id and shows the session's title in the header.
                            if(item.getBatch_id().equals(min.getList().get(pos).getBatch_id())&&!"0".equals(item.getStatus())){
                                item.setSelected(true);
                                batch_id=item.getBatch_id();
                                txt_title.setText(item.getTitle());
                            }else{
                                item.setSelected(false);
                            }
                        }
                    }
                    for (BZBaoMinOneAdapter adapter:adapters ) {
                        adapter.notifyDataSetChanged();
                    }

                }
            });
            // The grid gets a fixed height of 30 dp plus 80 dp per row of two: 5 sessions give
            // row=1 plus 5/2=2, so 3 rows and 270 dp; 4 sessions give 190 dp; none give 30 dp.
            int row=min.getList().size()%2==0?0:1;
            bz_rv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(context,30+(row+(min.getList().size()/2))*80)));
            bz_rv.setLayoutManager(new GridLayoutManager(this, 2));

            BZBaoMinOneAdapter adapter=new BZBaoMinOneAdapter(context,min.getList());
            adapters.add(adapter);
            bz_rv.setAdapter(adapter);
            content_layout.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right_rv:
                if(batch_id.isEmpty()){
                    ToastUtil.getInstance().showToast(context,"请选择场次");
                }else{
                    Intent intent=new Intent();
                    intent.putExtra("batch_id",batch_id);
                    intent.putExtra("party_id",party_id);
                    // share_target is forwarded unchanged from the intent that opened this screen.
                    intent.putExtra("share_target",getIntent().getStringExtra("share_target"));
                    intent.setClass(context, BZSignUpTwoActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(context, R.layout.activity_bz_signup_one);
        ButterKnife.bind(this);
        setTabTitleTxt("报名(1/2)", false);
        activity=this;
        // Replaces the default "1" with the party id from the starting intent before init sends
        // the request that uses it.
        party_id = getIntent().getStringExtra("party_id");
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    public void sendNet(){

        // The response's data object carries the day list under "list" and the icon url under
        // "icon".
        PartyRequests.getBatchList(this, party_id,new JsonResponseListener(){
            @Override
            public void didSuccess(String url, JSONObject obj) {
                JSONObject jsonObject=obj.getJSONObject("data");
                ArrayList<MD_BZBaoMin> list= (ArrayList<MD_BZBaoMin>) JSON.parseArray(jsonObject.getString("list"),MD_BZBaoMin.class);
                mDatas.clear();
                mDatas.addAll(list);

                // The icon is requested at the pixel width of 30 dp.
                type_sdv.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context,30.0F),jsonObject.getString("icon"))));
                initData();
            }

            @Override
            public void didFail(String url, String errMsg) {}
        }).start();
    }
}
