/*
 * Shows one switch row in a group's info page: a name, and a switch whose state is read from and
 * written back to the row's MD_MsgGroupInfoMenu. The cell inflates its layout into itself and
 * rebinds the switch on each bind.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgGroupInfoMenu;
import com.lantenix.view.widget.TextView;

/**
 * 讨论组资料中的开关菜单行：名称和开关，开关状态记在 model 中
 */
public class MsgGroupInfoMenu extends RelativeLayout implements AdapterItem<MD_MsgGroupInfoMenu> {
    TextView txt_title;
    CompoundButton btn_switch;

    public MsgGroupInfoMenu(Context context) {
        super(context);
        initView(context);
    }

    public MsgGroupInfoMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_group_info_menu;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_msg_group_info_menu, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_MsgGroupInfoMenu menu, int position) {
        txt_title = holder.getView(R.id.txt_title);
        btn_switch = holder.getView(R.id.switch_btn);
        txt_title.setText(menu.getName());
        // Clearing the listener before setChecked stops the previous item's listener from firing
        // when the cell is recycled and writing this item's state into the old model.
        btn_switch.setOnCheckedChangeListener(null);
        btn_switch.setChecked(menu.isSwitch_state());
        btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the model changes here and nothing is sent, so whatever owns the model must
                // read the state later.
                menu.setSwitch_state(isChecked);
            }
        });
    }
}
