/*
 * Shows one pet's home page, with a header of avatar, stats, medals and partner button above two
 * switchable lists: a photo timeline in a pinned-section list and a story/album list. onCreate
 * must build the header and adapters (initHeadView) before loadPetAndTab binds the intent's pet
 * and starts requests, and only then are listeners attached. The field listType drives the whole
 * screen: it picks which list is visible, which page counter moves, and whether loadTimeline asks
 * ApiClient for the album list or the photo timeline. For the logged-in owner, entries still in
 * the offline upload queue are put at the front of the current list.
 */
package com.lantenix.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.MenuAdapter;
import com.lantenix.adapter.SectionedAdapter;
import com.lantenix.adapter.home.PetHomeStoryAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.main.MainActivity;
import com.lantenix.activity.main.PetFriendsListActivity;
import com.lantenix.activity.main.ZanListActivity;
import com.lantenix.activity.story.StoryContentActivity;
import com.lantenix.db.DBOfflineQueueHelper;
import com.lantenix.db.DBPetHelper;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.MainEntity;
import com.lantenix.model.MenuItem;
import com.lantenix.model.PriseEntity;
import com.lantenix.model.my.Header;
import com.lantenix.model.my.MedalEntity;
import com.lantenix.model.my.PetHomeTimeLine;
import com.lantenix.model.my.PhotoTimeCatEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.net.api.ApiClient;
import com.lantenix.popup.MenuSelectListener;
import com.lantenix.popup.PetMorePopup;
import com.lantenix.view.CCBtnPartner;
import com.lantenix.view.CCHeadImageView;
import com.lantenix.view.expandview.PinnedHeaderListView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetHomeActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, MenuSelectListener, PullListener {

	PinnedHeaderListView pinnedListView;
	ImageView rightButton;
	public DBPetEntity petEntity;
	private CCHeadImageView headImage;
	private LinearLayout medalLayout;
	private CCBtnPartner partnerButton;
	ArrayList<PhotoTimeCatEntity> photoTimeCats;
	ArrayList<MainEntity> mainEntities;
	public SectionedAdapter pinnedAdapter;
	/**
	 * Section headers handed to SectionedAdapter; the adapter holds this same list instance, so it
	 * must not be reassigned.
	 */
	ArrayList<Header> photoIndexs = new ArrayList<Header>();
	PetHomeStoryAdapter storyAdapter;
	private String ownerUid;
	private String subjectUid;
	public ImageView bgImage;
	public ImageView sexImage;

	public TextView infoTextView;
	public TextView nickText;
	public TextView relativeTab;
	public TextView friendsTab;
	public TextView healthInfoTab;
	public TextView friendNumText;
	public TextView priseText;
	public TextView moreText;
	public TextView infoText;
	String offlineCountText;

	private String albumId;
	private String albumName;
	public BitmapUtils bitmapUtils;
	String listKey;
	String listType;
	@ViewInject(R.id.time_select)
	ImageView timeSelectView;
	/**
	 * Time-filter entries keyed by listType; the time-select icon works only when this map has an
	 * entry for the current tab.
	 */
	HashMap<String, List<PetHomeTimeLine>> timeLineMap = null;
	@ViewInject(R.id.list_story)
	CCListView storyList;
	/**
	 * Page number sent with the next request; updatePageIndex copies it from photoPage or
	 * storyPage, so the two tabs page independently.
	 */
	int pageIndex = 1;

	private PetMorePopup moreMenu;
	PetReceiver petReceiver;
	private int photoPage = 1;
	private int storyPage = 1;

	/**
	 * Builds the two-line tab label: the number in bold orange, a line break, then the label text,
	 * e.g. "12" and the story label give a bold "12" above that label, ready for Html.fromHtml.
	 */
	private String buildHighlightHtml(String numString, String typeName) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<font color=\"#ff6c00\" style=\"font-weight:bold\">")
				.append(numString).append("</font>").append("<br/>")
				.append(typeName);
		return buffer.toString();
	}

	/**
	 * Reads the pet id and friend count from a JSON result and stores the count through
	 * DBPetHelper; an empty count is skipped, but a non-numeric one makes Integer.parseInt throw.
	 */
	private void updatePetFriendCount(JSONObject result) {
		String mypid = result.getString("mypid");
		String fnum = result.getString("fnum");
		if (!StringUtils.isEmpty(fnum)) {
			DBPetHelper.updateUserPetList(mypid, Integer.parseInt(fnum));
		}
	}

	/**
	 * Only when the viewer is logged in and owns this pet, wraps each queued offline upload as a
	 * placeholder entry and puts them all in one section at the front of photoTimeCats.
	 */
	void addOfflineToPhotos(DBPetEntity pet) {
		if (isUserLoggedIn() && UserManager.getInstance().getUser() != null
				&& pet != null) {
			if (UserManager.getInstance().getUser().uid.equals(pet.getUid())) {
				ArrayList<MainEntity> mainEntities = new ArrayList<MainEntity>();
				PhotoTimeCatEntity photoTimeCatEntity = new PhotoTimeCatEntity();
				List<DBOfflineQueue> offLine = DBOfflineQueueHelper
						.getOffLine(pet.getPid(), listType);
				if (offLine != null && !offLine.isEmpty()) {
					for (DBOfflineQueue queue : offLine) {
						String filePath = queue.getFilePath();
						String des = queue.getDes();
						MainEntity entity = new MainEntity();
						// A ppid of "-1" marks the entry as not yet uploaded; openStoryDetail
						// checks for it and shows a toast instead of opening details.
						entity.setPpid("-1");
						entity.setZan("0");
						entity.setPlnum("0");
						entity.setPhoto(filePath);
						entity.setPhoto_des(des);
						mainEntities.add(entity);
					}
					// The section is added only when the queue has at least one item, so an empty
					// queue adds no empty header.
					photoTimeCatEntity.setDay("上传队列中");
					photoTimeCatEntity.setKey("");
					photoTimeCatEntity.setNum(mainEntities.size());
					photoTimeCatEntity.setList(mainEntities);
					photoTimeCats.add(0, photoTimeCatEntity);
				}
			}
		}
	}

	/**
	 * Fills the header views from a pet record; type 0 also sets the sex icon, so callers passing
	 * any other type leave that icon as it was.
	 */
	private void bindPetInfo(DBPetEntity pet, int type) {
		String photo = pet.getPhoto();
		String petname = pet.getPetname();
		String age = pet.getAge();
		String type_name = pet.getType_name();
		String zan = pet.getZan();
		int fnum = pet.getFnum();
		String picnum = pet.getPicnum();
		String storynum = pet.getStorynum();
		StringBuffer sbPhoto = new StringBuffer(photo);
		String banner = pet.getBanner();
		int new_friend_num = pet.getNew_friend_num();
		// The avatar URL is the pet photo plus a fixed size suffix, e.g. "p1" becomes
		// "p1-100-100-c.jpg".
		bitmapUtils.display(headImage.getHeadView(), sbPhoto.append(
				"-100-100-c.jpg").toString());
		DensityUtils.showUserLevel(pet.getUser_level(), this,
				headImage.getLevView());
		nickText.setText(petname);
		StringBuffer sbInfo = new StringBuffer(age);
		sbInfo.append("  ").append(type_name);
		infoTextView.setText(sbInfo.toString());
		// The photo tab (tagged "PHOT") shows the picture count and the album tab (tagged "ALBUM")
		// shows the story count.
		friendsTab.setText(Html.fromHtml(buildHighlightHtml(picnum, "成长")));
		relativeTab.setText(Html.fromHtml(buildHighlightHtml(storynum, "故事")));
		updateFriendCount(fnum, new_friend_num);
		priseText.setText(Html.fromHtml(buildHighlightHtml(zan, "赞")));
		// The banner is loaded only when present, so the layout's default background stays
		// otherwise.
		if (!StringUtils.isEmpty(banner)) {
			bitmapUtils.display(bgImage, banner);
		}
		if (type == 0) {
			String sex = pet.getSex();
			// Only "1" selects the male icon; any other value, null included, shows the female
			// icon.
			if ("1".equals(sex)) {
				sexImage.setImageDrawable(getResources().getDrawable(
						R.drawable.male_img));
			} else {
				sexImage.setImageDrawable(getResources().getDrawable(
						R.drawable.fmale_img));
			}
		}
		ArrayList<MedalEntity> medalEntities = pet.getMedalEntities();
		// Medals are added only when the list is non-empty; showMedals appends views without
		// clearing medalLayout first.
		if (medalEntities != null && !medalEntities.isEmpty()) {
			showMedals(medalEntities);
		}
	}

	/**
	 * List-tab counterpart of addOfflineToPhotos: each queued upload becomes a placeholder entry
	 * inserted at index 0 of the given list, so later queue items end up ahead of earlier ones.
	 */
	private void addOfflineToList(DBPetEntity pet,
			ArrayList<MainEntity> offlineEnties) {
		if (isUserLoggedIn() && UserManager.getInstance().getUser() != null
				&& UserManager.getInstance().getUser().uid.equals(pet.getUid())) {
			List<DBOfflineQueue> offLine = DBOfflineQueueHelper.getOffLine(
					pet.getPid(), listType);
			if (offLine != null && !offLine.isEmpty()) {
				for (DBOfflineQueue queue : offLine) {
					String filePath = queue.getFilePath();
					String des = queue.getDes();
					MainEntity entity = new MainEntity();
					entity.setPpid("-1");
					entity.setZan("0");
					entity.setPlnum("0");
					entity.setPhoto(filePath);
					entity.setPhoto_des(des);
					offlineEnties.add(0, entity);
				}
				// Appends the queue size to offlineCountText after each non-empty load.
				offlineCountText = new StringBuilder(
						String.valueOf(offlineCountText)).append(
						offLine.size()).toString();
			}
		}
	}

	/**
	 * Adds one 25dp square icon with a 5dp right margin per medal; the check on index stops after
	 * six icons, since index values 0 through 5 pass.
	 */
	private void showMedals(ArrayList<MedalEntity> medalEntities) {
		int imageSize = DensityUtils.dipToPx(this, 25f);
		int marginRight = DensityUtils.dipToPx(this, 5f);
		// One LayoutParams object is shared by every icon, so all of them get the same size and
		// margin.
		LayoutParams layoutParams = new LayoutParams(imageSize, imageSize);
		layoutParams.setMargins(0, 0, marginRight, 0);
		int index = 0;
		for (MedalEntity entity : medalEntities) {
			if (index > 5) {
				break;
			}
			index++;
			String image = entity.getImage();
			ImageView subImageView = new ImageView(this);
			subImageView.setLayoutParams(layoutParams);
			bitmapUtils.display(subImageView, image);
			medalLayout.addView(subImageView);
		}
	}

	/**
	 * A refresh resets the page counter of the current tab to 1 and a load-more increments it; any
	 * listType other than "PHOT", "ALBUM" included, uses storyPage.
	 */
	private void updatePageIndex(boolean isRefresh) {
		if ("PHOT".equals(listType)) {
			if (isRefresh) {
				this.photoPage = 1;
			} else {
				this.photoPage++;
			}
			this.pageIndex = this.photoPage;
		} else {
			if (isRefresh) {
				this.storyPage = 1;
			} else {
				this.storyPage++;
			}
			this.pageIndex = this.storyPage;
		}
	}

	/**
	 * Sends the request for the current page with a page size of "20"; "ALBUM" goes to the album
	 * list endpoint with albumId and albumName, and every other type goes to the photo timeline.
	 */
	private void loadTimeline(String petId) {
		if ("ALBUM".equals(listType)) {
			ApiClient.getInstance().requestAlbumList(petId, albumId, albumName,
					String.valueOf(pageIndex), "20", listType, "1",
					new AlbumLoadCallback(this), this).start();
		} else {
			ApiClient.getInstance()
					.requestPhotoTimeline(petId, ownerUid, subjectUid,
							String.valueOf(pageIndex), "20", "1",
							new PhotoLoadCallback(this), this).start();
		}
	}

	/**
	 * Inflates the shared header once and adds it to both lists, so each list counts it as a
	 * header row.
	 */
	private void initHeadView() {
		@SuppressLint("InflateParams")
		View view = LayoutInflater.from(this).inflate(
				R.layout.layout_pet_home_head, null);
		bgImage = (ImageView) view.findViewById(R.id.pet_home_bg);
		headImage = (CCHeadImageView) view.findViewById(R.id.pet_head);
		sexImage = (ImageView) view.findViewById(R.id.pet_sex);
		infoTextView = (TextView) view.findViewById(R.id.pet_info);
		nickText = (TextView) view.findViewById(R.id.pet_nick);
		relativeTab = (TextView) view.findViewById(R.id.relative);
		// 照片相册
		friendsTab = (TextView) view.findViewById(R.id.friends);
		healthInfoTab = (TextView) view.findViewById(R.id.health_information);
		int dimension = 60;
		DensityUtils.resizeView(headImage.getHeadView(), this, dimension);
		friendNumText = (TextView) view.findViewById(R.id.friend_num_tv);
		priseText = (TextView) view.findViewById(R.id.prise);
		moreText = (TextView) view.findViewById(R.id.more);
		infoText = (TextView) view.findViewById(R.id.info);
		partnerButton = (CCBtnPartner) view.findViewById(R.id.txt_opration);
		friendsTab.setTag("PHOT");
		relativeTab.setTag("ALBUM");

		// The medal container exists only after the ViewStub is inflated, so the lookup of
		// medal_layout must come after inflate().
		ViewStub medalLayoutStub = (ViewStub) view
				.findViewById(R.id.stub_medal_layout);
		medalLayoutStub.inflate();
		medalLayout = (LinearLayout) view.findViewById(R.id.medal_layout);
		medalLayout.setOnClickListener(this);
		pinnedListView.addHeaderView(view);
		storyList.addHeaderView(view);
		timeLineMap = new HashMap<String, List<PetHomeTimeLine>>();
		mainEntities = new ArrayList<MainEntity>();
		photoTimeCats = new ArrayList<PhotoTimeCatEntity>();
		// The adapters keep references to photoTimeCats and mainEntities; the rest of the class
		// changes those lists in place and calls notifyDataSetChanged instead of creating new
		// adapters.
		pinnedAdapter = new SectionedAdapter(photoTimeCats, photoIndexs, this);
		storyAdapter = new PetHomeStoryAdapter(this, mainEntities);
		pinnedListView.setAdapter(pinnedAdapter);
		storyList.setAdapter(storyAdapter);
		String define = getIntent().getStringExtra("define");
		storyAdapter.setDefine(define);
		storyAdapter.setListView(storyList);
		// Both lists are told they have two header rows; onItemClick subtracts 2 from the position
		// for the same reason.
		pinnedListView.headerCount = 2;
		storyList.headerCount = 2;
	}

	/**
	 * Runs after loadPetAndTab, so tab clicks during the first load are not handled.
	 */
	private void bindListeners() {
		moreText.setOnClickListener(this);
		infoText.setOnClickListener(this);
		friendsTab.setOnClickListener(this);
		relativeTab.setOnClickListener(this);
		timeSelectView.setOnClickListener(this);
		healthInfoTab.setOnClickListener(this);
		priseText.setOnClickListener(this);
		pinnedListView.setAbOnListViewListener(this);
		storyList.setAbOnListViewListener(this);
		storyList.setOnItemClickListener(this);
		partnerButton.setOnClickListener(this);
	}

	/**
	 * Builds the three-entry drop-down (post photo, write story, offline queue) and puts it on the
	 * nav bar; selections go to popItemClickListener.
	 */
	final void showPopMenu() {
		View view = layoutInflater.inflate(R.layout.main_menu_list_pop, null);
		view.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.index_class_pop_bg1));
		ListView popList = (ListView) view.findViewById(R.id.pop_list);
		List<MenuItem> list = new ArrayList<MenuItem>();
		MenuItem photoItem = new MenuItem("发照片");
		MenuItem storyItem = new MenuItem("写故事");
		MenuItem offlineItem = new MenuItem("离线队列");
		list.add(photoItem);
		list.add(storyItem);
		list.add(offlineItem);
		MenuAdapter adapter = new MenuAdapter(this, list,
				R.layout.cell_pop_item, 4);
		popList.setAdapter(adapter);
		navBar.setRightDropDown(view);
		popList.setOnItemClickListener(popItemClickListener);
	}

	/**
	 * Binds the pet passed in the intent, queues a detail request through RequestManager, then
	 * marks the starting tab and loads it.
	 */
	private void loadPetAndTab() {
		Intent intent = getIntent();
		DBPetEntity entity = (DBPetEntity) intent
				.getSerializableExtra("PetInfoEntity");
		bindPetInfo(entity, 0);
		NetRequest request = ApiClient.getInstance().requestPetDetail(entity.getPid(),
				new PetDetailCallback(this), this);
		RequestManager.getInstance().addRequest(request);
		String type = intent.getStringExtra("type");
		String tag;
		// A missing type or "PHOT" opens the photo tab; any other type opens the album tab.
		if (StringUtils.isEmpty(type) || "PHOT".equals(type)) {
			tag = (String) friendsTab.getTag();
			friendsTab.setTextColor(getResources().getColor(
					R.color.font_color_red));
			// The marker tag records that this tab has already been loaded, so onClick does not
			// call selectTab again when the tab is reselected.
			friendsTab.setTag(R.id.friend_tag, "true");
		} else {
			tag = (String) relativeTab.getTag();
			relativeTab.setTextColor(getResources().getColor(
					R.color.font_color_red));
			relativeTab.setTag(R.id.rl_tag, "true");
		}
		selectTab(tag);
		refreshList();
	}

	/**
	 * Shows the list that matches the intent type and refills the offline placeholders; with no
	 * type in the intent, listType and the list visibility stay as selectTab left them.
	 */
	private void refreshList() {
		Intent intent = getIntent();
		DBPetEntity entity = (DBPetEntity) intent
				.getSerializableExtra("PetInfoEntity");
		String type = intent.getStringExtra("type");
		if (!StringUtils.isEmpty(type)) {
			this.listType = type;
			if ("PHOT".equals(type)) {
				storyList.setVisibility(View.GONE);
				pinnedListView.setVisibility(View.VISIBLE);
			} else {
				storyList.setVisibility(View.VISIBLE);
				pinnedListView.setVisibility(View.GONE);
			}
		}
		// mainEntities is cleared on every call, before the offline entries are added back.
		this.mainEntities.clear();
		if (StringUtils.isEmpty(type) || "PHOT".equals(type)) {
			this.addOfflineToPhotos(entity);
			pinnedAdapter.notifyDataSetChanged();
		} else {
			this.addOfflineToList(entity, mainEntities);
			storyAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Maps the relation status to the partner button: "0", "5" and unknown values show the partner
	 * label as type 0, "1" shows the relation name as type 2, and "2" switches to type 1 without
	 * changing the title.
	 */
	final void updateRelationButton() {
		String rlstatus = this.petEntity.getRlstatus();
		String relationTypeName = this.petEntity.getRltypename();
		if ("0".equals(rlstatus)) {
			this.partnerButton.setType(0);
			this.partnerButton.setTextTitle("认伙伴");
		} else if ("5".equals(rlstatus)) {
			this.partnerButton.setType(0);
			this.partnerButton.setTextTitle("认伙伴");
		} else if ("1".equals(rlstatus)) {
			this.partnerButton.setType(2);
			this.partnerButton.setTextTitle(relationTypeName);
		} else if ("2".equals(rlstatus)) {
			this.partnerButton.setType(1);
		} else {
			this.partnerButton.setType(0);
			this.partnerButton.setTextTitle("认伙伴");
		}
	}

	/**
	 * Without login a login prompt appears; a pet id that is empty or "0" cannot be partnered, and
	 * status "3" means the viewer's own pet.
	 */
	private void requestPartner() {
		if (!isUserLoggedIn()) {
			showLoginPrompt("");
		} else if (this.petEntity != null) {
			String pid_b = this.petEntity.getPid();
			if (StringUtils.isEmpty(pid_b) || pid_b.equals("0")) {
				ToastUtils.show("无法认伙伴、对方没有宠物");
			} else {
				if (this.petEntity.getRlstatus().equals("3")) {
					ToastUtils.show("不能自己认自己为伙伴");
					return;
				}
				NetRequest request = null;
				// Status "1" or "2" already links the pets, so changePartner is sent; every other
				// status sends a new applyPartner request. Both pass the logged-in user's current
				// pet as the other side.
				if (!this.petEntity.getRlstatus().equals("2")
						&& !this.petEntity.getRlstatus().equals("1")) {
					request = AddFriendRequest.getInstance().applyPartner(
							this.petEntity.getPid(),
							UserManager.getInstance().getCurrentPet().getPid(),
							new PartnerRequestCallback(this), null, this);
				} else {
					request = AddFriendRequest.getInstance().changePartner(pid_b,
							UserManager.getInstance().getCurrentPet().getPid(),
							new PartnerAddCallback(this), null, this);
				}
				RequestManager.getInstance().addRequest(request);
			}
		}
	}

	/**
	 * Shows the friend total on the partner tab and a badge with the new-friend count only when it
	 * is above zero, e.g. 0 hides the badge and 3 shows "3".
	 */
	public void updateFriendCount(int fnum, int new_friend_num) {
		healthInfoTab.setText(Html.fromHtml(buildHighlightHtml(
				String.valueOf(fnum), "伙伴")));
		if (new_friend_num > 0) {
			friendNumText.setVisibility(View.VISIBLE);
			friendNumText.setText(String.valueOf(new_friend_num));
		} else {
			friendNumText.setVisibility(View.GONE);
		}
	}

	@Override
	public void handleResult(Object result) {
		super.handleResult(result);
		try {
			PriseEntity priseEntity = (PriseEntity) result;
			MainEntity mEntity = null;
			String tlid = priseEntity.tlid;
			// On the photo tab the entry is found by tlid across every section, keeping the last
			// match; on other tabs it is taken by the position the result carries.
			if (listType.equals((String) friendsTab.getTag())) {
				for (PhotoTimeCatEntity photoTimeCat : photoTimeCats) {
					List<MainEntity> list = photoTimeCat.getList();
					for (MainEntity _entity : list) {
						if (tlid.equals(_entity.getTlid())) {
							mEntity = _entity;
						}
					}
				}
			} else {
				mEntity = mainEntities.get(priseEntity.position);
			}
			if (mEntity != null) {
				int zanSize = Integer.parseInt(mEntity.getZan());
				// On success the like state flips and the count follows, e.g. zan "5" with iszan
				// "1" becomes iszan "0" and zan "4"; on failure MainActivity, if it is open, is
				// asked to update that entry.
				if ("1".equals(priseEntity.sucOrFail)) {
					if ("1".equals(mEntity.getIszan())) {
						mEntity.setIszan("0");
						zanSize--;
					} else {
						mEntity.setIszan("1");
						zanSize++;
					}
					mEntity.setZan(new StringBuilder(String.valueOf(zanSize))
							.toString());
				} else {
					MainActivity mainActivity = (MainActivity) ActivityManager
							.getInstance().getActivity(MainActivity.class);
					if (mainActivity != null) {
						mainActivity.updateEntityStats(mEntity);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The position is an index into mainEntities with the two header rows already taken off;
	 * placeholder uploads (ppid "-1") only show a toast.
	 */
	public void openStoryDetail(int position) {
		if (!mainEntities.isEmpty()) {
			MainEntity entity = mainEntities.get(position);
			if ("-1".equals(entity.getPpid())) {
				ToastUtils.show("还在上传中，请稍后操作！");
			} else {
				Intent detailIntent = new Intent(this,
						StoryContentActivity.class);
				detailIntent.putExtra("ppid", entity.ppid);
				detailIntent.putExtra("photo", entity.photo);
				detailIntent.putExtra("position", position);
				startActivity(detailIntent);
			}
		}
	}

	/**
	 * Sets listType, colours the two tabs, and requests the current page for the pet in the
	 * intent; an empty type is treated as the photo tab.
	 */
	public void selectTab(String type) {
		Intent intent = getIntent();
		this.listType = type;
		if (StringUtils.isEmpty(type) || "PHOT".equals(type)) {
			friendsTab.setTextColor(getResources().getColor(
					R.color.font_color_red));
			relativeTab.setTextColor(getResources().getColor(
					R.color.font_color_black));
		} else {
			relativeTab.setTextColor(getResources().getColor(
					R.color.font_color_red));
			friendsTab.setTextColor(getResources().getColor(
					R.color.font_color_black));
		}
		DBPetEntity entity = (DBPetEntity) intent
				.getSerializableExtra("PetInfoEntity");
		loadTimeline(entity.getPid());
	}

	@Override
	public void onMenuSelected(String type) {
		Intent intent = null;
		if (this.petEntity != null) {
			if ("健康".equals(type)) {
				if (UserManager.getInstance().getUser() != null
						&& UserManager.getInstance().getUser().uid.equals(petEntity.getUid())) {
					intent = new Intent(this, HealthManagerActivity.class);
				}
			} else if ("宠物".equals(type)) {
				intent = new Intent(this, PetInfoActivity.class);
				intent.putExtra("dbPetEntity", this.petEntity);
			}
			if (intent != null) {
				intent.putExtra("pid", this.petEntity.getPid());
				startActivity(intent);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_opration:
			requestPartner();
			break;
		case R.id.friends:
			// Each tab branch runs only when switching away from the other tab, so tapping the
			// active tab does nothing.
			if (!"PHOT".equals(listType)) {
				this.listType = (String) friendsTab.getTag();
				friendsTab.setTextColor(getResources().getColor(
						R.color.font_color_red));
				relativeTab.setTextColor(getResources().getColor(
						R.color.font_color_black));
				pinnedListView.setVisibility(View.VISIBLE);
				storyList.setVisibility(View.GONE);
				// selectTab runs only if this tab was not the starting tab marked in
				// loadPetAndTab, so its first page is not requested twice.
				if (friendsTab.getTag(R.id.friend_tag) == null) {
					selectTab(this.listType);
				}
				if (timeLineMap != null && !timeLineMap.isEmpty()
						&& timeLineMap.containsKey(listType)) {
					timeSelectView.setVisibility(View.VISIBLE);
				} else {
					timeSelectView.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.relative:
			if (!"ALBUM".equals(listType)) {
				friendsTab.setTextColor(getResources().getColor(
						R.color.font_color_black));
				relativeTab.setTextColor(getResources().getColor(
						R.color.font_color_red));
				storyList.setVisibility(View.VISIBLE);
				pinnedListView.setVisibility(View.GONE);
				this.listType = (String) relativeTab.getTag();
				if (relativeTab.getTag(R.id.rl_tag) == null) {
					selectTab(this.listType);
				}
				if (timeLineMap != null && !timeLineMap.isEmpty()
						&& timeLineMap.containsKey(listType)) {
					timeSelectView.setVisibility(View.VISIBLE);
				} else {
					timeSelectView.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.health_information:
			if (petEntity == null) {
				break;
			}
			// Opening the friend list clears the new-friend count here and on the matching pet in
			// MyActivity's list, if that screen is open, so its badge agrees.
			petEntity.setNew_friend_num(0);
			if (friendNumText.getVisibility() == View.VISIBLE) {
				friendNumText.setVisibility(View.GONE);
				MyActivity myActivity = (MyActivity) ActivityManager.getInstance()
						.getActivity(MyActivity.class);
				if (myActivity != null) {
					try {
						ArrayList<DBPetEntity> pets = myActivity.petList;
						if (pets != null && !pets.isEmpty()) {
							for (DBPetEntity pet : pets) {
								if (pet.getPid().equals(
										this.petEntity.getPid())) {
									pet.setNew_friend_num(0);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			Intent intent = new Intent(this, PetFriendsListActivity.class);
			intent.putExtra("pid", petEntity.getPid());
			intent.putExtra("uid", petEntity.getUid());
			startActivity(intent);
			break;
		case R.id.prise:
			if (petEntity == null) {
				break;
			}
			Intent zanIntent = new Intent(this, ZanListActivity.class);
			zanIntent.putExtra("pid", petEntity.getPid());
			startActivity(zanIntent);
			break;
		case R.id.more:
			// The popup is created once, on the first tap after petEntity is set, and reused after
			// that.
			if (petEntity != null && moreMenu == null) {
				moreMenu = new PetMorePopup(moreText,
						this, petEntity.getPid());
			}
			if (moreMenu != null) {
				moreMenu.showAsDropDown(moreText, 0, 1);
				moreMenu.setMenuSelectListener(this);
			}
			break;
		case R.id.info:
			if (petEntity != null) {
				Intent petInfoIntent = new Intent(this, PetInfoActivity.class);
				petInfoIntent.putExtra("dbPetEntity", petEntity);
				petInfoIntent.putExtra("pid", petEntity.getPid());
				startActivity(petInfoIntent);
			}
			break;
		case R.id.medal_layout:
			if (this.petEntity != null) {
				if (this.petEntity.getMedalEntities() != null
						&& !this.petEntity.getMedalEntities().isEmpty()) {
					Intent medalIntent = new Intent(this, MedalActivity.class);
					medalIntent.putExtra("petInfo", this.petEntity);
					startActivity(medalIntent);
				}
			}
			break;
		case R.id.pet_home_bg:
			if (petEntity != null) {
				Intent backgroundSiteIntent = new Intent(this,
						PetHomeBackGroundSiteActivity.class);
				backgroundSiteIntent.putExtra("pid", petEntity.getPid());
				startActivity(backgroundSiteIntent);
			}
			break;
		case R.id.time_select:
			// The icon is hidden while the time-line screen is open and made visible again in
			// onResume; with no entries for the current tab a toast is shown instead.
			if (timeLineMap != null && !timeLineMap.isEmpty()
					&& timeLineMap.containsKey(listType)) {
				timeSelectView.setVisibility(View.INVISIBLE);
				Intent timelienIntent = new Intent(this,
						PetHomeTimeLineActivity.class);
				timelienIntent.putExtra("timeList", timeLineMap.get(listType)
						.toArray());
				startActivity(timelienIntent);
			} else {
				ToastUtils.show("E仔提醒：该宠物没有发布成长记录可以筛选哟！");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.layout_pet_home);
		navBar = setupNavBar();
		navBar.setTitleText("宠物主页");
		pinnedListView = (PinnedHeaderListView) findViewById(R.id.list);
		navBar = setupNavBar();
		navBar.setTitleText("宠物主页");
		navBar.setLogo(R.drawable.drop_back);
		storyList.setVisibility(View.GONE);
		rightButton = addRightImageButton(R.drawable.pet_home_right_btn_selector);
		rightButton.setOnClickListener(new RightButtonClickListener(this));
		bitmapUtils = getBitmapUtils();
		initHeadView();
		loadPetAndTab();
		bindListeners();
		// The owner sees the right-hand menu button and a clickable background and no partner
		// button; other logged-in viewers get the reverse, and guests see neither the menu nor a
		// clickable background.
		if (!isUserLoggedIn()) {
			rightButton.setVisibility(View.GONE);
		} else {
			DBPetEntity entity = (DBPetEntity) getIntent()
					.getSerializableExtra("PetInfoEntity");
			if (UserManager.getInstance().getUser().uid.equals(entity.getUid())) {
				rightButton.setVisibility(View.VISIBLE);
				partnerButton.setVisibility(View.GONE);
				bgImage.setOnClickListener(this);
			} else {
				rightButton.setVisibility(View.GONE);
				partnerButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered only if one was set, as unregistering a receiver that was
		// never registered throws.
		if (petReceiver != null) {
			this.unregisterReceiver(petReceiver);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 0 and 1 are the header rows; position 2 maps to entry 0 of mainEntities.
		if (position != 1) {
			this.openStoryDetail(position - 2);
		}
	}

	@Override
	public void onLoadMore() {
		this.updatePageIndex(false);
		selectTab(this.listType);
	}

	@Override
	public void onRefresh() {
		this.updatePageIndex(true);
		selectTab(this.listType);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Brings back the time-select icon hidden when the time-line screen was opened, and closes
		// a loading dialog left showing.
		timeSelectView.setVisibility(View.VISIBLE);
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Handles choices from the drop-down built in showPopMenu.
	 */
	OnItemClickListener popItemClickListener = new PopItemClickListener(this);
}
