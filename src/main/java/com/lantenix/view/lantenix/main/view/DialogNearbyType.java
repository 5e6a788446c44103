/*
 * Shows a wish-type picker: an edit view above a three-column grid of MD_NearbyWish entries.
 * initData preselects the first entry, sizes the grid to its row count, attaches the adapter and
 * shows the dialog; tapping a cell loads that entry into the edit view. Text changes in the edit
 * view are reported to the OnReturnStringListener together with the current entry's type. show and
 * dismiss animate the grid in and out with short delays, and the real dismiss waits for the
 * slide-out.
 */
package com.lantenix.view.lantenix.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.nearby.NearbyWishAdapter;
import com.lantenix.bean.nearby.MD_NearbyWish;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.listener.OnReturnStringListener;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.widget.NearbyEditWishView;

import java.util.ArrayList;

public class DialogNearbyType extends Dialog {

    NearbyEditWishView nearby_edit_wish_view = null;
    OnReturnStringListener onReturnStringClickListener = null;
    RecyclerView grid = null;
    public ArrayList<MD_NearbyWish> mDatas = null;

    public DialogNearbyType(Context context, OnReturnStringListener onReturnStringListener) {
        super(context, R.style.progress_dialog);
        setContentView(R.layout.dialog_nearby_type);
        // Outside taps do not cancel the dialog. Closing goes through the bg_layout click, which
        // calls the overridden dismiss.
        this.setCanceledOnTouchOutside(false);
        onReturnStringClickListener = onReturnStringListener;
        nearby_edit_wish_view = (NearbyEditWishView) findViewById(R.id.nearby_edit_wish_view);
        grid = (RecyclerView) findViewById(R.id.grid);
        grid.setVisibility(View.GONE);
        nearby_edit_wish_view.setOnEditTextChanged(new NearbyEditWishView.OnEditTextChanged() {
            @Override
            public void onEditTextChanged(String str) {
                // Nothing is reported until an entry has been set in the edit view, which initData
                // does.
                if (onReturnStringClickListener != null && nearby_edit_wish_view.getmNearbyWish() != null) {
                    onReturnStringClickListener.onReturnString(nearby_edit_wish_view.getmNearbyWish().getType(), str);
                }
            }
        });
        findViewById(R.id.bg_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        ViewUtil.startAnimation(Effectstype.SlideBottomOut, grid);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogNearbyType.super.dismiss();
            }
        }, 200);
    }

    public void initData(final ArrayList<MD_NearbyWish> datas) {
        // datas must hold at least one entry. The first entry is preselected with false, unlike
        // the true used for grid taps.
        nearby_edit_wish_view.setData(datas.get(0), false);
        // 每行三列,行数向上取整
        int rows = (datas.size() % 3 == 0) ? datas.size() / 3 : (datas.size() / 3 + 1);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ViewUtil.dip2px(getContext(),
                50) * rows + ViewUtil.dip2px(getContext(), 20)));
        grid.setLayoutParams(rp);
        NearbyWishAdapter adapter = new NearbyWishAdapter(getContext(), datas);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        grid.setLayoutManager(gridLayoutManager);
        grid.setItemAnimator(defaultItemAnimator);
        // The dialog window spans the full screen width and wraps its height.
        final Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        grid.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Loads the tapped entry into the edit view and plays a scale animation on the
                // tapped cell.
                nearby_edit_wish_view.setData(datas.get(position), true);
                ViewUtil.startAnimation(Effectstype.ScaleButton, view);
            }
        });
        // initData shows the dialog itself, so callers do not call show separately.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Resizes the window for the soft keyboard and keeps the keyboard hidden when the dialog
        // opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void show() {
        // Starts the grid's slide-in 100 ms after the window is shown.
        super.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtil.startAnimation(Effectstype.SlideBottom, grid);
            }
        }, 100);
    }
}
