/*
 * Shows a paged list of pet life entries for the pet whose id comes from the host activity's
 * intent. The root view is inflated, bound and given its first request only once, then reused each
 * time the view is recreated. The request runs through PetApi.getPetLife with a server-issued
 * page_id cursor. The list's load-more callback sends the next request, and each success appends
 * rows to mDatas, the same list handed to the adapter. The first page also clears old rows and
 * puts a driver cell at the head.
 */
package com.lantenix.fragment.pet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.pet.PetHomeLiveAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_PetHomeLive;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PetApi;
import com.lantenix.util.StrUtil;
import com.lantenix.util.UpdateCellOnResumeUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class PetHomeLiveFragment extends BaseFragment implements ExRecyclerView.RecylerLoadMoreListener{


    @Bind(R.id.listView)
    ExRecyclerView listView;
    PetHomeLiveAdapter adapter;

    /**
     * Passed to the adapter when it is built. Rows change only by editing this list and then
     * calling notifyDataSetChanged, so the adapter and the click handler read the same data.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<>();
    /**
     * Acts as a cursor: "0" asks for the first page, and after each success it is replaced by the
     * page_id the server returns.
     */
    String page_id = "0";
    /**
     * Sent to the server as text and also parsed with Integer.parseInt to judge whether a page
     * came back full, so it must hold a valid integer.
     */
    String page_limit = "10";
    String pid = "63141";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pet_home_live, null);
            // Overwrites the default with the intent's "id" extra, and getStringExtra gives null
            // when that extra is absent.
            pid = getActivity().getIntent().getStringExtra("id");
            adapter = new PetHomeLiveAdapter(inflater.getContext(),mDatas);
            // Must run before init, because init uses listView and only binding sets it.
            ButterKnife.bind(this, rootView);
            init();
            initEvent();
        }
        // A reused rootView may still sit in the container of a destroyed view, and Android throws
        // when a view that already has a parent is added again, so it is detached here first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        return rootView;
    }

    private void init(){
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The footer stays hidden until the list shows it for a load-more.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,false));
        // The first request goes out with page_id "0", so its response takes the first-page branch
        // below.
        sendNet();
    }

    private void initEvent(){
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check guards against positions that do not index mDatas. On the first
                // page, index 0 is the driver cell.
                if(position<mDatas.size()&&position>=0){
                    BaseBean cellData = mDatas.get(position);
                    // Only rows with a non-empty base_target open anything, and the target string
                    // is handed to IntentUtil as it is.
                    if(!StrUtil.isEmpty(cellData.getBase_target())){
                        IntentUtil.starIntent(getActivity(),cellData.getBase_target());
                    }
                }
            }
        });
    }

    private void sendNet(){
        PetApi.getPetLife(
                getActivity(),page_id,page_limit,pid,
                new JsonResponseListener() {
                    // A failure changes nothing, so page_id still points at the page that failed.
                    @Override
                    public void didFail(String requestTag, String statusMessage) {

                    }

                    @Override
                    public void didSuccess(String requestTag, JSONObject jsonObject) {

                        jsonObject = jsonObject.getJSONObject("data");
                        ArrayList<MD_PetHomeLive> tmpArr = (ArrayList<MD_PetHomeLive>) JSON.parseArray(
                                jsonObject.getString("list"),MD_PetHomeLive.class);
                        int loadedCount = 0;
                        if(tmpArr!=null&&!tmpArr.isEmpty()){
                            // Only the response to page_id "0" resets the list, so the driver cell
                            // is always at index 0 and appears once.
                            if("0".equals(page_id)){
                                mDatas.clear();

                                //add a DriverData at the head
                                MD_Driver driver = new MD_Driver();
                                // The driver uses CELL_DRIVER's ordinal as its cell type, and
                                // every list item gets type 1. Both report two cell types in
                                // total.
                                driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                                driver.setDataTypeCount(2);
                                mDatas.add(driver);
                            }

                            for (BaseBean itemData : tmpArr) {
                                itemData.setDataCellType(1);
                                itemData.setDataTypeCount(2);
                            }
                            loadedCount = tmpArr.size();
                            mDatas.addAll(tmpArr);
                            adapter.notifyDataSetChanged();

                        }
                        // With page_limit "10", a page of 7 rows passes false and a full page of
                        // 10 passes true. An empty page leaves loadedCount at 0, so it also passes
                        // false.
                        if(loadedCount<Integer.parseInt(page_limit)){
                            listView.complate(false);
                        }else{
                            listView.complate(true);
                        }
                        // Saved even when the page was empty, so the next loadMore asks for
                        // whatever cursor the server returned last.
                        page_id = jsonObject.getString("page_id");
                    }
                }).execute();
    }


    @Override
    public void loadMore() {
        // Reuses the page_id stored by the last success. After a failure, the same cursor is sent
        // again.
        sendNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, which can come before any response has
        // filled mDatas.
        UpdateCellOnResumeUtil.updateMainButtonsCell(listView, mDatas, adapter);
    }
}
