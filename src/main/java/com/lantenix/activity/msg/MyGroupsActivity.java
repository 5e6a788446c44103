/*
 * Lists the user's chat groups so one can be picked and returned to the calling activity. On
 * creation it registers on the Otto bus, sets up the recycler list and sends a "group_mygroup"
 * request over the IM connection. The MsgGroupMyGroupEvent reply appends the groups to mDatas,
 * which the adapter shares. Tapping a row packs that group's session id, name and avatar data into
 * an intent, sets it as an OK result and finishes the activity.
 */
package com.lantenix.activity.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.msg.MD_MsgGroupAddUser;
import com.lantenix.im.IMConnection;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgErrorEvent;
import com.lantenix.ottoevent.msg.MsgGroupMyGroupEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.lantenix.msg.MsgMyGroupView;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MyGroupsActivity extends BaseActivity {

    @Bind(R.id.exRecyclerView) ExRecyclerView listView;

    MyGroupsAdapter adapter;
    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.myfollow_ly);

        setTabTitleTxt("我的讨论组");
        getBtn_right().setText("");

        adapter = new MyGroupsAdapter(this, mDatas);

        // Registering before init matters because init sends the request whose reply comes back as
        // a bus event.
        BusProvider.getInstance().register(this);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
    }

    private void init() {
        // This adapter, built over the shared mDatas, is the one attached to the list and given
        // the click listener.
        adapter = new MyGroupsAdapter(getActivity(), mDatas);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (!IMConnection.getInstance().send("group_mygroup"))
            ToastUtil.getInstance().showToast(getActivity(), "拉取讨论组信息失败，请稍后再试!");
        else
            showLoadingDialog();

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on every row being an MD_MsgGroupAddUser, as the groups event
                // delivers them.
                MD_MsgGroupAddUser md_msgGroupAddUser = (MD_MsgGroupAddUser) mDatas.get(position);

                // A group without a session id is ignored, so the activity stays open and no
                // result is set.
                if(StrUtil.isEmpty(md_msgGroupAddUser.getSession_id())) return;

                // avatar_list holds a JSON array of strings.
                ArrayList<String> avatars = (ArrayList<String>) JSON.parseArray(md_msgGroupAddUser.getAvatar_list(), String.class);

                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("session_id", md_msgGroupAddUser.getSession_id());
                intent.putExtra("name", md_msgGroupAddUser.getGroup_name());
                // sessions of type "1" pass a single avatar, others the whole list
                if(md_msgGroupAddUser.getSession_id().split("_")[0].equals("1")) {
                    // For session "1_42" only the first avatar is sent; for "2_42" the whole array
                    // is sent back out as a JSON string.
                    intent.putExtra("avatar", avatars.get(0));
                }
                else {
                    intent.putExtra("avatar_list", JSON.toJSONString(avatars));
                }
                // The result must be set before finish so the caller receives it.
                getActivity().setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Subscribe
    public void onOttoGroupInfoError(MsgErrorEvent event) {
        hideLoadingProgress();
    }

    @Subscribe
    public void ottoMyGroups(MsgGroupMyGroupEvent event) {
        // Groups are appended without clearing first, and a null or empty group list adds nothing.
        if(event.getGroups() != null && !event.getGroups().isEmpty()) {
            mDatas.addAll(event.getGroups());
            adapter.notifyDataSetChanged();
        }
        // The hint is shown when the list is still empty once the reply has been handled.
        if(mDatas.isEmpty()) {
            ToastUtil.getInstance().showToast(getActivity(), "没有讨论组，赶快去创建吧！");
        }
        hideLoadingProgress();
    }

    class MyGroupsAdapter extends ExCommonRcvAdapter<BaseBean> {

        Context context;
        /**
         * Refers to the same list instance as the activity's mDatas.
         */
        ArrayList<BaseBean> mDatas;

        public MyGroupsAdapter(Context context, ArrayList<BaseBean> mDatas) {
            super(mDatas);
            this.context = context;
            this.mDatas = mDatas;
        }

        @NonNull
        @Override
        protected AdapterItem<BaseBean> initItemView(Object o) {
            // The view type arrives as an Object and is parsed from its string form; only type 1
            // gets a MsgMyGroupView, and any other type returns null.
            if(Integer.parseInt(o.toString()) == 1) {
                return (AdapterItem<BaseBean>) (AdapterItem) new MsgMyGroupView(context);
            }
            return null;
        }
    }
}
