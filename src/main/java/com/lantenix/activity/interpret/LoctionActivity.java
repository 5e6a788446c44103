/*
 * Builds a location picker. It lists nearby camps from the app's server, then addresses from a
 * Baidu map POI search. initData fetches the camps and a server-chosen search setup (keywords,
 * mode, radius), then starts the first POI search. onGetPoiResult appends address rows and
 * switches the list's load-more on or off. Typing a keyword restarts the search city-wide, and
 * loadMore fetches the next page. A single list, all, backs the adapter and is shared by every
 * callback, with page as the shared page counter. Any LocationSelectEvent on the bus closes the
 * screen.
 */
package com.lantenix.activity.interpret;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.release.Enum_LocationType;
import com.lantenix.bean.release.MD_NearByAddress;
import com.lantenix.bean.release.MD_NearByCamp;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XLocationMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.lantenix.basicrelease.CellLoctionNearByAddressView;
import com.lantenix.view.lantenix.basicrelease.CellLoctionNearByCampView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.EditTextDel;
import com.lantenix.view.widget.EditTextWithDel;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class LoctionActivity extends
        BaseActivity implements OnGetPoiSearchResultListener, EditTextDel.ClearDataListner, ExRecyclerView.RecylerLoadMoreListener {
    @Bind(R.id.list)
    ExRecyclerView list;
    AaaWaterFallAdapter adapter;
    private static final String TAG = LoctionActivity.class.getSimpleName();
    @Bind(R.id.searchedit)
    EditTextWithDel searchedit;
    @Bind(R.id.search)
    TextView search;

    /**
     * Backs the adapter and holds both camp and address items. Each item's dataCellType picks its
     * row view.
     */
    ArrayList<BaseBean> all = new ArrayList<>();
    private PoiSearch poiSearch;
    String keywords;
    /**
     * Search mode chosen by the server and passed to setPoiSearch: 0 searches nearby, 1 the
     * district and 2 the city.
     */
    int poi_type;
    /**
     * Only the nearby mode (type 0) uses this radius.
     */
    int radius;
    /**
     * Zero-based page of POI results. A new typed search resets it, and loadMore advances it.
     */
    int page = 0;

    private void initData() {
        PhotoApi.getNearActivities(LoctionActivity.this, new JsonResponseListener() {
            @Override
            public void didFail(String tag, String errorMsg) {

            }

            @Override
            public void didSuccess(String tag, JSONObject data) {
                // Camps come from data.list and the search setup from data.search_info of the same
                // response.
                JSONObject object = data.getJSONObject("data");
                ArrayList<MD_NearByCamp> list = (ArrayList<MD_NearByCamp>) JSON.parseArray(object.getString("list"), MD_NearByCamp.class);
                // A null or empty camp list adds no rows, but the POI search below still starts.
                if (list != null && !list.isEmpty())
                    for (MD_NearByCamp c : list) {
                        c.setDataCellType(Enum_LocationType.CELL_CAMP.ordinal());
                        all.add(c);
                    }
                adapter.notifyDataSetChanged();
                JSONObject searchInfo = data.getJSONObject("data").getJSONObject("search_info");
                keywords = searchInfo.getString("keywords");
                poi_type = searchInfo.getIntValue("poi_type");
                radius = searchInfo.getInteger("radius");
                // Camps go in first, so POI addresses from onGetPoiResult are appended after them.
                setPoiSearch(poi_type, keywords);
            }


        }).execute();
    }


    private void initEvent() {
        searchedit.setClearDataListner(this);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String scontent = searchedit.getText().toString();
                if (StrUtil.isEmpty(scontent)) {
                    ToastUtil.getInstance().showToast(LoctionActivity.this, "请输入搜索关键词");
                    return;
                }
                // A new typed search restarts at page 0 and empties all. This removes the server's
                // camp rows too, so only the new addresses show.
                page = 0;
                all.clear();
                adapter.notifyDataSetChanged();
                // Typed keywords always search the current city (mode 2), whatever the server's
                // poi_type.
                setPoiSearch(2, scontent);
            }
        });
    }

    /**
     * 发起搜索
     */
    final void setPoiSearch(int type, String keywords) {
        // Type 0 runs a nearby search centred on the stored location. Its latitude and longitude
        // are kept as strings, hence the parsing, and results come nearest first within radius.
        // Other types run a city search scoped to the district (1) or city (2).
        if (type == 0) {
            PoiNearbySearchOption option = new PoiNearbySearchOption();
            option.location(new LatLng(Double.parseDouble(XLocationMannager.getInstance().getLocation().getLat())
                    , Double.parseDouble(XLocationMannager.getInstance().getLocation().getLng())));
            option.sortType(PoiSortType.distance_from_near_to_far);
            option.keyword(keywords);
            option.radius(radius);
            option.pageCapacity(15);
            // Each request asks for 15 results on the shared zero-based page, so page 2 asks for
            // results 30 to 44.
            option.pageNum(page);
            poiSearch.searchNearby(option);
        } else {
            PoiCitySearchOption option = new PoiCitySearchOption();
            if (type == 1)
                option.city(XLocationMannager.getInstance().getLocation().getDistrict());
            else if (type == 2)
                option.city(XLocationMannager.getInstance().getLocation().getCity());
            option.keyword(keywords);
            option.pageCapacity(15);
            option.pageNum(page);
            poiSearch.searchInCity(option);
        }
    }

    /**
     * Runs when the search field's content is cleared. It restarts paging and repopulates the
     * adapter's data from all through a separate list.
     */
    @Override
    public void clear() {
        page = 0;
        ArrayList<BaseBean> shown = new ArrayList<>(all);
        adapter.getData().clear();
        adapter.getData().addAll(shown);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        // The page advances before the request. With an empty search field the next page uses the
        // server's original mode and keywords; otherwise it continues the city search for the
        // typed text.
        page++;
        String scontent = searchedit.getText().toString();
        if (StrUtil.isEmpty(scontent)) {
            scontent = keywords;
            setPoiSearch(poi_type, scontent);
        } else {
            setPoiSearch(2, scontent);
        }
    }

    /**
     * Picks a row view per item type. The type arrives as an Object and is parsed through
     * toString, then matched against the Enum_LocationType ordinals; any other value yields null.
     */
    class AaaWaterFallAdapter extends ExCommonRcvAdapter<BaseBean> {
        final LoctionActivity activity;

        protected AaaWaterFallAdapter(LoctionActivity activity, ArrayList<BaseBean> data) {
            super(data);
            this.activity = activity;
        }

        @Override
        protected
        @NonNull
        AdapterItem<BaseBean> initItemView(Object type) {

            int CURRENT_TYPE = Integer.parseInt(type.toString());
            if (CURRENT_TYPE == Enum_LocationType.CELL_CAMP.ordinal())
                return (AdapterItem) new CellLoctionNearByCampView(activity);
            else if (CURRENT_TYPE == Enum_LocationType.CELL_ADDRESS.ordinal())
                return (AdapterItem) new CellLoctionNearByAddressView(activity);
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_loction);
        BusProvider.getInstance().register(this);

        setTabTitleTxt(getResources().getString(
                R.string.current_location_nearby), true);
        search.setVisibility(View.VISIBLE);
        initEvent();
        initData();

        adapter = new AaaWaterFallAdapter(LoctionActivity.this, all);
        // Results of every search go to onGetPoiResult through this listener.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        list.setItemAnimator(new FadeInUpAnimator());
        list.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The load-more footer starts hidden.
        list.getFooterView().setVisibility(View.GONE);
        list.setRecylerLoadMoreListener(this);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(LoctionActivity.this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the bus registration made in onCreate.
        BusProvider.getInstance().unregister(this);
        all.clear();
    }

    @Subscribe
    public void onLocationSelected(LocationSelectEvent event) {
        finish();
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A not-found result returns early and leaves the load-more state as it was.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> data = result.getAllPoi();
            // Each PoiInfo becomes an address row. Its name goes to address, its street address to
            // note, and its coordinates to lat/lng.
            for (PoiInfo info : data) {
                MD_NearByAddress address = new MD_NearByAddress();
                address.setAddress(info.name);
                address.setNote(info.address);
                address.setLat(info.location.latitude);
                address.setLng(info.location.longitude);
                address.setDataCellType(Enum_LocationType.CELL_ADDRESS.ordinal());
                all.add(address);
            }
            adapter.notifyDataSetChanged();
        }
        // Load-more stays on until the zero-based page reaches the last page reported by the search.
        if (page + 1 >= result.getTotalPageNum()) {
            // With 3 total pages, page 2 gives 2 + 1 >= 3, so load-more turns off; page 1 gives 2
            // < 3, so it stays on. Results with errors other than not-found skip the append but
            // still reach this check.
            list.complate(false);
        } else
            list.complate(true);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }
}
