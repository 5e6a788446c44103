/*
 * Shows a pet's record timeline, one numbered page at a time, inside a host that is normally
 * PetHomeActivity. sendNet asks PetApi.getPetHome for the current page, using the year, month and
 * type filters set through onRefreshByTitle. A page-1 response also carries pet, user, photo,
 * month and type data, which go to the host's header and drawer, and it clears the list. Every
 * page's records are turned into rows by PetDataUtil.recalPetHomeRecord and appended to mDatas,
 * the list shared with the adapter and BQSync. loadMore moves page forward before sending, and a
 * failed later page moves it back.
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
import com.lantenix.activity.pet.PetHomeActivity;
import com.lantenix.adapter.pet.PetHomeRecordAdapter;
import com.lantenix.async.BQSync;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_PetHome_Record;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.pet.MD_PetHomeMonth;
import com.lantenix.bean.pet.MD_PetHomeType;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.PetApi;
import com.lantenix.ottoevent.RefreshPetHomeHeaderEvent;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.data.PetDataUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class PetHomeRecordFragment extends BaseFragment implements ExRecyclerView.RecylerLoadMoreListener {


    @Bind(R.id.listView)
    ExRecyclerView listView;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    PetHomeRecordAdapter adapter;
    /**
     * One list object is shared with the adapter and with bqSync, so it is cleared and refilled in
     * place and never replaced.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<>();
    private String page_limit = "10";
    /**
     * Pages are numbered from 1. Page 1 is the one that resets the list and the header.
     */
    int page = 1;
    /**
     * Replaced in onCreateView by the intent's "id" extra, which is null when the extra is absent.
     */
    String pid = "63141";
    /**
     * Set from user_info in each page-1 response and passed to recalPetHomeRecord. It stays empty
     * until the first successful page 1.
     */
    String uid = "";
    BQSync bqSync;
    /**
     * The three filters stay null until onRefreshByTitle sets them, and they are sent on every
     * request, including each load-more page.
     */
    String year;
    String month;
    String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding, setup and the first request happen once. Later calls reuse the same
        // rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pet_home_record, null);
            pid = getActivity().getIntent().getStringExtra("id");
            adapter = new PetHomeRecordAdapter(inflater.getContext(), mDatas);
            ButterKnife.bind(this, rootView);
            init();
        }
        // Detaches the reused view from any earlier parent, because Android throws when a view
        // that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        return rootView;
    }

    private void init() {
        // Links the button to the list's scrolling before it is shown.
        fab.attachToRecyclerView(listView);
        fab.show();

        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        // The first request is sent before bqSync is assigned at the end of init. The page-1
        // success handler calls bqSync, so bqSync has to be set by the time that response is
        // handled.
        sendNet();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any other host, the click does nothing.
                if(getActivity() instanceof PetHomeActivity){
                    ((PetHomeActivity)getActivity()).showDrawer();
                }

            }
        });

        initEvent();

        // BQSync receives the same list and view the adapter uses.
        bqSync = new BQSync(getActivity(),listView,mDatas);
    }

    private void initEvent(){
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions that fall outside mDatas before the row is read.
                if(position<mDatas.size()&&position>=0){
                    BaseBean cellData = mDatas.get(position);
                    if(!StrUtil.isEmpty(cellData.getBase_target())){
                        IntentUtil.starIntent(getActivity(),cellData.getBase_target());
                    }
                }
            }
        });
    }

    private void sendNet() {
        // The page number is sent as text, and page 1 is what triggers the header and drawer
        // refresh in the response.
        NetRequest netRequest = PetApi.getPetHome(
                getActivity(), "" + page, page_limit, pid,year, month, type,
                new JsonResponseListener() {
                    @Override
                    public void didFail(String requestTag, String statusMessage) {
                        // The loading indicator is hidden on both failure and success, since
                        // onRefreshByTitle shows it before sending.
                        getBaseActivity().hideLoadingProgress();
                        if (getActivity() instanceof PetHomeActivity) {
                            PetHomeActivity activity = ((PetHomeActivity) getActivity());
                            // The no-network state shows only when page 1 fails while offline. A
                            // failed later page leaves the rows already shown in place.
                            if (!NetUtil.isNetConnected() && page == 1) {
                                activity.getListEmptyView().setVisibility(View.VISIBLE);
                                activity.getListEmptyView().setState(ListEmptyView.STATE_NO_NET);
                            }
                        }
                        // When page 1 fails, nothing is undone: page stays 1 and the load-more
                        // state is not changed.
                        if (page > 1) {
                            page--;
                            // Ends the load-more state so the next scroll asks for the page again.
                            listView.complate(true);
                        }
                    }

                    @Override
                    public void didSuccess(String requestTag, JSONObject jsonObject) {
                        getBaseActivity().hideLoadingProgress();
                        // The data object holds the record list and, on page 1, the header and
                        // drawer fields.
                        jsonObject = jsonObject.getJSONObject("data");
                        String listJson = jsonObject.getString("list");
                        ArrayList<MD_PetHome_Record> tmpArr = (ArrayList<MD_PetHome_Record>) JSON.parseArray(
                                listJson, MD_PetHome_Record.class);

                        // For later pages, the last row already shown is passed with the new
                        // records, so the conversion can follow on from it. It is null on page 1
                        // or when the list is empty.
                        BaseBean lastCell = null;
                        if (page != 1) {
                            if (mDatas == null || mDatas.isEmpty()) {
                                lastCell = null;
                            } else {
                                lastCell = mDatas.get(mDatas.size() - 1);
                            }
                        }else{
                            // Only page 1 parses pet_info, user_info and show_pics, bundles them
                            // into a RefreshPetHomeHeaderEvent and gives it to the host.
                            MD_PetInfo tmp_petInfo = JSON.parseObject(
                                    jsonObject.getString("pet_info"),MD_PetInfo.class);
                            MD_UserInfo tmp_userInfo = JSON.parseObject(
                                    jsonObject.getString("user_info"),MD_UserInfo.class);
                            uid = tmp_userInfo.getUid();
                            ArrayList<MD_Photo> tmp_photos=  (ArrayList<MD_Photo>) JSON.parseArray(
                                    jsonObject.getString("show_pics"),MD_Photo.class);

                            RefreshPetHomeHeaderEvent e = new RefreshPetHomeHeaderEvent();
                            e.setPetInfo(tmp_petInfo);
                            e.setShow_pics(tmp_photos);
                            e.setUserInfo(tmp_userInfo);

                            if(getActivity() instanceof PetHomeActivity){
                                PetHomeActivity activity = ((PetHomeActivity) getActivity());
                                activity.onRefreshHeader(e);
                                // A page-1 success hides any empty view left by an earlier offline
                                // failure.
                                activity.getListEmptyView().setVisibility(View.GONE);
                            }

                            // month_list and types are parsed and passed to the host's drawer.
                            String monthListJson = jsonObject.getString("month_list");
                            String typesJson = jsonObject.getString("types");
                            ArrayList<MD_PetHomeMonth> tmp_monthList = (ArrayList<MD_PetHomeMonth>) JSON.parseArray(
                                    monthListJson,MD_PetHomeMonth.class);
                            ArrayList<MD_PetHomeType> tmp_types =(ArrayList<MD_PetHomeType>) JSON.parseArray(
                                    typesJson,MD_PetHomeType.class);

                            if(getActivity() instanceof PetHomeActivity){
                                PetHomeActivity activity = ((PetHomeActivity) getActivity());
                                activity.initDrawer(tmp_monthList,tmp_types);//todo 检测数据为空的情况
                            }

                            // The list is cleared after the header and drawer are refreshed and
                            // before the new rows are added, so a refresh by filter replaces the
                            // earlier rows.
                            mDatas.clear();

                            // bqSync is told of the reset right after mDatas is emptied.
                            bqSync.notifyBqRefresh();
                        }
                        // Only an empty or missing list passes false. A short page of 3 rows still
                        // passes true, and the next load-more that returns 0 rows passes false.
                        if (tmpArr != null && !tmpArr.isEmpty()) {

                            // The uid from page 1 and lastCell go in with the raw records, and the
                            // returned rows are appended in one step.
                            ArrayList<BaseBean> tmpDatas = PetDataUtil.recalPetHomeRecord(uid,tmpArr,lastCell);
                            mDatas.addAll(tmpDatas);
                            adapter.notifyDataSetChanged();
                            listView.complate(true);
                        }else {
                            listView.complate(false);
                        }

                    }
                }).execute();
        // After each request starts, the host's empty view is linked to that newest request
        // object.
        if(getActivity() instanceof PetHomeActivity){
            PetHomeActivity activity = ((PetHomeActivity) getActivity());
            activity.getListEmptyView().bindLinker(netRequest);
        }
    }


    @Override
    public void loadMore() {
        // Advanced before sending. A failed request steps page back, so that page is requested
        // again.
        page++;
        // Uses the page number just advanced. For example, 1 becomes 2, and if that request fails,
        // didFail brings it back to 1.
        sendNet();
    }

    /**
     * Stores the new filters and restarts from page 1, so the response rebuilds the header, the
     * drawer and the list. It also shows a loading dialog that both callbacks hide.
     */
    public void onRefreshByTitle(String year,String month,String type){
        this.year = year;
        this.month = month;
        this.type = type;
        page = 1;
        getBaseActivity().showLoadingDialog();
        sendNet();
    }

    /**
     * Adds nothing to the base fragment's resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adds nothing to the base fragment's destroy handling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
