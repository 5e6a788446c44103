/*
 * Shows the details of one chat group as a vertical recycler list. On creation it registers on the
 * Otto bus, reads session_id from the intent, wires the adapter to mDatas, and sends a
 * "group_info" request over the IM connection. The reply arrives as a MsgGroupInfoEvent, which
 * stores groupInfo and rebuilds the rows through MsgGroupInfoUtil. Later add-user, delete-user and
 * rename events patch groupInfo or the rows in place, but only for this session and only after the
 * first info has loaded. mDatas is the list the adapter holds, so it is emptied and refilled
 * rather than replaced.
 */
package com.lantenix.activity.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.msg.MsgGroupInfoAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.enums.Enum_MsgGroupInfo;
import com.lantenix.bean.msg.MD_MsgGroupInfo;
import com.lantenix.bean.msg.MD_MsgGroupInfoNickName;
import com.lantenix.im.IMConnection;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgErrorEvent;
import com.lantenix.ottoevent.msg.MsgGroupAddUserEvent;
import com.lantenix.ottoevent.msg.MsgGroupChangeEvent;
import com.lantenix.ottoevent.msg.MsgGroupDelUserEvent;
import com.lantenix.ottoevent.msg.MsgGroupInfoEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.data.MsgGroupInfoUtil;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupInfoActivity extends BaseActivity {

    /**
     * Taken from the "session_id" intent extra; initData expects it to contain at least one "_",
     * because the group id is read from index 1 of the split.
     */
    String session_id = "";

    MD_MsgGroupInfo groupInfo;

    @Bind(R.id.exRecyclerView) ExRecyclerView listView;

    private MsgGroupInfoAdapter adapter;
    /**
     * The same instance is passed to the adapter in init, so every update must change this list in
     * place.
     */
    private ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();

    private void init() {
        adapter = new MsgGroupInfoAdapter(getActivity(), mDatas);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();

        // the group id is the part of session_id after the first "_"
        map.put("group_id", session_id.split("_")[1]);
        // The loading dialog is shown only when the request was handed to the connection; the info
        // event or the error event hides it again.
        if(IMConnection.getInstance().send("group_info", map))
            showLoadingDialog();
        else
            ToastUtil.getInstance().showToast(getActivity(), "拉取群消息失败，请稍后再试");
    }

    private void recalData() {
        // Builds a fresh row list from groupInfo and copies it into the shared mDatas, then
        // redraws the whole list.
        ArrayList<BaseBean> recalDatas = MsgGroupInfoUtil.relCalGroupInfoData(groupInfo, Enum_MsgGroupInfo.END.ordinal() - 1);
        mDatas.clear();
        mDatas.addAll(recalDatas);
        adapter.notifyDataSetChanged();
    }

    public MD_MsgGroupInfo getGroupInfo() {
        return groupInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before initData sends the request means the reply event cannot arrive before
        // this activity is listening.
        BusProvider.getInstance().register(this);
        setLyContentByLayoutId(this, R.layout.msg_group_datum_rl);
        setTabTitleTxt("讨论组资料", true);

        session_id = getIntent().getStringExtra("session_id");

        // init has to run before any event handler, because recalData and the rename handler call
        // into the adapter it creates.
        init();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, no further bus events reach this destroyed activity.
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
    }


    @Subscribe
    public void onOttoAddGroupUser(MsgGroupAddUserEvent event) {
        // Ignores events for other sessions, and events that arrive before the first group info
        // has filled groupInfo and the rows.
        if(!session_id.equals(event.getMd_msgGroupAddUser().getSession_id()) || mDatas.isEmpty() || groupInfo == null) return;

        // Looks for the new member by uid so a repeated add event does not list the same user
        // twice; the rows are rebuilt either way.
        boolean isIn = false;
        for (MD_UserInfo user : groupInfo.getUser_list()) {
            if(user.getUid().equals(event.getMd_msgGroupAddUser().getExtend().getUid())) {
                isIn = true;
                break;
            }
        }
        if(!isIn) groupInfo.getUser_list().add(event.getMd_msgGroupAddUser().getExtend());

        recalData();
    }

    @Subscribe
    public void onOttoDelGroupUser(MsgGroupDelUserEvent event) {
        // Delete events carry their payload through the same getter name as add events, and only
        // the session id is compared here.
        if(!session_id.equals(event.getMd_msgGroupAddUser().getSession_id())) return;
        String uid = event.getMd_msgGroupAddUser().getExtend().getUid();
        if(mDatas.isEmpty() || groupInfo == null) return;

        // Removes only the first user with a matching uid, and breaks out right after the removal
        // so the for-each loop never advances over a list it has just changed.
        for (MD_UserInfo user : groupInfo.getUser_list()) {
            if(user.getUid().equals(uid)) {
                groupInfo.getUser_list().remove(user);
                recalData();
                break;
            }
        }
    }

    @Subscribe
    public void onOttoGroupInfo(MsgGroupInfoEvent event) {
        // Replaces groupInfo as a whole with no session check, then rebuilds every row and closes
        // the loading dialog.
        groupInfo = event.getGroupInfo();
        recalData();
        hideLoadingProgress();
    }

    @Subscribe
    public void onOttoGroupInfoChange(MsgGroupChangeEvent event) {
        if(!session_id.equals(event.getGroupChange().getSession_id()) || mDatas.isEmpty() || groupInfo == null) return;

        // Only the "group_name" key of the JSON extend string is used; a missing or empty name
        // leaves the rows untouched.
        JSONObject eventExtend = JSON.parseObject(event.getGroupChange().getExtend());
        String newGroupName = null;
        if(eventExtend.containsKey("group_name"))
            newGroupName = eventExtend.getString("group_name");
        if(StrUtil.isEmpty(newGroupName))   return;

        // i counts positions in step with mDatas, so only the first nickname row is redrawn; if
        // that row is third, notifyItemChanged(2) is called.
        int i=0;
        for (BaseBean baseBean : mDatas) {
            if (baseBean instanceof MD_MsgGroupInfoNickName) {
                ((MD_MsgGroupInfoNickName) baseBean).setGroup_name(newGroupName);
                adapter.notifyItemChanged(i);
                break;
            }
            ++i;
        }
    }

    @Subscribe
    public void onOttoGroupInfoError(MsgErrorEvent event) {
        // A failed request ends the loading state without changing the rows.
        hideLoadingProgress();
    }

    /**
     * Flips the isShowClose flag and rebuilds the rows so they reflect it; nothing happens before
     * groupInfo has arrived.
     */
    public void recordIsShowCloseAndRefresh() {
        if(groupInfo != null) {
            groupInfo.setIsShowClose(!groupInfo.isShowClose());
            recalData();
        }
    }

}
