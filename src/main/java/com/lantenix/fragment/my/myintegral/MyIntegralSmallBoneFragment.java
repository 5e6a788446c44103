/*
 * Lists MD_Inegral records vertically in an ExRecyclerView, with divider cells before, between and
 * after them. onCreateView inflates the layout only once and keeps it in rootView. On that first
 * pass it binds recyclerView through ButterKnife and gives it a vertical layout manager. initData
 * depends on recyclerView, so it has to be called after the view is created. It turns the records
 * into cells and attaches the adapter, a fade-in animator and a hidden footer.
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
 * 我的积分 _小骨_
 */
public class MyIntegralSmallBoneFragment extends BaseFragment implements ExRecyclerView.RecylerLoadMoreListener{

    @Bind(R.id.recyclerView)
    ExRecyclerView recyclerView;
    View rootView;
    MyIntegralAdapter adapter = null;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only the first call inflates and binds. Later calls return the same cached view, so the
        // layout manager is not set again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fg_exchangecenter, container,
                    false);
            ButterKnife.bind(this, rootView);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);

        }
        // The cached view may still sit in the container from the previous view creation. It is
        // removed first because adding a view that already has a parent throws.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Builds divider, item pairs and adds one trailing divider. With 3 records the list is D, I,
     * D, I, D, I, D: 2n+1 cells, or just one divider for an empty list. The records' own cell type
     * is overwritten in place.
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
        // The footer is attached but hidden, so the first display has no loading row.
        recyclerView.getFooterView().setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);

    }
    @Override
    public void loadMore() {

    }


}
