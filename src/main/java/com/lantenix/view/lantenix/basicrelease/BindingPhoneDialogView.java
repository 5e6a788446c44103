/*
 * Dialog content that inflates and binds its grid in every constructor. initData drops the list's
 * first entry and shows the rest in a two-column RecyclerView whose height is set from the
 * remaining count. Each initData call replaces the public adapter with a new one over the same
 * list.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.page.ReleaseZanAdapter;
import com.lantenix.bean.release.ZanBean;
import com.lantenix.util.ViewUtil;

import java.util.ArrayList;

public class BindingPhoneDialogView extends RelativeLayout {

    @Bind(R.id.grid)
    RecyclerView grid;

    public ReleaseZanAdapter adapter;

    public BindingPhoneDialogView(Context context) {
        super(context);
        initView(context);
    }

    public BindingPhoneDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BindingPhoneDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.dialog_binding_phone, this, true);
        ButterKnife.bind(this, root);
    }


    public void initData(ArrayList<ZanBean> data){
        // Removes the first entry from the caller's own list, so the caller sees it gone too; an
        // empty list throws IndexOutOfBoundsException here.
        data.remove(0);
        // More than two remaining items need two rows of the two-column grid: 5 items passed in
        // leave 4, giving 140dp; 3 passed in leave 2, giving 70dp.
        int gridHeight = data.size() > 2 ? ViewUtil.dip2px(getContext(), 140) : ViewUtil.dip2px(getContext(), 70);
        grid.getLayoutParams().height = gridHeight;
        // Setting the params back makes the view apply the changed height.
        grid.setLayoutParams(grid.getLayoutParams());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        grid.setLayoutManager(layoutManager);
        grid.setItemAnimator(itemAnimator);
        adapter = new ReleaseZanAdapter(getContext(),data);
        grid.setAdapter(adapter);
    }

}
