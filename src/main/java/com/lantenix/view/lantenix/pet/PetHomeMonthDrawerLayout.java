/*
 * Drives a two-list drawer: one list of pet-home types and one list of months for the selected
 * type. initData seeds both lists and caches the first type's months. Tapping a type either
 * restores that type's months from the hashMaps cache or fetches them with PetApi, using the
 * hosting activity's "id" intent extra, then caches them. Tapping a month stores a type-qualified
 * selection key and hands year, month and type to the IDelegate. The hosting context must be both
 * an Activity and a BaseActivity, because it is cast to each for the intent and the loading
 * dialog.
 */
package com.lantenix.view.lantenix.pet;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.pet.MD_PetHomeMonth;
import com.lantenix.bean.pet.MD_PetHomeType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PetApi;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class PetHomeMonthDrawerLayout extends RelativeLayout {
    ExRecyclerView listView;
    ExRecyclerView listView_type;
    PetHomeMonthAdapter adapter;
    PetHomeTypeAdapter typeAdapter;
    IDelegate delegate;
    /**
     * Holds the selected month as type + "_" + title, so a month title of "March" under type "2"
     * becomes "2_March". The same title under another type therefore is not shown as selected.
     */
    String lastSelectTitle = "";
    ArrayList<BaseBean> mMonthDatas = new ArrayList<BaseBean>();
    ArrayList<BaseBean> mTypeDatas = new ArrayList<BaseBean>();
    String lastSelectType;
    // month lists already loaded, keyed by type
    HashMap<String,ArrayList<MD_PetHomeMonth>> hashMaps = new HashMap<>();
    public PetHomeMonthDrawerLayout(Context context) {
        super(context);
        initView(context);
    }

    public PetHomeMonthDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PetHomeMonthDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pet_home_drawer_layout, this, true);
        listView = (ExRecyclerView) view.findViewById(R.id.listView);
        listView_type = (ExRecyclerView) view.findViewById(R.id.listView_type);
        adapter = new PetHomeMonthAdapter(getContext(),mMonthDatas);
        typeAdapter = new PetHomeTypeAdapter(getContext(), mTypeDatas);
        listView_type.setItemAnimator(new FadeInUpAnimator());
        listView_type.setAdapter(typeAdapter);
        listView_type.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        typeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Position indexes mMonthDatas' sibling list mTypeDatas, which the type adapter
                // shares.
                MD_PetHomeType petHomeType = (MD_PetHomeType) mTypeDatas.get(position);
                lastSelectType = petHomeType.getType();
                setSelectType(lastSelectType);
                // Selection flags on cached months are recomputed because lastSelectTitle may have
                // changed since that list was stored.
                if (hashMaps.containsKey(lastSelectType)) {
                    ArrayList<MD_PetHomeMonth> mDatas = hashMaps.get(lastSelectType);
                    for (MD_PetHomeMonth petHomeMonth : mDatas) {
                        String tempTitle = lastSelectType + "_" + petHomeMonth.getTitle();
                        if (tempTitle.equals(lastSelectTitle)) {
                            petHomeMonth.setIsSelected(true);
                        } else {
                            petHomeMonth.setIsSelected(false);
                        }
                    }
                    mMonthDatas.clear();
                    mMonthDatas.addAll(mDatas);
                    adapter.notifyDataSetChanged();
                } else {
                    ((BaseActivity) getContext()).showLoadingDialog();
                    PetApi.getPetTimeLists(getContext(), ((Activity) getContext()).getIntent().getStringExtra("id"), lastSelectType, new JsonResponseListener() {
                        @Override
                        public void didFail(String failFlag, String msg) {
                            ((BaseActivity) getContext()).hideLoadingProgress();
                        }

                        @Override
                        public void didSuccess(String flag, JSONObject obj) {
                            ((BaseActivity) getContext()).hideLoadingProgress();
                            // Month rows come from the response's "data" array. A null result
                            // leaves the month list and the cache untouched.
                            ArrayList<MD_PetHomeMonth> datas = (ArrayList<MD_PetHomeMonth>) JSON.parseArray(obj.getString("data"), MD_PetHomeMonth.class);
                            if ( datas != null) {
                                for (MD_PetHomeMonth mMonth : datas) {
                                    String typeTitle = lastSelectType + "_" + mMonth.getTitle();
                                    if (typeTitle.equals(lastSelectTitle)) {
                                        mMonth.setIsSelected(true);
                                    } else {
                                        mMonth.setIsSelected(false);
                                    }
                                }
                                hashMaps.put(lastSelectType, datas);
                                mMonthDatas.clear();
                                mMonthDatas.addAll(datas);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }).execute();
                }
            }
        });
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                MD_PetHomeMonth monthBean = (MD_PetHomeMonth) mMonthDatas.get(position);
                // A row whose title is "-1" ignores taps. The selection also changes only when a
                // delegate is set, so without one no row click has any effect.
                if (!monthBean.getTitle().equals("-1")) {
                    if (delegate != null) {
                        lastSelectTitle = lastSelectType + "_" + monthBean.getTitle();
                        setSelectDrawer(monthBean.getTitle());
                        // Year and month are turned into strings by concatenating them with "".
                        delegate.onSelectedMonth(monthBean.getYear() + "", monthBean.getMonth() + "", lastSelectType);
                    }
                }
            }
        });

    }

    /**
     * Both lists must be non-empty for the months to be cached under the first type. If that type
     * is already cached, the method returns without touching either list, so repeated calls after
     * the first are ignored. A previously chosen type and month key survive, because each is set
     * only while still empty. setSelectDrawer, however, always highlights the first month's title.
     */
    public void initData(ArrayList<MD_PetHomeMonth> mMonthList, ArrayList<MD_PetHomeType> mTypeList) {
        if (mTypeList != null && !mTypeList.isEmpty() && mMonthList != null && !mMonthList.isEmpty()) {
            if (hashMaps.containsKey(mTypeList.get(0).getType())) {
                return ;
            }
            hashMaps.put(mTypeList.get(0).getType(),mMonthList);
        }
        if (mTypeList != null && !mTypeList.isEmpty()) {
            mTypeDatas.clear();
            mTypeDatas.addAll(mTypeList);
            if (StrUtil.isEmpty(lastSelectType))
                lastSelectType = mTypeList.get(0).getType();
            setSelectType(lastSelectType);
            typeAdapter.notifyDataSetChanged();
        }
        if (mMonthList != null && !mMonthList.isEmpty()) {
            mMonthDatas.clear();
            mMonthDatas.addAll(mMonthList);
            if (StrUtil.isEmpty(lastSelectTitle)) {
                lastSelectTitle = lastSelectType + "_" + mMonthList.get(0).getTitle();
            }
            setSelectDrawer(mMonthList.get(0).getTitle());
            adapter.notifyDataSetChanged();
        }
    }

    public void setDelegate(IDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Matches on the bare title, not the type-qualified key, and marks every other month
     * unselected. An empty title changes nothing.
     */
    public void setSelectDrawer(String title) {
        if (!StrUtil.isEmpty(title)) {
            for (BaseBean mData : mMonthDatas) {
                MD_PetHomeMonth monthBean = (MD_PetHomeMonth) mData;
                if (monthBean.getTitle().equals(title)) {
                    monthBean.setIsSelected(true);
                } else {
                    monthBean.setIsSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks only the types whose getType equals the given value as selected. An empty value leaves
     * the flags and the adapter untouched.
     */
    public void setSelectType(String type) {
        if (!StrUtil.isEmpty(type)) {
            for (BaseBean mData : mTypeDatas) {
                MD_PetHomeType monthBean = (MD_PetHomeType) mData;
                if (monthBean.getType().equals(type)) {
                    monthBean.setIsSelected(true);
                } else {
                    monthBean.setIsSelected(false);
                }
            }
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Callback through which the host receives the chosen year, month and type as strings.
     */
    public interface IDelegate {
        public void onSelectedMonth(String year, String month, String type);
    }

    /**
     * Keeps a reference to the outer mMonthDatas list, so the clear and addAll calls made on that
     * field followed by notifyDataSetChanged are what refresh this list.
     */
    class PetHomeMonthAdapter extends ExCommonRcvAdapter<BaseBean> {

        Context context;
        ArrayList<BaseBean> mDatas = null;
        public PetHomeMonthAdapter(Context context, ArrayList mDatas) {
            super(mDatas);
            this.context = context;
            this.mDatas = mDatas;
        }

        @NonNull
        @Override
        protected AdapterItem<BaseBean> initItemView(Object type) {
            // Every item view is a new PetHomeDrawerMonthCell built with the drawer's context. The
            // raw cast adapts it to AdapterItem<BaseBean>.
            return (AdapterItem) new PetHomeDrawerMonthCell(PetHomeMonthDrawerLayout.this.getContext());
        }
    }

    class PetHomeTypeAdapter extends ExCommonRcvAdapter<BaseBean> {

        Context context;
        ArrayList<BaseBean> mDatas = null;
        public PetHomeTypeAdapter(Context context, ArrayList mDatas) {
            super(mDatas);
            this.context = context;
            this.mDatas = mDatas;
        }

        @NonNull
        @Override
        protected AdapterItem<BaseBean> initItemView(Object type) {
            // Type rows are built the same way with PetHomeDrawerTypeCell.
            return (AdapterItem) new PetHomeDrawerTypeCell(PetHomeMonthDrawerLayout.this.getContext());
        }
    }
}
