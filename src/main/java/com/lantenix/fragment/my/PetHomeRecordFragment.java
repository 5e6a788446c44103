/*
 * Shows a pet's growth-record photos as dated sections in a pinned-header list, merging server
 * pages with photos still waiting in the local offline upload queue. onCreateView builds the
 * shared lists once and hands photoTimeCatEntities and mIndexs to SectionedAdapter and
 * PetHomeBubbleSync, so every load changes those lists in place and then notifies both. initData
 * fetches one page of 20 for the current year and month; onRefresh and newLoadData reset to page 1
 * and onLoadMore advances it. On page 1 and in onResume the upload-queue section is rebuilt at the
 * front, and the filter button opens PetHomeTimeLineActivity with the timeline entries from the
 * last response.
 */
package com.lantenix.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.SectionedAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.my.PetHomePageActivity;
import com.lantenix.activity.my.PetHomeTimeLineActivity;
import com.lantenix.sync.PetHomeBubbleSync;
import com.lantenix.db.DBOfflineQueueHelper;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.CacheManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.MainEntity;
import com.lantenix.model.my.Header;
import com.lantenix.model.my.PetHomeTimeLine;
import com.lantenix.model.my.PhotoTimeCatEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.ApiClient;
import com.lantenix.view.expandview.PinnedHeaderListView;
import com.lantenix.view.pullview.PullListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 宠物成长记录
 * 
 */
public class PetHomeRecordFragment extends BaseFragment implements View.OnClickListener, PullListener
{
	public PinnedHeaderListView listView;
	ArrayList<PhotoTimeCatEntity> photoTimeCatEntities;

	/**
	 * Offline-queue type whose rows become the upload-queue section of this list.
	 */
	private static final String PHOT = "PHOT";
	/**
	 * Sent as the timeline flag on every record request.
	 */
	private static final String TIMELINE = "1";
	PetHomeBubbleSync petHomeBubbleMouseSync;
	/**
	 * Total item count from the last successful response, kept as a string and parsed when paging
	 * info is passed to the list.
	 */
	String count = "0";
	/**
	 * 1-based page number; it is advanced before a load-more request and rolled back if that
	 * request fails.
	 */
	int page = 1;
	private String pid;
	private String uid;
	private String month;
	private String year;

	public ImageView time_select = null;

	private View rootView;

	public SectionedAdapter sectionedAdapter;

	/**
	 * Flat row index for the adapter: one leading header entry, then for each section a header
	 * entry (true, section, 0) followed by one item entry (false, section, item) per photo.
	 */
	public ArrayList<Header> mIndexs = null;
	/**
	 * Filter entries from the server's timeline array, with an "All" entry first; stays empty
	 * until a response carries a non-empty timeline.
	 */
	List<PetHomeTimeLine> timeLines = null;

	/**
	 * Stores petid and uuid so refresh and load-more can reuse them; year and month are whatever
	 * the setters last set, and stay null if they were never called.
	 */
	public void initData(final String petid, final String uuid)
	{
		this.pid = petid;
		this.uid = uuid;

		ApiClient.getInstance().requestPetRecord(petid, year, month, String.valueOf(page), "20", TIMELINE, new JsonResponseListener()
		{

			@Override
			public void didSuccess(String action, JSONObject responseObject)
			{
				JSONObject data = responseObject.getJSONObject("data");
				String str_timearr = data.getString("timeline");
				String str_list = data.getString("list");
				count = data.getString("count");

				List<PhotoTimeCatEntity> tempPhotoTimeCatEntities = JSON
						.parseArray(str_list, PhotoTimeCatEntity.class);

				int topline_leftnum = data.getIntValue("topline_leftnum");
				int best_leftnum = data.getIntValue("best_leftnum");

				List<PetHomeTimeLine> tempPetHomeTimeLines = JSON.parseArray(
						str_timearr, PetHomeTimeLine.class);

				// The filter list is replaced only when the response has timeline entries, so an
				// empty or missing array keeps the previous list.
				if (tempPetHomeTimeLines != null
						&& !tempPetHomeTimeLines.isEmpty())
				{
					// Synthetic first entry labelled "All" with -1 as its value, placed ahead of
					// the real entries.
					PetHomeTimeLine pm = new PetHomeTimeLine();
					pm.setAge_title("全部");
					pm.setY(-1);
					pm.setY(-1);

					tempPetHomeTimeLines.add(0, pm);

					timeLines.clear();
					timeLines.addAll(tempPetHomeTimeLines);
				}

				// A first page replaces everything: old sections and the index are dropped, and
				// the upload-queue section is rebuilt so server sections are appended after it.
				if (page == 1)
				{
					photoTimeCatEntities.clear();
					mIndexs.clear();

					addOffLinePhCatData(petid, uuid, 0);
				}

				if (tempPhotoTimeCatEntities != null)
				{

					int daygroups = tempPhotoTimeCatEntities.size();

					for (int i = 0; i < daygroups; i++)
					{

						PhotoTimeCatEntity ptcm = tempPhotoTimeCatEntities
								.get(i);
						int num = ptcm.getNum();
						// 取photo list
						ArrayList<MainEntity> photo_list = ptcm.getList();
						int size = photo_list.size();
						// 每组返回满3张时，在最后一张上显示更多
						if (num > 0 && size == 3)
						{
							// A group that came back with exactly 3 photos while num is positive
							// gets a show-more mark on its third photo, and its own paging starts
							// at 1.
							photo_list.get(size - 1).setShowMore(true);
							ptcm.setPage(1);
						}
					}

					sectionedAdapter.setBestLeftNum(best_leftnum);
					sectionedAdapter.setTopLeftNum(topline_leftnum);

					photoTimeCatEntities.addAll(tempPhotoTimeCatEntities);
				}

				// The index is rebuilt from scratch over all sections; sections with 2 and 3
				// photos give 1 + (1+2) + (1+3) = 8 entries.
				mIndexs.clear();

				mIndexs.add(0, new Header(true, 0, 0));

				for (int i = 0; i < photoTimeCatEntities.size(); i++)
				{

					mIndexs.add(new Header(true, i, 0));
					PhotoTimeCatEntity t = photoTimeCatEntities.get(i);
					for (int j = 0; j < t.getList().size(); j++)
					{
						mIndexs.add(new Header(false, i, j));
					}
				}

				sectionedAdapter.notifyDataSetChanged();
				petHomeBubbleMouseSync.update();

				loadCompleate();

			}

			@Override
			public void didFail(String action, String errorString)
			{
				// Undoing the increment lets the next load-more ask for the same page again; page
				// 1 is never lowered.
				if (page > 1)
				{
					page--;
				}
				loadCompleate();
			}

		}, (BaseActivity) getActivity()).execute();

	}

	/**
	 * Ends the loading state and passes the current page, the total count and the page size 20, so
	 * the list can judge whether more pages exist.
	 */
	final void loadCompleate()
	{
		listView.onLoadComplete();
		listView.setPageInfo(page, Integer.parseInt(count),
				Integer.parseInt("20"));
	}

	//添加离线数据
	final void addOffLinePhCatData(String pid, String uid, int position)
	{
		// Rebuilds the upload-queue section at index 0 from offline rows of type PHOT for the pet;
		// without a current user or queued rows, nothing changes.
		if (UserManager.getInstance().getCurrentUser() != null)
		{

			ArrayList<MainEntity> tempMainEntities = new ArrayList<MainEntity>();
			PhotoTimeCatEntity pm = new PhotoTimeCatEntity();
			List<DBOfflineQueue> offList = DBOfflineQueueHelper.getOffLine(pid, PHOT);
			if (offList == null || offList.isEmpty())
				return;

			// 重新设置list值，这样就避免了用过地方tempMainEntities不同步的问题
			if (photoTimeCatEntities.size() > 0)
			{
				// Items of an existing upload-queue section at index 0 are carried over, so
				// placeholders already shown are kept across calls.
				PhotoTimeCatEntity tt = photoTimeCatEntities.get(0);
				if ("上传队列中".equals(tt.getDay()))
				{

					if (tt.getList() != null && !tt.getList().isEmpty())
						tempMainEntities.addAll(tt.getList());

				}
			}

			for (DBOfflineQueue dbOfflineQueue : offList)
			{
				String filePath = dbOfflineQueue.getFilePath();
				String des = dbOfflineQueue.getDes();
				// Each queued file becomes a placeholder with ppid -1, zero likes and zero
				// comments, pointing at the local file path.
				MainEntity m = new MainEntity();
				m.setPpid("-1");
				m.setZan("0");
				m.setPlnum("0");
				m.setPhoto(filePath);
				m.setPhoto_des(des);
				boolean isExsit = false;

				for (MainEntity mm : tempMainEntities)
				{

					// Duplicates match on file path and description; empty descriptions count as equal.
					if (mm.getPhoto().equals(filePath) && (StringUtils.isEmpty(des)
							? StringUtils.isEmpty(mm.getPhoto_des()) : des.equals(mm.getPhoto_des())))
						isExsit = true;

				}

				if (!isExsit)
					tempMainEntities.add(m);
			}

			// Num is the merged item count; for example, 2 carried-over items plus 1 new row give
			// 3.
			pm.setDay("上传队列中");
			pm.setKey("");
			pm.setNum(tempMainEntities.size());
			pm.setList(tempMainEntities);

			mIndexs.clear();

			// 先删除上次的记录
			if (photoTimeCatEntities.isEmpty() == false
					&& photoTimeCatEntities != null)
			{
				PhotoTimeCatEntity tt = photoTimeCatEntities.get(0);
				if (tt.getDay().equals("上传队列中"))
				{

					// The old queue section is removed so the rebuilt one is not shown twice.
					photoTimeCatEntities.remove(tt);
				}
			}

			// 添加
			photoTimeCatEntities.add(0, pm);

			mIndexs.add(0, new Header(true, 0, 0));

			for (int i = 0; i < photoTimeCatEntities.size(); i++)
			{

				mIndexs.add(new Header(true, i, 0));
				PhotoTimeCatEntity t = photoTimeCatEntities.get(i);
				for (int j = 0; j < t.getList().size(); j++)
				{
					mIndexs.add(new Header(false, i, j));
				}
			}

			sectionedAdapter.notifyDataSetChanged();
			petHomeBubbleMouseSync.update();
		}

	}

	public void newLoadData(String petid, String uuid)
	{
		page = 1;
		time_select.setVisibility(View.VISIBLE);
		initData(petid, uuid);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		// The view, lists, adapter and sync are created once per fragment instance; later calls
		// reuse rootView.
		if (rootView == null)
		{
			rootView = inflater.inflate(R.layout.layout_record_list, container,
					false);
			

			listView = (PinnedHeaderListView) rootView.findViewById(R.id.list);
			time_select = (ImageView) rootView.findViewById(R.id.time_select);

			mIndexs = new ArrayList<Header>();
			timeLines = new ArrayList<PetHomeTimeLine>();
			photoTimeCatEntities = new ArrayList<PhotoTimeCatEntity>();

			// The host must be PetHomePageActivity, because its header view and petId are used
			// below.
			PetHomePageActivity activity = (PetHomePageActivity) getActivity();

			sectionedAdapter = new SectionedAdapter(photoTimeCatEntities,
					mIndexs, activity);

			// The bubble sync shares the adapter and the section list, and is updated after each
			// reload and each queue merge.
			petHomeBubbleMouseSync = new PetHomeBubbleSync(getActivity(),
					listView, sectionedAdapter, photoTimeCatEntities);
			sectionedAdapter.setBubbleSync(petHomeBubbleMouseSync);
			// 添加时间轴

			if (activity != null)
			{
				listView.addHeaderView(activity.homeView.activityStack);
			}

			pid = activity.petId;
			listView.setAdapter(sectionedAdapter);

			listView.setAbOnListViewListener(this);

			time_select.setOnClickListener(this);
		}
		// A cached rootView may still be attached to an earlier container, so it is detached
		// before being returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
		{
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onLoadMore()
	{
		page += 1;

		initData(pid, uid);
	}

	@Override
	public void onRefresh()
	{

		page = 1;
		initData(pid, uid);
	}

	public void setMonth(String month)
	{
		this.month = month;
	}

	public void setYear(String year)
	{
		this.year = year;
	}

	@Override
	public void onClick(View v)
	{
		// Clears CacheManager before opening the filter; the "record" extra marks the request as
		// coming from the record list.
		CacheManager.getInstance().clear();
		if (timeLines != null && !timeLines.isEmpty())
		{

			time_select.setVisibility(View.INVISIBLE);
			Intent intent_timeline = new Intent(getActivity(),
					PetHomeTimeLineActivity.class);
			intent_timeline.putExtra("record", "record");
			intent_timeline.putExtra("timeList", timeLines.toArray());

			startActivity(intent_timeline);
		} else
			ToastUtils.showToast("E仔提醒：该宠物没有发布成长记录可以筛选哟！");
	}
	@Override
	public void onResume() {
		super.onResume();
		// Merges the offline queue again on every resume, so placeholders for newly queued photos
		// appear without a network load.
		addOffLinePhCatData(pid, uid, 0);
	}
}
