/*
 * Shows a task list fetched from the server in a vertical list. onCreate sets the layout and
 * title, attaches the layout manager, registers on the event bus and starts the task request. The
 * success callback turns the parsed task model into row beans, builds the adapter and attaches it.
 * Bus events that carry a row position redraw only that row, and onDestroy unregisters and empties
 * the rows.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.my.MyTaskAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.my.mytask.MD_MyTask;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.layoutmanager.NestLinearLayoutManager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.TaskRequests;
import com.lantenix.ottoevent.TaskReceiveEvent;
import com.lantenix.util.data.TaskDataUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MyTaskActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerview;

    MyTaskAdapter adapter;
    /**
     * Row beans handed to the adapter; filled once from the task response and emptied in
     * onDestroy.
     */
    ArrayList<BaseBean> baseBeans = new ArrayList<BaseBean>();

    private void initData() {
        TaskRequests.getTaskIndex(this, new JsonResponseListener() {

            @Override
            public void didSuccess(final String tag, final JSONObject object) {
                MD_MyTask task = JSON.parseObject(object.getString("data"), MD_MyTask.class);
                // If parsing yields null, no adapter is set and the list stays empty.
                if (task != null) {
                    baseBeans.addAll(TaskDataUtil.getData(task));
                    adapter = new MyTaskAdapter(MyTaskActivity.this, baseBeans);
                    recyclerview.setAdapter(adapter);
                }
            }

            @Override
            public void didFail(String tag, String errorReason) {

            }

        }).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLyContentByLayoutId(this, R.layout.ac_my_receive_purchase);
        this.setTabTitleTxt(getResources().getString(R.string.my_tab_menu_tasks), false);
        // Clears the right-hand title button text so it shows no label on this screen.
        this.getBtn_right().setText("");

        NestLinearLayoutManager layoutManager = new NestLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // Paired with unregister in onDestroy so notifyAdapter stops receiving events once the
        // screen is gone.
        BusProvider.getInstance().register(this);

        initData();
    }

    @Subscribe
    public void notifyAdapter(TaskReceiveEvent event) {
        int position = event.getPosition();
        adapter.notifyItemChanged(position);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        baseBeans.clear();
    }

}
