/*
 * Shows a horizontal row of the locally stored filter effects inside a MeiHuaActivity and, on a
 * tap, passes the chosen filter's type to that activity's gpuImage with false. The view is built
 * once and kept in rootView, so later calls reuse it. The host activity is cast without a check,
 * so it must be a MeiHuaActivity.
 */
package com.lantenix.fragment.interpret;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.activity.interpret.MeiHuaActivity;
import com.lantenix.adapter.page.FilterAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.FilterEffect;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.util.data.EffectService;

import java.util.ArrayList;

/**
 * 图片编辑-效果-滤镜
 *
 */
public class FilterFragment extends BaseFragment {

    @Bind(R.id.list)
    RecyclerView list;

    View rootView;
    Bitmap temp;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, binding and list setup happen only on the first call; every later call
        // returns the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_base_paijie_effect_filter_fragment, container, false);
            ButterKnife.bind(this, rootView);
            final ArrayList<FilterEffect> filters = EffectService.getInst().getLocalFilters();
            final MeiHuaActivity activity = (MeiHuaActivity) getActivity();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            list.setLayoutManager(layoutManager);
            FilterAdapter adapter = new FilterAdapter(activity, filters, activity.background);
            list.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The listener reads from the same list the adapter was given, so a clicked
                    // position maps straight to its filter.
                    FilterEffect ef = filters.get(position);
                    activity.gpuImage(ef.getType(), false);
                }
            });
        }
        // A reused view may still sit in its old container, and Android refuses to add a view that
        // already has a parent, so it is detached first.
        ViewGroup vg = (ViewGroup) rootView.getParent();
        if (vg != null) {
            vg.removeView(rootView);
        }
        return rootView;
    }


}
