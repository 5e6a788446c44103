/*
 * Shows a pet's story entries in a pull-to-refresh list, combining server pages with placeholders
 * for photos still in the local offline upload queue. onCreateView creates mainEntities and
 * PetHomeStoryAdapter once and adds queued entries before any request is made. initData fetches
 * one page of 20 for the set year and month, then appends or replaces rows, strips every
 * placeholder and re-adds the queue, so placeholders stay at the top without duplicates. onRefresh
 * and newLoadData reset to page 1, onLoadMore advances it, and tapping an entry opens
 * StoryContentActivity unless it is still a placeholder.
 */
package com.lantenix.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.home.PetHomeStoryAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.my.PetHomePageActivity;
import com.lantenix.activity.my.PetHomeTimeLineActivity;
import com.lantenix.activity.story.StoryContentActivity;
import com.lantenix.db.DBOfflineQueueHelper;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.UserManager;
import com.lantenix.model.MainEntity;
import com.lantenix.model.my.PetHomeTimeLine;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.ApiClient;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 宠物故事
 * 
 */
public class PetHomeStoryFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, PullListener
{
	public CCListView list_story;

	PetHomeStoryAdapter petHomeAdapter;
	ArrayList<MainEntity> mainEntities;
	/**
	 * Used both as the request type and as the offline-queue type that is read.
	 */
	private static final String TYPE = "ALBUM";
	private static final String TIMELINE = "1";
	String count = "0";
	int page = 1;
	private String pid;
	private String month;
	private String year;

	List<PetHomeTimeLine> timeLines = null;
	public ImageView time_select = null;

	private View rootView;

	/**
	 * Prepends one placeholder with ppid -1 per queued ALBUM row; inserting each at index 0
	 * reverses queue order, so rows A, B make the list start B, A. Count grows by the number of
	 * rows, for example 18 plus 2 gives 20, so paging includes them. No duplicate check is made
	 * here; initData removes earlier placeholders before calling this.
	 */
	final void addOffLineData(String pid)
	{
		if (UserManager.getInstance().getCurrentUser() == null)
		{
			return;
		}

		List<DBOfflineQueue> offList = DBOfflineQueueHelper.getOffLine(pid, TYPE);

		if (offList == null || offList.isEmpty())
			return;

		for (DBOfflineQueue dbOfflineQueue : offList)
		{
			String filePath = dbOfflineQueue.getFilePath();
			String des = dbOfflineQueue.getDes();

			MainEntity m = new MainEntity();
			m.setPpid("-1");
			m.setZan("0");
			m.setPlnum("0");
			m.setPhoto(filePath);
			m.setPhoto_des(des);

			mainEntities.add(0, m);

		}

		petHomeAdapter.notifyDataSetChanged();
		count = (Integer.parseInt(count) + offList.size()) + "";
	}

	/**
	 * Passes the page, the total count and the page size 20 to the list so it can judge whether
	 * more pages remain.
	 */
	final void loadCompleate()
	{
		list_story.onLoadComplete();
		list_story.setPageInfo(page, Integer.parseInt(count),
				Integer.parseInt("20"));
	}

	/**
	 * Stores petid for refresh and load-more, then requests page `page`.
	 */
	public void initData(final String petid)
	{
		this.pid = petid;

		ApiClient.getInstance().requestPetStory(petid, year, month,
				String.valueOf(page), "20", TYPE, TIMELINE,
				new JsonResponseListener()
				{

					@Override
					public void didSuccess(String action,
							JSONObject responseObject)
					{
						JSONObject data = responseObject.getJSONObject("data");

						String str_list = data.getString("list");

						String str_timearr = data.getString("timeline");
						count = data.getString("count");
						List<MainEntity> arrayList = JSON.parseArray(str_list,
								MainEntity.class);

						List<PetHomeTimeLine> tempPetHomeTimeLines = JSON
								.parseArray(str_timearr, PetHomeTimeLine.class);

						// As in the record list, the filter entries are replaced only for a
						// non-empty timeline, with an "All" entry first.
						if (tempPetHomeTimeLines != null
								&& !tempPetHomeTimeLines.isEmpty())
						{
							PetHomeTimeLine pm = new PetHomeTimeLine();
							pm.setAge_title("全部");
							pm.setY(-1);
							pm.setY(-1);
							tempPetHomeTimeLines.add(0, pm);
							timeLines.clear();
							timeLines.addAll(tempPetHomeTimeLines);

						}

						// Rows are cleared for page 1 only when the response carries rows;
						// otherwise the current list is kept as it is.
						if (arrayList != null && !arrayList.isEmpty())
						{

							if (page == 1)
							{
								mainEntities.clear();
							}
							mainEntities.addAll(arrayList);

						}

						// Walking backwards keeps the later indexes valid while each removal drops
						// a placeholder.
						for (int i = mainEntities.size() - 1; i >= 0; i--)
						{
							if ("-1".equals(mainEntities.get(i).getPpid()))
							{
								mainEntities.remove(i);
							}
						}

						// 添加离线数据
						addOffLineData(petid);

						petHomeAdapter.notifyDataSetChanged();

						loadCompleate();
					}

					@Override
					public void didFail(String action, String errorString)
					{
						// Rolls back the page increment so the next load-more retries the same
						// page.
						if (page > 1)
						{
							page--;
						}
						loadCompleate();
					}

				}, (BaseActivity) getActivity()).execute();

	}

	public void newLoadData(String petid)
	{
		page = 1;
		time_select.setVisibility(View.VISIBLE);
		initData(petid);
	}

	/**
	 * 如果不是没有上传图片，则进入评论回复
	 * 
	 * @param position
	 *            位置
	 */
	public void goToActivity(int position)
	{
		if (!mainEntities.isEmpty())
		{
			MainEntity mainEntity = mainEntities.get(position);
			// Placeholders with ppid -1 have no server entry yet, so only a toast is shown.
			if ("-1".equals(mainEntity.getPpid()))
			{
				ToastUtils.showToast("还在上传中，请稍后操作！");
			} else
			{
				Intent intent = new Intent(getActivity(),
						StoryContentActivity.class);
				// Position is the index in mainEntities after the header rows have been
				// subtracted, not the list row.
				intent.putExtra("ppid", mainEntity.ppid);
				intent.putExtra("photo", mainEntity.photo);
				intent.putExtra("position", position);

				startActivity(intent);

			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The views, lists and adapter are created once; later calls reuse rootView.
		if (rootView == null)
		{
			rootView = inflater.inflate(R.layout.layout_story_list, container,
					false);
			
			list_story = (CCListView) rootView
					.findViewById(R.id.list_story);
			time_select = (ImageView) rootView.findViewById(R.id.time_select);

			mainEntities = new ArrayList<MainEntity>();
			timeLines = new ArrayList<PetHomeTimeLine>();

			petHomeAdapter = new PetHomeStoryAdapter(getActivity(),
					mainEntities);

			// 添加时间轴
			PetHomePageActivity activity = (PetHomePageActivity) getActivity();

			if (activity != null)
			{
				list_story.addHeaderView(activity.homeView.activityStack);
			}

			// Queued entries are shown from local data at once, before any server page arrives;
			// petId comes from the host, which must be PetHomePageActivity.
			list_story.setAdapter(petHomeAdapter);
			// 添加离线数据
			addOffLineData(activity.petId);


			list_story.setAbOnListViewListener(this);
			list_story.setOnItemClickListener(this);
			time_select.setOnClickListener(this);

		}
		// Detaches the cached view from any earlier parent so it can be added again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
		{
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Header and footer rows are ignored and never open an entry.
		int index = position - list_story.getHeaderViewsCount();
		if (index < 0 || index >= mainEntities.size())
			return;
		goToActivity(index);

	}

	@Override
	public void onLoadMore()
	{
		page += 1;
		initData(pid);

	}

	@Override
	public void onRefresh()
	{
		page = 1;
		initData(pid);
	}

	@Override
	public void onClick(View v)
	{
		// Unlike the record list, this does not clear CacheManager and sends no "record" extra.
		if (timeLines != null && !timeLines.isEmpty())
		{

			time_select.setVisibility(View.INVISIBLE);
			Intent intent_timeline = new Intent(getActivity(),
					PetHomeTimeLineActivity.class);
			intent_timeline.putExtra("timeList", timeLines.toArray());

			startActivity(intent_timeline);
		} else
			ToastUtils.showToast("E仔提醒：该宠物没有发布故事可以筛选哟！");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Shows the filter button again, since onClick hides it when the timeline screen opens.
		time_select.setVisibility(View.VISIBLE);
	}
	public void setMonth(String month)
	{
		this.month = month;
	}

	public void setYear(String year)
	{
		this.year = year;
	}
}
