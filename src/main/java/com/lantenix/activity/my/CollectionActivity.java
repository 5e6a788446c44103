/*
 * Shows the user's collected items in a swipeable pull list, fetched page by page, and handles
 * like toggles on its rows. onCreate connects the public mainEntities list to CollectionAdapter
 * and requests the first page through loadList. The callback and listener objects receive this
 * activity so they can reach its fields. praise sends one request per row, tagged with that row's
 * position, and handleResult applies the server's answer to the same row.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.CollectionAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.main.MainActivity;
import com.lantenix.popup.TagPopupMenu;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.MainEntity;
import com.lantenix.model.PriseEntity;
import com.lantenix.model.TagEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.AppUpdateRequest;
import com.lantenix.net.api.CommentApi;
import com.lantenix.view.pullview.PullListener;
import com.lantenix.view.swipe.SwipeListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class CollectionActivity extends BaseActivity implements View.OnClickListener {

	static final String TAG = CollectionActivity.class.getSimpleName();// 日志

	ImageView rightButton;

	/**
	 * page, start and pageSize are sent as strings by loadList; set them before calling it to
	 * choose which slice is fetched.
	 */
	public int page = 1;

	int start = 0;

	int pageSize = 10;

	@ViewInject(value = R.id.list_connection)
	SwipeListView listView;

	public ArrayList<MainEntity> mainEntities;
	public CollectionAdapter adapter;

	ArrayList<TagEntity> tags;

	private void initSwipeListener() {
		listView.setSwipeListViewListener(new SwipeItemListener(this));
	}

	/**
	 * The tag list is kept in the field, so selection flags set on its entries persist between
	 * openings; "全部" starts as the selected tag.
	 */
	final void showTagMenu() {
		if (tags == null) {
			tags = new ArrayList<TagEntity>();
			TagEntity allTag = new TagEntity("0", "全部");
			allTag.setIsSelected(true);
			TagEntity photoTag = new TagEntity("1", "照片");
			TagEntity storyTag = new TagEntity("2", "故事");
			tags.add(allTag);
			tags.add(photoTag);
			tags.add(storyTag);
		}
		TagPopupMenu tagPopupMenu = new TagPopupMenu(navBar, this, tags, 2);
		tagPopupMenu.showAsDropDown(navBar.getRightLayout(), 0, 0);
		tagPopupMenu.setOnItemSelectListener(new TagSelectListener(this));
	}

	/**
	 * Expects a PriseEntity whose position still indexes mainEntities; any other result type
	 * throws ClassCastException.
	 */
	@Override
	public void handleResult(Object result) {
		super.handleResult(result);

		PriseEntity priseEntity = (PriseEntity) result;
		MainEntity mainEntity = mainEntities.get(priseEntity.position);

		// The like count is parsed as an int, so a non-numeric value throws NumberFormatException.
		int zanCount = Integer.parseInt(mainEntity.getZan());

		// On "1", the row's like state is flipped and the count changes by one. Example: zan "5"
		// with iszan "1" becomes iszan "0" and zan "4". Otherwise the unchanged entity is passed
		// to MainActivity, if it is open.
		if ("1".equals(priseEntity.sucOrFail)) {
			if ("1".equals(mainEntity.getIszan())) {
				mainEntity.setIszan("0");
				zanCount--;
			} else {
				mainEntity.setIszan("1");
				zanCount++;
			}
			mainEntity.setZan("" + zanCount);
		} else {
			MainActivity mainActivity = (MainActivity) ActivityManager.getInstance().getActivity(MainActivity.class);

			if (mainActivity != null) {
				mainActivity.updateEntityStats(mainEntity);
			}
		}
	}

	public void praise(int position) {
		// Any failure, including a position out of range, is swallowed and no request is sent.
		try {
			MainEntity mainEntity = mainEntities.get(position);
			NetRequest request = CommentApi.getInstance().praise(mainEntity.getPpid(),
					new PraiseCallback(this, position), this);
			RequestManager.getInstance().addRequest(request);
		} catch (Exception e) {

		}
	}

	public void loadList() {
		NetRequest request = AppUpdateRequest.getInstance().loadCollections(start + "", page + "", pageSize + "",
				new CollectionCallback(this), this);
		RequestManager.getInstance().addRequest(request);
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * A field initializer, so it exists before onCreate registers it with the list.
	 */
	PullListener refreshListener = new CollectionRefreshListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_collection);
		navBar = setupNavBar();
		navBar.setTitleText("我的收藏");
		navBar.setLogo(R.drawable.drop_back);
		mainEntities = new ArrayList<MainEntity>();
		// The adapter shares the same list instance, so filling mainEntities and notifying the
		// adapter updates the rows.
		adapter = new CollectionAdapter(this, mainEntities, getBitmapUtils(), listView);
		adapter.setActivity(this);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(refreshListener);
		rightButton = addRightImageButton(R.drawable.drop_right_btn_friend);
		rightButton.setOnClickListener(new CollectionRightClickListener(this));
		// The first page is requested before the swipe listener is attached.
		loadList();
		initSwipeListener();
	}

}
