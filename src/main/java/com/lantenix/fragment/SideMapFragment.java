/*
 * Shows a Baidu map with a live location dot, a row of top-menu tabs and a cover-flow carousel of
 * nearby items that mirrors the markers on the map. sendNet turns the search view's radius handle
 * into a centre point and a radius in metres, queries NearbyApi, then refills mTopMenus (the
 * tabs), mDatas (the carousel) and mMarks (the markers). Carousel selection and marker taps both
 * go through doMarkerClick: the old highlighted marker gets its small icon back, and the new one
 * is replaced by a marker with a large icon, tracked in lastSelectedMarker. Markers and list
 * entries are matched by latitude, longitude and target strings. init must run before anything
 * that touches mBaiduMap, mLocClient or adapter.
 */
package com.lantenix.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.design.widget.TabLayout.Tab;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MarkerOptions.MarkerAnimateType;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fancycoverflow.FancyCoverFlow;
import com.lantenix.R;
import com.lantenix.adapter.SideMapAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.bean.side.MD_TopMenu;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.NearbyApi;
import com.lantenix.ottoevent.ShowNearByMengCengEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.GpsUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.lantenix.main.view.SideMapSearchView;
import com.lantenix.view.lantenix.main.view.SideMapSearchView.onSearchDelegate;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives map marker taps and the search view's callbacks (centre button, search, sub-menu, home
 * icon) through the two interfaces.
 */
public class SideMapFragment extends BaseFragment implements
		OnMarkerClickListener, onSearchDelegate {
	@Bind(R.id.mMapView)
	MapView mMapView;
	@Bind(R.id.txt_right)
	TextView txt_right;
	@Bind(R.id.txt_left)
	TextView txt_left;
	@Bind(R.id.layout_noopengps)
	RelativeLayout layout_noopengps;
	@Bind(R.id.layout_search)
	SideMapSearchView layout_search;
	public @Bind(R.id.tab_layout)
	TabLayout tab_layout;

	SideMapAdapter adapter;
	@Bind(R.id.fancyCoverFlow)
	FancyCoverFlow fancyCoverFlow;
	/**
	 * Backs the carousel adapter. It is cleared and refilled in place, never replaced, because the
	 * adapter holds this same list. After init it holds at least one entry, since every refill
	 * path adds either the server list or the placeholder.
	 */
	ArrayList<MD_SideList> mDatas = new ArrayList<MD_SideList>();

	BaiduMap mBaiduMap;
	LocationClient mLocClient;
    /**
     * While true, the next location fix re-centres the map at zoom 15 and clears the flag.
     * onYuanDianClick and onResume set it again.
     */
    boolean isFirstLoc = true;

	public MyLocationListenner myListener = new MyLocationListenner();

	/**
	 * Guards the one-time first request in doInitFirst. Until that request is sent, map movements
	 * do not refresh the radius text.
	 */
	boolean isDoInitFirst = true;
	/**
	 * Lets onResume skip the GPS-returned reload on the very first resume.
	 */
	boolean isFirstResume = true;
	String style = "map";
	/**
	 * Menu id sent as the filter with each request; set by tab selection or by a sub-menu click.
	 */
	String type = "";
	/**
	 * menu_key from the previous response. The tabs are rebuilt only when a new response carries a
	 * different key.
	 */
	String menu_key = "";
	/**
	 * Markers currently on the map. Each carries a Bundle whose "tag" entry is its MD_SideList,
	 * which the two find methods use to pair markers with carousel entries.
	 */
	ArrayList<Marker> mMarks = new ArrayList<Marker>();

	/**
	 * Configures the map UI and the carousel, wires all listeners and starts the location client.
	 * It dereferences the bound views, so it must follow ButterKnife.bind.
	 */
	private void init() {

		mBaiduMap = mMapView.getMap();
		mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
		mMapView.showZoomControls(false);
		mMapView.showScaleControl(false);
		mMapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
		mMapView.getMap().getUiSettings().setOverlookingGesturesEnabled(false); // 3D
																				// 视角设置
		mMapView.getMap().getUiSettings().setCompassEnabled(false);

		mMapView.setLogoPosition(LogoPosition.logoPostionleftTop);
		// The placeholder must be in mDatas before the adapter is built, so the carousel starts
		// with one item.
		addDefaultSearchBeginData();
		adapter = new SideMapAdapter(mDatas, getActivity());

		fancyCoverFlow.setUnselectedAlpha(200);
		fancyCoverFlow.setUnselectedScale(1.0f);
		fancyCoverFlow.setSpacing(15);
		fancyCoverFlow.setMaxRotation(0);
		fancyCoverFlow.setScaleDownGravity(0.5f);
		// With maximum action distance, no rotation and scale 1.0, unselected items keep full size
		// and only differ by alpha 200.
		fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);
		fancyCoverFlow.setAdapter(adapter);
		fancyCoverFlow.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only a tap on the item already selected opens its target. A tap on any other
				// item opens nothing here.
				if (fancyCoverFlow.getSelectedItemPosition() == position) {
					MD_SideList bean = mDatas.get(position);
					if (!StrUtil.isEmpty(bean.getTarget())) {
					    IntentUtil.starIntent(getActivity(),bean.getTarget());
					}
				}
			}
		});
		fancyCoverFlow.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Selecting an entry highlights its marker. If no marker matches, for example the
				// placeholder without coordinates, nothing happens.
				MD_SideList bean = mDatas.get(position);
				Marker m = findMarkerByModel(bean);
				if (m != null) {
					doMarkerClick(m);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		layout_search.setOnSearchDelegate(this);
		mBaiduMap.setOnMarkerClickListener(this);
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 定位初始化
		mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Requests a fix every 1000 ms; each fix reaches MyLocationListenner.onReceiveLocation.
		option.setScanSpan(1000);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	private void initEvent() {
		txt_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The view tag is the index of the tab whose buttons are shown, set in
				// addTopMenuTabLayout. The buttons are made visible only after the tag is set, so
				// the parse has a value to read.
				MD_TopMenu md_TopMenu = mTopMenus.get(Integer.parseInt(v.getTag().toString()));
				if (!StrUtil.isEmpty(md_TopMenu.getRight_target())) {
				    IntentUtil.starIntent(getActivity(),md_TopMenu.getRight_target());
				}
			}
		});
		txt_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MD_TopMenu md_TopMenu = mTopMenus.get(Integer.parseInt(v.getTag().toString()));
				if (!StrUtil.isEmpty(md_TopMenu.getLeft_target())) {
				    IntentUtil.starIntent(getActivity(),md_TopMenu.getLeft_target());
				}
			}
		});
		layout_noopengps.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();

				// Tries the location settings screen first. If no activity handles it, it falls
				// back to the general settings screen, and a failure there is ignored.
				intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					getActivity().startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					intent.setAction(Settings.ACTION_SETTINGS);
					try {
						getActivity().startActivity(intent);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	/**
	 * Shows the search animation, derives the radius and centre from the current projection, and
	 * fires the request. Both callbacks stop the animation.
	 */
	final void sendNet() {
	if(tab_layout.getTabCount()>0){
		style="map";
	}
		layout_search.doStarSearchAnime();

        // Radius is the calDistance result truncated to whole metres, e.g. 1234.7 becomes "1234".
        final double quan_raduisMi = calDistance();
		String radius = (int) quan_raduisMi + "";
		layout_search.setRaduisToTxt(quan_raduisMi);
		// The centre is the point on the radius handle's screen row at the map's target x. That is
		// the same point calDistance measures from, so the radius circles it.
		Point point = layout_search.getLayout_quanRaduisPoint();
		Point point_tmp = new Point();
		point_tmp.y = point.y;
		point_tmp.x = mMapView.getMap().getMapStatus().targetScreen.x;

		LatLng ll = mMapView.getMap().getProjection()
				.fromScreenLocation(point_tmp);
		// Sent as "longitude,latitude", longitude first.
		String location = ll.longitude+ "," +ll.latitude;

		NearbyApi.getEventList(style,type, location, radius, getActivity(), new JsonResponseListener() {

			@Override
			public void didSuccess(String code, JSONObject json) {
				layout_search.doStopSearchAnime();
				String top_menu = json.getJSONObject("data").getString(
						"top_menu");
				String _menu_key = json.getJSONObject("data").getString(
						"menu_key");
				String home = json.getJSONObject("data").getString(
						"home");
				// A non-empty home object passes its icon and coordinates to the search view,
				// which later reports taps back through doImgHomeClick.
				if (!StrUtil.isEmpty(home)) {
					JSONObject object = JSON.parseObject(home);
					String icon = object.getString("icon");

					String lat = object.getString("lat");
					String lng = object.getString("lng");
					layout_search.setHome(icon, lat, lng);
				}

				// Tabs are shown only for a non-empty menu list. mTopMenus is replaced on each
				// such response even when the tabs are kept, so tab tags keep indexing into the
				// current list.
				if (!StrUtil.isEmpty(top_menu) && style.equals("map")) {
					ArrayList<MD_TopMenu> topmenus = (ArrayList<MD_TopMenu>) JSON
							.parseArray(top_menu, MD_TopMenu.class);
					if (topmenus == null || topmenus.isEmpty()) {
						tab_layout.setVisibility(View.GONE);

					} else {
						tab_layout.setVisibility(View.VISIBLE);

						if (!menu_key.equals(_menu_key))
							addTopMenuTabLayout(topmenus);
						mTopMenus.clear();
						mTopMenus.addAll(topmenus);

					}
				}
				// If the response has no list, the carousel and markers keep their previous
				// content. An empty parsed list shows the placeholder and still clears every
				// marker via addOverlyMarkerToMap.
				String list = json.getJSONObject("data").getString("list");
				if (!StrUtil.isEmpty(list)) {
					ArrayList<MD_SideList> datas = (ArrayList<MD_SideList>) JSON
							.parseArray(list, MD_SideList.class);
					mDatas.clear();
					if (datas == null || datas.isEmpty()) {
						addDefaultSearchBeginData();
					} else {
						mDatas.addAll(datas);
					}
					// Selection returns to index 0, matching the first drawn entry getting the
					// large selected icon.
					fancyCoverFlow.setSelection(0);
					adapter.notifyDataSetChanged();

					addOverlyMarkerToMap(datas);
				}
				// Stored only after the comparison above, so the next response is compared with
				// this one.
				menu_key = _menu_key;
			}

			@Override
			public void didFail(String code, String desc) {
				layout_search.doStopSearchAnime();
			}
		}).execute();
	}

	/**
	 * Replaces the list with a single entry of type 98 that has no coordinates, so no marker
	 * matches it.
	 */
	public void addDefaultSearchBeginData() {
		mDatas.clear();
		MD_SideList model = new MD_SideList();
		model.setType(98);
		mDatas.add(model);
	}

	/**
	 * Returns the metres between the geographic point under the radius handle and the point on the
	 * same screen row at the map's target x. For a handle at (900, 600) and target x 540, it
	 * measures (540, 600) to (900, 600).
	 */
	public double calDistance() {

		Point point = layout_search.getLayout_quanRaduisPoint();
		LatLng ll = mMapView.getMap().getProjection()
				.fromScreenLocation(point);

		Point point_tmp = new Point();
		point_tmp.y = point.y;
		point_tmp.x = mMapView.getMap().getMapStatus().targetScreen.x;

		LatLng pt2 = mMapView.getMap().getProjection()
				.fromScreenLocation(point_tmp);

		return DistanceUtil.getDistance(pt2, ll);
	}

	/**
	 * Indexed by tab tag; the order matches the tabs built in addTopMenuTabLayout.
	 */
	ArrayList<MD_TopMenu> mTopMenus = new ArrayList<MD_TopMenu>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated root is kept across view recreation, so binding and init run once. The view
		// is detached from any previous parent because a view can have only one parent.
		if (null == rootView) {
			rootView = inflater.inflate(R.layout.layout_side_map, null);
			ButterKnife.bind(this, rootView);
			init();
			initEvent();
		}

		ViewGroup parent = (ViewGroup) rootView.getParent();

		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onYuanDianClick() {
		// Forces the next fix to re-centre the map.
		isFirstLoc = true;
		mLocClient.requestLocation();
	}

	@Override
	public void onSearchClick() {
		sendNet();
	}

	@Override
	public void onSubMenuClick(MD_TopMenu menu_tag) {
		// A sub-menu replaces the filter, then reloads.
		type = menu_tag.getMenu_id();
		sendNet();
	}

	/**
	 * Zoom levels already applied. A tab only zooms the map to a level not used before, so
	 * returning to an earlier level keeps the user's current zoom.
	 */
	HashMap<Integer, Boolean> zoomMap = new HashMap<Integer, Boolean>();

	public void updateMapByZoom(int zoom) {
		// Zero means the menu sets no zoom; nothing is recorded for it.
		if (zoom != 0) {
			MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(zoom);
			mBaiduMap.animateMapStatus(update);
			zoomMap.put(zoom, true);
		}
	}

	OnMapStatusChangeListener mapStatusChangeListener = new OnMapStatusChangeListener() {
		/**
		 * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
		 * 
		 * @param status
		 *            地图状态改变开始时的地图状态
		 */
		public void onMapStatusChangeStart(MapStatus status) {
		}

		/***
		 * 地图状态变化中
		 * 
		 * @param status
		 *            当前地图状态
		 */
		public void onMapStatusChange(MapStatus status) {
		}

		/**
		 * 地图状态改变结束
		 * 
		 * @param status
		 *            地图状态改变结束后的地图状态
		 */
		public void onMapStatusChangeFinish(MapStatus status) {
			// After any pan or zoom, this resets the centre button icon, updates the radius text
			// once the first load has been sent, and shows the search button for a new query.
			layout_search.doSetYuandian(R.mipmap.map_button_center_pigeon);
			if (!isDoInitFirst) {
				layout_search.setRaduisToTxt(calDistance());
			}

			layout_search.showSearchBtn();
		}
	};

	@Override
	public void onDestroy() {
		// Location updates stop before the map is destroyed. Nulling mMapView makes the location
		// listener and any pending delayed reload skip their work.
		mLocClient.stop();
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
		super.onDestroy();
	}

	/**
	 * Marker that currently shows the large icon; set whenever a selected marker is created.
	 */
	Marker lastSelectedMarker = null;

	/**
	 * When a marker is already highlighted, its small icon is fetched first, and the new marker is
	 * selected only in that success callback. If the fetch fails, the new marker is not selected.
	 * With no prior highlight, it selects at once.
	 */
	final void doMarkerClick(final Marker marker) {
		if (marker != null) {
			if (lastSelectedMarker != null) {
				String small_icon = ((MD_SideList) lastSelectedMarker
						.getExtraInfo().getSerializable("tag")).getSmall_icon();
				ImageRequest imageRequest = ImageRequestBuilder
						.newBuilderWithSource(
								Uri.parse(ImageUtil.getImageUrlBySize("50X50",
										small_icon)))
						.setProgressiveRenderingEnabled(true).build();
				DataSource<CloseableReference<CloseableImage>> dataSource = Fresco
						.getImagePipeline().fetchDecodedImage(imageRequest,
								getActivity());

				dataSource.subscribe(new BaseBitmapDataSubscriber() {
					@Override
					public void onNewResultImpl(@Nullable Bitmap bitmap) {

						// CallerThreadExecutor runs this callback on the thread that delivers the
						// result.
						lastSelectedMarker.setIcon(BitmapDescriptorFactory
								.fromView(getUnSelectMarkerView(bitmap)));

						doSetChooseMarker(marker);
					}

					@Override
					public void onFailureImpl(
							DataSource<CloseableReference<CloseableImage>> dataSource) {
					}
				}, CallerThreadExecutor.getInstance());
			} else {
				doSetChooseMarker(marker);
			}

		}
	}

	/**
	 * Marker icons are not restyled in place. On success the tapped marker is removed, and a new
	 * one with the large icon, same position and same tag is added, replacing it in mMarks and in
	 * lastSelectedMarker.
	 */
	final void doSetChooseMarker(final Marker marker) {
		final MD_SideList model = (MD_SideList) marker.getExtraInfo()
				.getSerializable("tag");
		if (marker.getExtraInfo() != null) {
			String border_icon = model.getBig_icon();
			// Entries without a large icon are never highlighted.
			if (!StrUtil.isEmpty(border_icon)) {
				ImageRequest imageRequest = ImageRequestBuilder
						.newBuilderWithSource(
								Uri.parse(ImageUtil.getImageUrlBySize("50X50",
										border_icon)))
						.setProgressiveRenderingEnabled(true).build();
				DataSource<CloseableReference<CloseableImage>> dataSource = Fresco
						.getImagePipeline().fetchDecodedImage(imageRequest,
								getActivity());

				dataSource.subscribe(new BaseBitmapDataSubscriber() {
					@Override
					public void onNewResultImpl(@Nullable Bitmap bitmap) {

						// 找出所有的等于该要被删除的Marker的坐标系。
						// 找到相对应的adapter 设置fancyCoverFlow 该位置。
						MD_SideList mod = findModelByMarker(marker);
						if (mod != null) {
							int position = mDatas.indexOf(mod);
							// The carousel moves only when it is not already on this entry, so a
							// selection that began in the carousel is not set a second time.
							if (fancyCoverFlow.getSelectedItemPosition() != position)
								fancyCoverFlow.setSelection(position, true);
						}
						marker.remove();
						mMarks.remove(marker);

						MD_SideList bean = model;
						// Double.valueOf throws on an empty or non-numeric coordinate string.
						double lat = Double.valueOf(bean.getLat());
						double lng = Double.valueOf(bean.getLng());
						LatLng mLatLng = new LatLng(lat, lng);
						MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getSelectMarkerView(model, bitmap)))
								.position(mLatLng);

						options.animateType(MarkerAnimateType.grow);
						Marker zoomMarker = (Marker) mBaiduMap
								.addOverlay(options);
						Bundle bundle = new Bundle();
						bundle.putSerializable("tag", bean);
						zoomMarker.setExtraInfo(bundle);
						mMarks.add(zoomMarker);
						lastSelectedMarker = zoomMarker;

					}

					@Override
					public void onFailureImpl(
							DataSource<CloseableReference<CloseableImage>> dataSource) {
					}
				}, CallerThreadExecutor.getInstance());
			}
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		doMarkerClick(marker);
		// Returning false leaves the map's own default tap handling in place.
		return false;
	}

	/**
	 * Returns the first marker whose tag has the same latitude and longitude strings and an equal
	 * target. Untagged markers are compared by numeric position instead. Returns null when there
	 * are no markers or the entry lacks coordinates.
	 */
	public Marker findMarkerByModel(MD_SideList bean) {
		if (mMarks == null || mMarks.isEmpty())
			return null;
		if (!StrUtil.isEmpty(bean.getLat())
				&& !StrUtil.isEmpty(bean.getLng())) {
			Marker marker = null;
			for (Marker tmp : mMarks) {
				if (tmp.getExtraInfo().getSerializable("tag") == null) {
					if (tmp.getPosition().latitude == Double.valueOf(bean
							.getLat())
							&& tmp.getPosition().longitude == Double
									.valueOf(bean.getLng())) {
						marker = tmp;
						break;
					}
				} else {
					MD_SideList tmp_bean = (MD_SideList) tmp.getExtraInfo()
							.getSerializable("tag");
					if (tmp_bean.getLat().equals(bean.getLat())
							&& tmp_bean.getLng().equals(bean.getLng())
							&& TextUtils.equals(tmp_bean.getTarget(), bean.getTarget())) {
						marker = tmp;
						break;
					}
				}

			}
			return marker;
		} else {
			return null;
		}

	}

	/**
	 * Reverse of findMarkerByModel: it scans mDatas for the entry matching the marker's tag by
	 * coordinates and target, skipping entries without coordinates.
	 */
	public MD_SideList findModelByMarker(Marker marker) {
		if (mDatas == null || mDatas.isEmpty())
			return null;
		MD_SideList model = null;
		MD_SideList tagBean = (MD_SideList) marker.getExtraInfo()
				.getSerializable("tag");
		if (tagBean != null) {
			for (MD_SideList tmp : mDatas) {
				if (!StrUtil.isEmpty(tmp.getLat())
						&& !StrUtil.isEmpty(tmp.getLng())) {
					if (tagBean.getLat().equals(tmp.getLat())
							&& tagBean.getLng().equals(tmp.getLng())
							&& TextUtils.equals(tagBean.getTarget(), tmp.getTarget())) {
						model = tmp;
						break;
					}
				}
			}
		}

		return model;
	}

	// mapView 中添加Marker
	final void addOverlyMarkerToMap(final ArrayList<MD_SideList> datas) {
		// Clearing the map removes every overlay, including a highlighted marker, and mMarks is
		// emptied to match.
		mMapView.getMap().clear();
		mMarks.clear();
		if (datas == null || datas.isEmpty()) {
			return;
		}
		AppLogUtil.logI("图片添加marker开始执行。。。" + datas.size());
		int position = 0;
		for (final MD_SideList tmp : datas) {
			// Type 99 entries are skipped entirely.
			if (tmp.getType() == 99) {
				continue;
			}
			// position counts only entries that reach an image request. For [A with no large icon,
			// B, C], A is skipped without counting, so B gets the large icon and becomes
			// lastSelectedMarker.
			if (position == 0) {
				String border_icon = tmp.getBig_icon();
				if (!StrUtil.isEmpty(border_icon)) {
					ImageRequest request = ImageRequestBuilder
							.newBuilderWithSource(
									Uri.parse(ImageUtil.getImageUrlBySize(
											"50X50", border_icon)))
							.setProgressiveRenderingEnabled(true).build();
					// Markers appear only when each image arrives, so the order of mMarks follows
					// load completion, not list order. A failed load leaves that entry without a
					// marker.
					Fresco.getImagePipeline()
							.fetchDecodedImage(request, getActivity())
							.subscribe(new BaseBitmapDataSubscriber() {
								@Override
								public void onFailureImpl(
										DataSource dataSource) {
								}

								@Override
								public void onNewResultImpl(
										@Nullable final Bitmap bitmap) {
									AppLogUtil.logI("图片添加marker执行啦。。。");
									// Even after the icon loads, an entry without coordinates gets
									// no marker.
									if (!StrUtil.isEmpty(tmp.getLat())
											&& !StrUtil.isEmpty(tmp.getLng())) {
										double lat = Double.valueOf(tmp
												.getLat());
										double lng = Double.valueOf(tmp
												.getLng());
										LatLng mLatLng = new LatLng(lat, lng);
										MarkerOptions options = new MarkerOptions()
												.icon(BitmapDescriptorFactory
														.fromView(getSelectMarkerView(
																tmp, bitmap)))
																.position(mLatLng);
										options.animateType(MarkerAnimateType.grow);
										Marker marker = (Marker) mBaiduMap
												.addOverlay(options);
										Bundle bundle = new Bundle();
										bundle.putSerializable("tag", tmp);
										marker.setExtraInfo(bundle);
										mMarks.add(marker);
										lastSelectedMarker = marker;
									}

								}
							}, CallerThreadExecutor.getInstance());
				} else {
					continue;
				}
			} else {
				String small_Icon = tmp.getSmall_icon();
				if (!StrUtil.isEmpty(small_Icon)) {
					ImageRequest request = ImageRequestBuilder
							.newBuilderWithSource(
									Uri.parse(ImageUtil.getImageUrlBySize(
											"50X50", small_Icon)))
							.setProgressiveRenderingEnabled(true).build();
					Fresco.getImagePipeline()
							.fetchDecodedImage(request, getActivity())
							.subscribe(new BaseBitmapDataSubscriber() {
								@Override
								public void onFailureImpl(
										DataSource dataSource) {
								}

								@Override
								public void onNewResultImpl(
										@Nullable final Bitmap bitmap) {
									AppLogUtil.logI("图片添加marker执行啦。。。");
									if (!StrUtil.isEmpty(tmp.getLat())
											&& !StrUtil.isEmpty(tmp.getLng())) {
										double lat = Double.valueOf(tmp
												.getLat());
										double lng = Double.valueOf(tmp
												.getLng());
										LatLng mLatLng = new LatLng(lat, lng);
										MarkerOptions options = new MarkerOptions()
												.icon(BitmapDescriptorFactory
														.fromView(getUnSelectMarkerView(bitmap)))
														.position(mLatLng);
										options.animateType(MarkerAnimateType.grow);
										Marker marker = (Marker) mBaiduMap
												.addOverlay(options);
										Bundle bundle = new Bundle();
										bundle.putSerializable("tag", tmp);
										marker.setExtraInfo(bundle);
										mMarks.add(marker);
									}
								}
							}, CallerThreadExecutor.getInstance());
				} else {
					continue;
				}
			}

			position++;
		}

	}

	/**
	 * Rebuilds every tab, tagging each with its index into the menu list. Five or more menus also
	 * post ShowNearByMengCengEvent on the bus. The first menu's buttons and zoom are applied right
	 * away, since no selection event sets them.
	 */
	final void addTopMenuTabLayout(ArrayList<MD_TopMenu> top_menu) {

		tab_layout.removeAllTabs();
		if (top_menu.size() >= 5) {
			BusProvider.getInstance().post(new ShowNearByMengCengEvent());
		}

		int position = 0;
		for (MD_TopMenu tmp : top_menu) {
			TabLayout.Tab tab = tab_layout.newTab();
			tab.setCustomView(getTopMenuTabView(tmp));
			tab.setTag(position);
			tab_layout.addTab(tab);
			if (position == 0) {
				if (!StrUtil.isEmpty(tmp.getRight_target_name())) {
					txt_right.setVisibility(View.VISIBLE);
					txt_right.setText(tmp.getRight_target_name());
					txt_right.setTag(tab.getTag());
				} else {
					txt_right.setVisibility(View.GONE);
				}
				if (!StrUtil.isEmpty(tmp.getLeft_target_name())) {
					txt_left.setVisibility(View.VISIBLE);
					txt_left.setText(tmp.getLeft_target_name());
					txt_left.setTag(tab.getTag());
				} else {
					txt_left.setVisibility(View.GONE);
				}
				if (!zoomMap.containsKey(tmp.getZoom_level())) {
					updateMapByZoom(tmp.getZoom_level());
				}
			}
			position++;

		}

		tab_layout.setOnTabSelectedListener(new OnTabSelectedListener() {

			@Override
			public void onTabUnselected(Tab tab) {
			}

			@Override
			public void onTabSelected(Tab tab) {
				// The tab tag indexes into mTopMenus, which sendNet has refilled by the time the
				// user can tap.
				MD_TopMenu md_TopMenu = mTopMenus.get(Integer.parseInt(tab
						.getTag().toString()));
				layout_search.setSubMenus(md_TopMenu.getSub_menu());
				type = md_TopMenu.getMenu_id();

				if (!StrUtil.isEmpty(md_TopMenu.getRight_target_name())) {
					txt_right.setVisibility(View.VISIBLE);
					txt_right.setText(md_TopMenu.getRight_target_name());
					txt_right.setTag(tab.getTag());
				} else {
					txt_right.setVisibility(View.GONE);
				}
				if (!StrUtil.isEmpty(md_TopMenu.getLeft_target_name())) {
					txt_left.setVisibility(View.VISIBLE);
					txt_left.setText(md_TopMenu.getLeft_target_name());
					txt_left.setTag(tab.getTag());
				} else {
					txt_left.setVisibility(View.GONE);
				}
				// The reload waits 500 ms. A new zoom level also clears the overlays and waits
				// 1000 ms, giving the zoom animation time before sendNet reads the projection.
				long delay = 500;
				if (!zoomMap.containsKey(md_TopMenu.getZoom_level())) {
					updateMapByZoom(md_TopMenu.getZoom_level());
					mBaiduMap.clear();
					delay = 1000;
				}
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// Skipped when the fragment was destroyed during the wait.
						if (mMapView != null)
							sendNet();
					}
				}, delay);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	public View getTopMenuTabView(MD_TopMenu topMenu) {
		View itemView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_tab_map, null);
		TextView txt_title = (TextView) itemView.findViewById(R.id.txt_title);
		txt_title.setText(topMenu.getTitle());

		ImageView img_item = (ImageView) itemView.findViewById(R.id.img_item);
		// The icon is requested at width 200 through ImageUtil, then loaded asynchronously by
		// Picasso.
		final String contentUrl = ImageUtil.getImageByWidth(200,
				topMenu.getIcon());
		Picasso.with(getActivity()).load(contentUrl).into(img_item);
		return itemView;
	}

	/**
	 * The size scales 60 units of a 750-wide design to the screen: width 1080 gives 1080 / 750 ×
	 * 60 = 86.4, so 86 px. With a border colour, the bitmap is the placeholder of a rounded view
	 * with a 2 dp border; Color.parseColor throws on an unrecognised colour string.
	 */
	public View getSelectMarkerView(MD_SideList pic, Bitmap bitmap) {
		View itemView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_map_choose_marker, null);
		SimpleDraweeView sdv_icon = (SimpleDraweeView) itemView
				.findViewById(R.id.sdv_icon);
		ImageView imagView = (ImageView) itemView
				.findViewById(R.id.img_getCurrentLocation);

		String screenWidth = ScreenUtil.defaultCenter().getWidth() + "";

		float fontWidth = Float.parseFloat(screenWidth) / 750 * 60f;
		int iconWH = (int) fontWidth;
		if (StrUtil.isEmpty(pic.getBorder_color())) {
			imagView.setImageBitmap(bitmap);
			ViewUtil.setViewSize(imagView, iconWH, iconWH);
		} else {
			RoundingParams params = sdv_icon.getHierarchy()
					.getRoundingParams();
			params.setBorder(Color.parseColor(pic.getBorder_color()),
					ViewUtil.dip2px(getActivity(), 2.0f));
			sdv_icon.getHierarchy().setRoundingParams(params);

			sdv_icon.getHierarchy().setPlaceholderImage(
					new BitmapDrawable(bitmap), ScalingUtils.ScaleType.CENTER_CROP);
			ViewUtil.setViewSize(sdv_icon, iconWH, iconWH);
		}

		return itemView;
	}

	/**
	 * Same scaling with 40 units: width 1080 gives 57.6, so 57 px. There is no border variant.
	 */
	public View getUnSelectMarkerView(Bitmap bitmap) {
		View itemView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_map_unchoose_marker, null);
		ImageView imagView = (ImageView) itemView
				.findViewById(R.id.img_getCurrentLocation);

		String screenWidth = ScreenUtil.defaultCenter().getWidth() + "";
		float fontWidth = Float.parseFloat(screenWidth) / 750 * 40f;
		int iconWH = (int) fontWidth;

		imagView.setImageBitmap(bitmap);
		ViewUtil.setViewSize(imagView, iconWH, iconWH);
		return itemView;
	}

	@Override
	public void onPause() {
		// The map view follows the fragment's pause and resume.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mMapView.onResume();
		super.onResume();
		// If GPS is now on while the no-GPS banner is still visible, the user is back from
		// settings, so the map re-centres and reloads. The banner is then hidden.
		if (GpsUtil.gpsIsOpen(getActivity())) {

			if (this.layout_noopengps.getVisibility() == View.VISIBLE
					&& !isFirstResume) {
				isFirstLoc=true;
				mLocClient.requestLocation();
				sendNet();
			}

			this.layout_noopengps.setVisibility(View.GONE);

		}
		isFirstResume = false;
	}

	/**
	 * Sends the first request only once GPS is on. If GPS is off, the flag stays set, so a later
	 * call still sends it.
	 */
	public void doInitFirst() {

		if (GpsUtil.gpsIsOpen(getActivity())) {
			this.layout_noopengps.setVisibility(View.GONE);
			if (isDoInitFirst) {
				sendNet();
				isDoInitFirst = false;
			}
		}

	}

	@Override
	public void doImgHomeClick(String lat, String lng) {
		// Parses the home coordinates with Double.valueOf, which throws on bad strings, and
		// centres there at zoom 15.
		LatLng mLatLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(mLatLng).zoom(15);
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
				.build()));

	}
	/**
	 * Receives fixes every second from mLocClient. Each fix moves the location dot, and only the
	 * first fix after isFirstLoc is set moves the camera.
	 */
	public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Accuracy and direction are fixed values, not taken from the fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(15.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

}
