/*
 * Shows a single follow toggle for a notification row and sends the matching friend request when
 * it is tapped. initViews reads the relation status once. Status 0 shows the "关注" label with
 * notify_btn2_background, and any other value shows "已关注" with multi_complete_btn_background. A
 * tap on status 0 calls FriendApi.addFriends, and any other status calls FriendApi.deleteFriend,
 * both for info's uid. On success the response message is toasted, and a NotifyFollowFriendEvent
 * carrying the returned status and the row position is posted on the BusProvider bus; the button
 * label is not changed here.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_NotifyInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.FriendApi;
import com.lantenix.ottoevent.NotifyFollowFriendEvent;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.widget.Button;

public class MsgNotifyFollowBtnView extends RelativeLayout implements AdapterItem<MD_NotifyInfo> {

    public Context mContext = null;
    private Button button1;
    LayoutInflater layoutInflater;

    public MsgNotifyFollowBtnView(Context context) {
        super(context);
        initView(context);
    }

    public MsgNotifyFollowBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgNotifyFollowBtnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_notify_followbtn;
    }

    protected void initView(Context context) {
        mContext = context;
        //初始化layout
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.cell_notify_followbtn, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NotifyInfo info, final int position) {
        button1 = holder.getView(R.id.btn_1);
        // The status is captured as final at bind time, so a tap acts on that value; until the row
        // is bound again, each further tap sends the same kind of request.
        final int rlstats = info.getRlstats();
        if(rlstats == 0){
            button1.setText("关注");
            button1.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.notify_btn2_background));
        }else{
            button1.setText("已关注");
            button1.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.multi_complete_btn_background));
        }
        button1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rlstats == 0){
                    // execute() starts the request built with this listener; the result arrives
                    // only through didSuccess or didFail.
                    FriendApi.addFriends(mContext, info.getUid(), new JsonResponseListener(){

                        @Override
                        public void didSuccess(String url, JSONObject jo) {
                            // The toast shows the response's errorMsg field on success as well as
                            // on error replies.
                            ToastUtil.getInstance().showToast(mContext, jo.getString("errorMsg"));
                            // A success response must carry a data array whose first object holds
                            // rlstatus, which is the status that gets posted.
                            JSONObject joData = jo.getJSONArray("data").getJSONObject(0);
                            // position is the adapter position captured at bind time, and it
                            // identifies the row for whoever handles the event.
                            BusProvider.getInstance().post(new NotifyFollowFriendEvent(joData.getIntValue("rlstatus"), position));
                        }

                        // A failed request shows nothing and posts no event, so the button keeps
                        // its current label and background.
                        @Override
                        public void didFail(String url, String status_code) {

                        }
                    }).execute();

                }else{
                    FriendApi.deleteFriend(mContext, info.getUid(), new JsonResponseListener(){

                        @Override
                        public void didSuccess(String url, JSONObject jo) {
                            ToastUtil.getInstance().showToast(mContext, jo.getString("errorMsg"));
                            JSONObject joData = jo.getJSONArray("data").getJSONObject(0);
                            BusProvider.getInstance().post(new NotifyFollowFriendEvent(joData.getIntValue("rlstatus"), position));
                        }

                        @Override
                        public void didFail(String url, String status_code) {

                        }
                    }).execute();
                }
            }
        });
    }
}
