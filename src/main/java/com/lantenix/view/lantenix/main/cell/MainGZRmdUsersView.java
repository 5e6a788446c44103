/*
 * A list cell for MD_RmdUsers items. It inflates cell_main_gzrmd_users into itself and binds
 * ButterKnife to it at construction, and it reads nothing from the data it is bound to.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_RmdUsers;

public class MainGZRmdUsersView extends RelativeLayout implements AdapterItem<MD_RmdUsers> {

    public MainGZRmdUsersView(Context context) {
        super(context);
        initView(context);
    }

    public MainGZRmdUsersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainGZRmdUsersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_gzrmd_users;
    }

    protected void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.cell_main_gzrmd_users, this, true);
        // With attachToRoot true the layout becomes a child of this view, which getLayout returns.
        ButterKnife.bind(this, view);
    }

    /**
     * The data, holder and position are all ignored, so every row of this type keeps the layout as
     * inflated.
     */
    @Override
    public void initViews(ViewHolder holder, final MD_RmdUsers data, int position) {
    }
}
