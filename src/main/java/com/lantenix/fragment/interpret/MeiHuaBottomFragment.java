/*
 * Shows a horizontal button bar whose entries come from a string array resource, and hands item
 * clicks straight to the host MeiHuaActivity, which acts as the adapter's click listener. The view
 * and its data are built once, on the first onCreateView, and the same view is returned
 * afterwards.
 */
package com.lantenix.fragment.interpret;

import android.content.Context;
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
import com.lantenix.adapter.page.MeihuaOptionAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.story.MD_BottonBarBean;

import java.util.ArrayList;

public class MeiHuaBottomFragment extends BaseFragment {

    @Bind(R.id.list)
    RecyclerView list;

    View rootView;
    public MeihuaOptionAdapter adapter;
    public ArrayList<MD_BottonBarBean> mDatas;
    private Context mContext;


    /**
     * Turns each string of the resource array into a bean whose type is its index, so the third
     * string gets type 2; mDatas must already exist when this runs.
     */
    private void initData() {
        String[] btn = getResources().getStringArray(R.array.interpret_bottom);
        for (int i = 0; i < btn.length; i++) {
            MD_BottonBarBean bean = new MD_BottonBarBean();
            bean.setText(btn[i]);
            bean.setType(i);
            mDatas.add(bean);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_interpret_bottom_fragment, container, false);
            ButterKnife.bind(this, rootView);
            mDatas = new ArrayList<MD_BottonBarBean>();
            mContext = getActivity();
            initData();
            adapter = new MeihuaOptionAdapter(getActivity(), mDatas);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            list.setLayoutManager(layoutManager);
            // Clears any padding the layout gives the list, so items start at its edges.
            list.setPadding(0, 0, 0, 0);
            list.setAdapter(adapter);
            MeiHuaActivity activity = (MeiHuaActivity) getActivity();
            // The host activity is cast without a check, so it must be a MeiHuaActivity and accept
            // the adapter's click callbacks.
            adapter.setOnItemClickListener(activity);
        }
        return rootView;
    }

}
