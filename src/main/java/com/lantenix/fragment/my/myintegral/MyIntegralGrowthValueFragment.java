/*
 * Shows a vertical list of MD_Inegral records in an ExRecyclerView, with a divider cell before,
 * between and after the records. onCreateView inflates the layout once, caches it in rootView and
 * binds the recyclerView field through ButterKnife. initData uses that field, so it must run after
 * the view exists. It builds the cell list and installs the adapter, the animator and a hidden
 * load-more footer.
 */
package com.lantenix.fragment.my.myintegral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.my.MyIntegralAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MyIntegralType;
import com.lantenix.bean.my.myintegral.MD_Inegral;
import com.lantenix.bean.release.MD_Driver;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * 我的积分_成长值_
 */
public class MyIntegralGrowthValueFragment extends BaseFragment implements ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.recyclerView)
    ExRecyclerView recyclerView;
    View rootView;
    MyIntegralAdapter adapter=null;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated and bound only on the first call. Later calls reuse the cached
        // rootView, so the layout manager is set only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fg_exchangecenter, container,
                    false);
            ButterKnife.bind(this, rootView);
            LinearLayoutManager manager=new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);

        }
        // A reused rootView can still be attached to the container from the previous view
        // creation. It is detached first because Android throws if a view that already has a
        // parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Interleaves a divider cell before each record and adds one trailing divider. For 2 records
     * the list is divider, item, divider, item, divider, so n records give 2n+1 cells and an empty
     * list gives one divider. Each record's cell type is set in place on the caller's objects.
     */
    public void initData(ArrayList<MD_Inegral> data){
        ArrayList<BaseBean> dataCell=new ArrayList<>();
        int sizeData=data.size();
        for (int i = 0; i <sizeData ; i++) {
            MD_Driver deiver=new MD_Driver();
            deiver.setDataCellType(Enum_MyIntegralType.CELL_DEIVER.ordinal());
            dataCell.add(deiver);
            MD_Inegral mdInegral=data.get(i);
            mdInegral.setDataCellType(Enum_MyIntegralType.CELL_ITME.ordinal());
            dataCell.add(mdInegral);
        }
        MD_Driver deiver=new MD_Driver();
        deiver.setDataCellType(Enum_MyIntegralType.CELL_DEIVER.ordinal());
        dataCell.add(deiver);


        adapter=new MyIntegralAdapter(getActivity(),dataCell);
        LoadMoreUtil.loadMoreInit(recyclerView, null, true);
        recyclerView.setItemAnimator(new FadeInUpAnimator());
        recyclerView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The load-more footer is added but starts hidden, so the list first shows without a
        // loading row.
        recyclerView.getFooterView().setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void loadMore() {

    }
}
