/*
 * Draws the exit button at the foot of a group's info page and, on tap, asks the IM connection to
 * remove the current user from the group. If send reports success, the hosting Activity is closed.
 * Otherwise a toast asks the user to try again later, and the page stays open.
 */
package com.lantenix.view.lantenix.msg;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgGroupInfoExit;
import com.lantenix.im.IMConnection;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.widget.TextView;

import java.util.HashMap;

/**
 * 讨论组资料底部的退出按钮：把自己移出讨论组（group_deluser），成功发出后关闭页面
 */
public class MsgGroupInfoExit extends RelativeLayout implements AdapterItem<MD_MsgGroupInfoExit> {
    TextView btn_exit;

    public MsgGroupInfoExit(Context context) {
        super(context);
        initView(context);
    }

    public MsgGroupInfoExit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_group_info_exit;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_msg_group_info_exit, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_MsgGroupInfoExit exit, int position) {
        btn_exit = holder.getView(R.id.txt_exit);
        btn_exit.setText("删除并退出");
        btn_exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request pairs the current user's id, under users, with the group id, under
                // group_id, for the group_deluser command.
                HashMap<String, String> values = new HashMap<String, String>();
                values.put("users", IMConnection.getInstance().getUserId());
                // The group id is the part after the first underscore of the session id, e.g. x_42
                // gives 42, so the id must contain an underscore.
                values.put("group_id", exit.getSession_id().split("_")[1]);
                // The cast requires the view to sit in an Activity context, and the page closes
                // only when send returns true.
                if (IMConnection.getInstance().send("group_deluser", values))
                    ((Activity) getContext()).finish();
                else
                    ToastUtil.getInstance().showToast(getContext(), "退出讨论组失败，请稍后再试");
            }
        });
    }
}
