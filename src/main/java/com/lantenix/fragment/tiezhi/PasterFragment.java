/*
 * Sticker picker with a type list beside a content list. getInstance stores the category id in the
 * arguments. onCreateView builds the views, adapters and scroll listener once, keeps rootView for
 * later calls, and starts initData. initData fetches the category's notes and appends one type
 * entry per note, plus a divider followed by a grid of sticker images for each note. Because each
 * note adds exactly two content entries, clicking type n scrolls the content list to position 2n.
 */
package com.lantenix.fragment.tiezhi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.PasterAaaWaterFallAdapter;
import com.lantenix.adapter.page.PasterTypeAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.NoteBean;
import com.lantenix.bean.enums.Enum_PasterContentDataType;
import com.lantenix.bean.tiezhi.PasterContentBean;
import com.lantenix.bean.tiezhi.PasterItemBean;
import com.lantenix.bean.tiezhi.PasterItemDriverBean;
import com.lantenix.bean.tiezhi.PasterTypeBean;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PhotoApi;

import java.util.ArrayList;

public class PasterFragment extends BaseFragment implements OnItemClickListener {
    @Bind(R.id.recycler_type)
    RecyclerView recycler_type;
    @Bind(R.id.recycler_content)
    RecyclerView recycler_content;

    private View rootView;
    PasterTypeAdapter adapter;
    PasterAaaWaterFallAdapter contentAdapter;
    ArrayList<PasterTypeBean> mDatas = new ArrayList<PasterTypeBean>();
    ArrayList<BaseBean> contentDatas = new ArrayList<BaseBean>();
    /**
     * Column count handed to the content adapter for its grids.
     */
    private int clums = 3;
    /**
     * Content position recorded by ScrollListener on each scroll.
     */
    int position;
    /**
     * Category of this instance, kept in the fragment arguments so it survives recreation.
     */
    private String mCat_id;
    ArrayList<NoteBean> mNoteBeans = new ArrayList<>();

    //实例化
    public static PasterFragment getInstance(String cat_id) {
        PasterFragment sf = new PasterFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", cat_id);
        sf.setArguments(args);
        // The field is set for immediate use; initData reads the value again from the arguments,
        // which are kept when the fragment is recreated.
        sf.mCat_id = cat_id;
        return sf;
    }

    private void initData() {
        if (getArguments() != null) {
            mCat_id = getArguments().getString("cat_id");
        }

        // The request is asynchronous and only starts on execute(). Failures leave both lists
        // empty.
        PhotoApi.getCatList(getActivity(), mCat_id, new JsonResponseListener() {
            @Override
            public void didFail(String errorCode, String errorMessage) {

            }

            @Override
            public void didSuccess(String code, JSONObject object) {
                JSONObject msgObj = object.getJSONObject("data");
                // The note list is the "list" string inside the response's "data" object.
                mNoteBeans = (ArrayList<NoteBean>) JSON.parseArray(msgObj.getString("list"), NoteBean.class);

                if (mNoteBeans != null && !mNoteBeans.isEmpty()) {
                    int size = mNoteBeans.size();
                    //组装数据
                    for (int n = 0; n < size; n++) {
                        NoteBean noteBean = mNoteBeans.get(n);
                        PasterTypeBean bean = new PasterTypeBean();
                        bean.setId(n);
                        bean.setType(n);
                        bean.setLable(noteBean.getTitle());
                        mDatas.add(bean);
                    }
                    // Each note appends a divider entry and then a grid entry, so note n's divider
                    // sits at content position 2n.
                    for (int i = 0; i < size; i++) {
                        NoteBean noteBean = mNoteBeans.get(i);
                        //组装数据
                        PasterItemDriverBean pasterItemDriverBean = new PasterItemDriverBean();
                        pasterItemDriverBean.setDriverLable(noteBean.getTitle());
                        pasterItemDriverBean.setDataCellType(Enum_PasterContentDataType.CELL_DRIVER.ordinal());
                        contentDatas.add(pasterItemDriverBean);
                        PasterContentBean pasterContentBean = new PasterContentBean();
                        ArrayList<PasterItemBean> datas = new ArrayList<>();
                        ArrayList<String> beans = noteBean.getList();
                        if (beans != null && !beans.isEmpty()) {
                            // Each entry is a JSON object string whose "url" field becomes one
                            // sticker image path.
                            for (String it : beans) {
                                PasterItemBean bean = new PasterItemBean();
                                bean.setImagePath(JSON.parseObject(it).getString("url"));
                                datas.add(bean);
                            }
                        }
                        pasterContentBean.setItems(datas);
                        pasterContentBean.setDataCellType(Enum_PasterContentDataType.CELL_GRID.ordinal());
                        contentDatas.add(pasterContentBean);
                    }
                    // Both adapters are refreshed only after both lists are filled. initData runs
                    // only on the first view creation, so entries are appended once.
                    adapter.notifyDataSetChanged();
                    contentAdapter.notifyDataSetChanged();
                }

            }
        }).execute();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Later calls reuse the cached view, so binding, adapter setup and the request do not
        // repeat.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_paster, container, false);
            ButterKnife.bind(this, rootView);
            adapter = new PasterTypeAdapter(getActivity(), mDatas);
            contentAdapter = new PasterAaaWaterFallAdapter(getActivity(), contentDatas, clums);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
            layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_type.setLayoutManager(layoutManager);
            recycler_type.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            recycler_content.setLayoutManager(layoutManager2);
            recycler_content.setAdapter(contentAdapter);
            recycler_content.setOnScrollListener(new ScrollListener());
            initData();
        }
        // A view can have only one parent, so the cached root is detached from its previous
        // container before being returned.
        ViewGroup rootParent = (ViewGroup) rootView.getParent();
        if (rootParent != null) {
            rootParent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onItemClick(View view, int type) {
        // For example, type 2 gives position 4, the divider of the third note.
        int p = type * 2;

        recycler_content.scrollToPosition(p);
    }

    public class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            View topView = recycler_content.getChildAt(0);//获取可视范围内的第一个view
            // Adapter position of the first visible child.
            int firstItemPosition = recycler_content.getChildPosition(topView);
            // Child count plus first position is one past the last visible index; for example,
            // first 3 with 6 children gives 9.
            int lastItemPosition = recycler_content.getChildCount() + firstItemPosition;
            int itemCount = recycler_content.getAdapter().getItemCount();
            // With 10 items, first 0 gives position 0; first 3 with 6 children gives 9, which
            // equals itemCount - 1, so position 9; otherwise position is the first visible index.
            if (firstItemPosition == 0) {

                position = 0;


            } else if (lastItemPosition == itemCount - 1) {
                position = itemCount - 1;

            } else {
                position = firstItemPosition;

            }


        }
    }


}
