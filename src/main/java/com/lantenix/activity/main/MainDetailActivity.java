/*
 * Shows one post's detail: its photo with optional audio, a type badge, the author, a strip of
 * likers, a paged comment list and a reply bar that switches between text and voice input.
 * onCreate builds the list header and wires listeners. loadIntentData then takes the post entity
 * from the opener's own list, chosen by the "type" and "position" extras; for type 3 it only
 * requests comments by the "tarid" extra. onCommentsLoaded prepends loaded comments and splices
 * the first two back into the opener's list so it can show them inline. Like taps change the
 * entity and strip at once, and onPraiseDone rolls them back when the result reports failure.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.find.AudioActivity;
import com.lantenix.activity.find.FenleiDetailActivity;
import com.lantenix.activity.my.MasterHomeActivity;
import com.lantenix.activity.webview.WebViewImageViewActivity;
import com.lantenix.adapter.comment.CommentAdapter;
import com.lantenix.audiopaly.AudioPlayer;
import com.lantenix.helper.BubbleMouseSync;
import com.lantenix.helper.ChatKeyboardHelper;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ScreenMetrics;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.AccountListener;
import com.lantenix.manager.AccountManager;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.AudioPlayerManager;
import com.lantenix.manager.CacheManager;
import com.lantenix.manager.FragmentCache;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.NickStyler;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.ShareManager;
import com.lantenix.manager.TaskManager;
import com.lantenix.manager.UserManager;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.fragment.find.FindNewFragment;
import com.lantenix.fragment.main.FriendFragment;
import com.lantenix.fragment.main.SelectFragment;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.PriseEntity;
import com.lantenix.model.main.PinlunEntity;
import com.lantenix.model.main.ZanEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.api.CommentApi;
import com.lantenix.view.CCAudioMainProgress;
import com.lantenix.view.CCAudioView;
import com.lantenix.view.CCHeadImageView;
import com.lantenix.view.CCLoadImageProgress;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class MainDetailActivity extends BaseActivity implements View.OnClickListener,
		PullListener {

	/**
	 * 界面控件
	 * */
	@ViewInject(R.id.list_pinlun)
	CCListView pinlunListView;
	/**
	 * keyboardButton and labaButton are visible one at a time, as are editButton and voiceButton;
	 * the last branch of onClick flips all four together.
	 */
	@ViewInject(R.id.btn_keybord)
	ImageView keyboardButton;
	@ViewInject(R.id.btn_laba)
	ImageView labaButton;
	@ViewInject(R.id.edit_btn)
	Button editButton;
	@ViewInject(R.id.voice_btn)
	Button voiceButton;
	/**
	 * Reply prompt bar: showReplyTo shows it, and cancel, handleResult and loaded comments hide
	 * it.
	 */
	@ViewInject(R.id.stub_rep_bar)
	public ViewStub replyBarStub;
	/**
	 * These views come from the list header inflated in initHeaderView, so they are found there by
	 * id rather than injected.
	 */
	public TextView replyPromptText;
	public CCHeadImageView petHeadImage;
	ImageView sexImage;
	ImageView praiseButton;
	ImageView collectButton;
	TextView nickText;
	TextView timeText;
	TextView descriptionText;
	TextView likeNumText;
	TextView commentNumText;
	TextView praiseNumText;
	RelativeLayout contentLayout;
	RelativeLayout imageLayout;
	public CCLoadImageProgress photoProgress;
	RelativeLayout bubbleLayout;
	LinearLayout praiseLayout;
	LinearLayout addFriendLayout;
	RelativeLayout friendZoneLayout;
	RelativeLayout newImgLayout;
	CCAudioMainProgress voiceProgress;

	/**
	 * list的adapter
	 * */
	CommentAdapter commentAdapter;
	/**
	 * 主页面传值对象
	 * */
	MainEntity mainEntity;
	BitmapUtils bitmapUtils;
	/**
	 * 赞list对象
	 * */
	ArrayList<ZanEntity> zanList;
	/**
	 * 评论list对象
	 * */
	ArrayList<PinlunEntity> pinlunList;

	ChatKeyboardHelper adHelper;

	/**
	 * 快捷评论
	 * */
	View quickPinlunView;
	/**
	 * Views of the quick reply panel; bindQuickReply binds them with ViewUtils.inject against
	 * quickPinlunView before filling them.
	 */
	@ViewInject(R.id.img_head)
	CCHeadImageView headImage;
	@ViewInject(R.id.txt_nickname)
	TextView nicknameText;
	@ViewInject(R.id.txt_disname)
	TextView disnameText;
	@ViewInject(R.id.quick_txt_time)
	TextView quickTimeText;
	@ViewInject(R.id.txt_content)
	TextView quickContentText;
	@ViewInject(R.id.layout_audio)
	CCAudioView audioView;
	/**
	 * The comment shown by bindQuickReply; it must be set before that call, which reads it at
	 * once.
	 */
	PinlunEntity pinlunEntity;

	/**
	 * Created in bindDetail only when the post's extra is non-empty and not "[]", wrapping a
	 * one-item list that holds the post.
	 */
	BubbleMouseSync extraAdapter;

	/**
	 * 分页参数
	 * */
	int pageIndex = 1;
	int pageSize = 10;
	/**
	 * Total comment count, first from the entity's plnum and then from the server's "plnum";
	 * formatCommentCount and updateCommentList read it.
	 */
	int commentCount = 0;

	/**
	 * 1 while replying to a particular comment (set by showReplyTo), 0 otherwise.
	 */
	public int replyMode = 0;
	/**
	 * -1 means no reply in progress; onCommentsLoaded also treats -2 as the signal to hide the
	 * quick reply panel and then resets it to -1.
	 */
	public int replyStatus = -1;

	private ImageView cancelButton;

	private ImageView typeLogoImage;

	/**
	 * The opener's own list, the same object, so the edits in updateCommentList change what the
	 * opener shows.
	 */
	ArrayList<BaseEntity> dataList;

	/**
	 * 绑定声音动画进度条
	 * */
	private void bindAudioProgress(final MainEntity mainEntity,
			CCAudioMainProgress voiceProgress, final String audio) {
		// With no audio, the progress bar is hidden and no player callback is bound.
		if (StringUtils.isEmpty(audio)) {
			voiceProgress.setVisibility(View.GONE);
		} else {
			voiceProgress.setVisibility(View.VISIBLE);
			voiceProgress.setTag(audio);
			// The player callback is keyed by the current entity's audio path, and the click
			// listener gets the same path.
			AudioPlayer.getInstance().bindCallback(this.mainEntity.getAudio(), new AudioCallback(this, mainEntity));
			voiceProgress.setImageOnClickListener(new VoiceProgressClickListener(this,audio,mainEntity));
		}
	}

	private void updateTypeIcon(String extra, ImageView typeLogoImage) {
		// extra holds JSON, and an empty array is treated like no extra, so no badge is shown.
		if (StringUtils.isEmpty(extra) || "[]".equals(extra)) {
			typeLogoImage.setVisibility(View.GONE);
		} else {
			typeLogoImage.setVisibility(View.VISIBLE);

			JSONObject obj = JSON.parseObject(extra);

			// A null parse result hides the badge again after it was made visible above.
			if (obj == null) {
				typeLogoImage.setVisibility(View.GONE);
			} else {
				// Type 2 gets the bubble logo; any other type, including a missing one
				// (getIntValue gives 0), gets the other logo.
				if (obj.getIntValue("type") == 2) {
					typeLogoImage.setImageDrawable(getResources().getDrawable(
							R.drawable.main_logo_qipao));
				} else {
					typeLogoImage.setImageDrawable(getResources().getDrawable(
							R.drawable.main_lolo_moyin));
				}
			}
		}
	}

	/***
	 * 获取回复
	 */
	private void requestComments(String ppid, final String commentType) {
		// Callers pass "0" as the comment type when the post entity is known and "1" when only the
		// "tarid" id is.
		NetRequest request = CommentApi.getInstance().getComments(ppid,
				commentType, new CommentsCallback(this, commentType), this);
		RequestManager.getInstance().addRequest(request);
	}

	private void requestPhotoComments(String ppid, String pcid, String fy) {
		// Sends the current pageIndex and pageSize with the fixed type "PHOT"; the second argument
		// is the last loaded comment's pcid on load-more, "" on refresh, or null at start, and the
		// third is also handed to the callback.
		NetRequest request = CommentApi.getInstance().getPhotoComments(ppid,
				String.valueOf(pageIndex), String.valueOf(pageSize), "PHOT",
				pcid, fy, new PhotoCommentsCallback(this, fy), this);
		RequestManager.getInstance().addRequest(request);
	}

	/**
	 * 添加回复
	 * */
	final void sendComment(String content, String audio) {
		// The parent id is the pcid of the comment at the head of pinlunList, or "0" when no
		// comments are loaded.
		String pcid = pinlunList.isEmpty() ? "0" : pinlunList.get(0).getPcid();

		showLoadingDialog();
		// Opened by the post's id alone (type 3), there is no entity, only the "tarid" extra.
		NetRequest2 request = CommentApi.getInstance().addComment(mainEntity != null ? mainEntity.getPpid() : getIntent().getStringExtra("tarid"),
				UserManager.getInstance().getCurrentPet().getPid(),
				pcid, // 父id
				"getnew",
				content, // 评论内容
				audio, // 声音
				"PHOT", // 类型
				getFileHash(content), getDeviceModel(),
				new SendCommentCallback(this));
		// Unlike the comment fetches, this NetRequest2 is queued through TaskManager rather than
		// RequestManager.
		TaskManager.getInstance().addTask(request);
	}

	/**
	 * 添加自己的赞
	 * */
	private void addSelfZan(int i) {
		// Inserts the current pet as a liker at index i; nothing happens without a current pet or
		// while zanList is null.
		DBPetEntity entity = UserManager.getInstance().getCurrentPet();

		if (entity != null && zanList != null) {
			ZanEntity zanEntity = new ZanEntity();
			zanEntity.setPid(entity.getPid());
			zanEntity.setPetname(entity.getPetname());
			zanEntity.setPhoto(entity.getPhoto());
			zanList.add(i, zanEntity);
			refreshZanView();
		}
	}

	private void updatePraiseIcon(String iszan) {
		// Only the string "1" counts as liked; any other value, null included, shows the plain
		// icon.
		if ("1".equals(iszan)) {
			praiseButton.setImageDrawable(getResources().getDrawable(
					R.drawable.praise_already));
		} else {
			praiseButton.setImageDrawable(getResources().getDrawable(
					R.drawable.praise_nomal));
		}
	}

	private void updateCollectIcon(String isCollect) {
		// Only "1" counts as collected; any other value shows the plain icon.
		if ("1".equals(isCollect)) {
			collectButton.setImageDrawable(getResources().getDrawable(
					R.drawable.btn_collection_selected));
		} else {
			collectButton.setImageDrawable(getResources().getDrawable(
					R.drawable.btn_collection));
		}
	}

	private void initHeaderView() {
		View header = LayoutInflater.from(this).inflate(
				R.layout.layout_pinlun_header, null);
		quickPinlunView = header.findViewById(R.id.view_quick_pinlun);
		photoProgress = (CCLoadImageProgress) header
				.findViewById(R.id.image_tp);
		typeLogoImage = (ImageView) header.findViewById(R.id.img_type_logo);
		petHeadImage = (CCHeadImageView) header
				.findViewById(R.id.pet_head_img);
		sexImage = (ImageView) header.findViewById(R.id.sex);
		nickText = (TextView) header.findViewById(R.id.pet_nike);
		timeText = (TextView) header.findViewById(R.id.txt_time);
		descriptionText = (TextView) header.findViewById(R.id.description_txt);
		contentLayout = (RelativeLayout) header
				.findViewById(R.id.layout_content);
		imageLayout = (RelativeLayout) header.findViewById(R.id.layout_img);
		bubbleLayout = (RelativeLayout) header.findViewById(R.id.view_bubble);
		likeNumText = (TextView) header.findViewById(R.id.txt_like_num);
		commentNumText = (TextView) header.findViewById(R.id.txt_pinlun_num);
		praiseNumText = (TextView) header.findViewById(R.id.prise_num);
		praiseLayout = (LinearLayout) header.findViewById(R.id.prise_layout);
		voiceProgress = (CCAudioMainProgress) header
				.findViewById(R.id.voice_progress);
		praiseButton = (ImageView) header.findViewById(R.id.btn_praise);
		collectButton = (ImageView) header.findViewById(R.id.coll_btn);
		newImgLayout = (RelativeLayout) header
				.findViewById(R.id.layout_new_img);
		addFriendLayout = (LinearLayout) header
				.findViewById(R.id.layout_add_friend);
		friendZoneLayout = (RelativeLayout) header
				.findViewById(R.id.layout_friend_zone);

		bitmapUtils = getBitmapUtils();
		pinlunListView.addHeaderView(header);

		// The same list object is handed to the adapter, so later inserts followed by
		// notifyDataSetChanged appear in the list.
		pinlunList = new ArrayList<PinlunEntity>();

		commentAdapter = new CommentAdapter(this, pinlunList, pinlunListView);
		pinlunListView.setAdapter(commentAdapter, ImageLoader.getInstance().getScrollListener());

		keyboardButton.setVisibility(View.VISIBLE);
		labaButton.setVisibility(View.GONE);
		// The bar must be inflated before cancle and rep_prmt can be found below; after inflate,
		// setVisibility on the stub applies to the inflated bar, which starts hidden.
		replyBarStub.inflate();
		replyBarStub.setVisibility(View.GONE);
		cancelButton = (ImageView) this.findViewById(R.id.cancle);
		replyPromptText = (TextView) this.findViewById(R.id.rep_prmt);

		photoProgress.setOnClickListener(this);
		praiseLayout.setOnClickListener(new PraiseLayoutClickListener(this));
	}

	/**
	 * 获取跳转参数并加载详情
	 * */
	private void loadIntentData() {
		Intent intent = getIntent();

		if (intent != null) {
			// Index into the opener's list, defaulting to 0.
			int position = intent.getIntExtra("position", 0);
			// SelectFragment的type为0
			int type = intent.getIntExtra("type", -1);
			if (type == 0) {
				SelectFragment f = (SelectFragment) FragmentCache.getInstance().getFragment(
						SelectFragment.class);
				// The cast assumes the row at this position in the opener's list is a post entity.
				mainEntity = (MainEntity) f.datas.get(position);
				dataList = f.datas;
			}
			// FriendFragment的type为1
			else if (type == 1) {
				FriendFragment f = (FriendFragment) FragmentCache.getInstance().getFragment(
						FriendFragment.class);
				mainEntity = (MainEntity) f.datas.get(position);
				dataList = f.datas;
			}
			// FenleiDetailActivity中的type为2
			else if (type == 2) {
				FenleiDetailActivity activity = (FenleiDetailActivity) ActivityManager
						.getInstance().getActivity(FenleiDetailActivity.class);
				mainEntity = (MainEntity) activity.entities.get(position);
				dataList = activity.entities;
			}
			// FindNewFragment的type为4（标签main），为5时标签为find
			else if (type == 4
					|| type == 5) {
				// Type 4 reads the FindNewFragment cached under tag "main" and type 5 the one
				// under "find".
				String fragmentTag = "find";

				if (type == 4) {
					fragmentTag = "main";
				}

				FindNewFragment f = (FindNewFragment) FragmentCache.getInstance().getFragmentByTag(
						fragmentTag);
				mainEntity = (MainEntity) f.datas.get(position);
				dataList = f.datas;
			}
			// AudioActivity中的type是6
			else if (type == 6) {
				AudioActivity activity = (AudioActivity) ActivityManager.getInstance().getActivity(
						AudioActivity.class);
				mainEntity = (MainEntity) activity.entities.get(position);
				dataList = activity.entities;
			}
			// type=3时按tarid和pcid加载
			else {
				// Type 3 returns early without bindDetail, so mainEntity stays null and the taps
				// guarded in onClick do nothing.
				if (type == 3) {
					String tarid = getIntent().getStringExtra("tarid");
					String pcid = getIntent().getStringExtra("pcid");
					requestComments(tarid, "1");
					requestPhotoComments(tarid, null, pcid);
					return;
				}
			}
		}

		// With a post entity, the header is filled first and then both the comment summary and the
		// first page of photo comments are requested.
		if (mainEntity != null) {
			bindDetail();
			requestComments(mainEntity.getPpid(), "0");
			requestPhotoComments(mainEntity.getPpid(), null, null);
		} else {
			requestComments(intent.getStringExtra("tarid"), "1");
		}
	}

	private void bindListeners() {
		pinlunListView.setAbOnListViewListener(this);
		labaButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		keyboardButton.setOnClickListener(this);
		voiceButton.setOnTouchListener(voiceTouchListener);
		editButton.setOnClickListener(new EditClickListener(this));
		pinlunListView.setOnItemClickListener(new CommentItemClickListener(this));
		newImgLayout.setOnClickListener(this);
		addFriendLayout.setOnClickListener(this);
		friendZoneLayout.setOnClickListener(this);
		petHeadImage.setOnClickListener(this);
		// Registered here and removed in onDestroy; eventListener is already set because field
		// initializers run before onCreate.
		AccountManager.getInstance().addListener(eventListener);
	}

	private AccountListener eventListener = new DetailAccountListener(this);

	final void bindDetail() {
		if (mainEntity != null) {
			navBar.setTitleText(mainEntity.getDisname());

			// parseInt throws if plnum is null or not a number.
			commentCount = Integer.parseInt(mainEntity.getPlnum());

			commentNumText.setText(mainEntity.getPlnum());

			// The image area is resized to the photo's size before the image is loaded into it.
			BitmapFileSaver.resizeLayout(mainEntity.getSize(), imageLayout,
					this);

			// A size suffix is worked out from the photo size and screen width and appended to the
			// photo URL before loading.
			String prefix = BitmapFileSaver.getSizeSuffix(mainEntity.getSize(),
					ScreenMetrics.getInstance(this).width, photoProgress.image, photoProgress,
					this);

			ImageLoader.getInstance().loadWithProgress(
					new StringBuilder(String.valueOf(mainEntity.getPhoto()))
							.append(prefix).toString(), this, photoProgress);

			// 类型的logo
			updateTypeIcon(mainEntity.getExtra(), typeLogoImage);

			// The avatar URL gets "-100-100-c.jpg" appended, the same suffix used for liker and
			// commenter avatars.
			StringBuffer petHead = new StringBuffer(mainEntity.getAvatar());
			String imgLevImg = mainEntity.getUser_level();// 等级图片

			if (!StringUtils.isEmpty(imgLevImg)) {
				DensityUtils.showLevel(imgLevImg, this, petHeadImage.getLevView());
			} else {
				petHeadImage.setLevImageViewVis(View.GONE);// 等级不显示
			}
			bitmapUtils.display(petHeadImage.getHeadView(), petHead.append(
					"-100-100-c.jpg").toString());

			if ("1".equals(mainEntity.getSex())) {
				sexImage.setImageDrawable(getResources().getDrawable(
						R.drawable.male_img));
			} else {
				sexImage.setImageDrawable(getResources().getDrawable(
						R.drawable.fmale_img));
			}

			String icon = mainEntity.getIcon();
			DensityUtils.showIcon(icon, photoProgress.tagImage, this);

			if (StringUtils.isEmpty(mainEntity.getPhoto_des())) {
				contentLayout.setVisibility(View.GONE);
			} else {
				contentLayout.setVisibility(View.VISIBLE);
				descriptionText.setText(ContentParseUtil.getIntence(
						this).parse(mainEntity
						.getPhoto_des(), descriptionText, ""));
			}
			timeText.setText(mainEntity.getTime());
			nickText.setText(mainEntity.getDisname());

			updatePraiseIcon(mainEntity.getIszan());
			updateCollectIcon(mainEntity.getIsfav());
			praiseNumText.setText(mainEntity.getZan());

			final String audio = mainEntity.getAudio();

			imageLayout.setTag(0);// 设为0
			bindAudioProgress(mainEntity, voiceProgress, audio);

			// Same empty and "[]" test as updateTypeIcon; only type 2, the bubble type, triggers
			// sync(0) on the single-item adapter.
			if (!StringUtils.isEmpty(mainEntity.getExtra())
					&& !"[]".equals(mainEntity.getExtra())) {
				ArrayList<BaseEntity> temp = new ArrayList<BaseEntity>();
				temp.add(mainEntity);
				extraAdapter = new BubbleMouseSync(
						MainDetailActivity.this, pinlunListView, temp);

				JSONObject ex = JSONObject
						.parseObject(mainEntity.getExtra());

				if (ex.getIntValue("type") == 2) {
					extraAdapter.sync(0);
				}
			}
		}

	}

	final void refreshZanView() {
		praiseLayout.removeAllViews();

		// Slot width example: with screenWidth 720 and density 2, hPadding is 10 and each side
		// margin 20, so w = (720 - 40 - 60) / 5 = 124.
		int hPadding = DensityUtils.dip2px(this, 5);
		int w = (screenWidth - DensityUtils.dip2px(this, 10) * 2 - hPadding * 6)
				/ 5;

		// The like count text is only refreshed when there are likers.
		if (mainEntity != null && zanList != null && !zanList.isEmpty()) {
			likeNumText.setText(mainEntity.getZan());
		}

		// With no likers, one full-width placeholder row of height w is shown instead of avatars.
		if (zanList == null || zanList.isEmpty()) {
			TextView temp = new TextView(this);
			LinearLayout.LayoutParams zanPanelParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, w);
			temp.setLayoutParams(zanPanelParams);
			temp.setGravity(Gravity.CENTER);
			temp.setTextSize(15);
			temp.setText("还没有人赞过");
			praiseLayout.addView(temp);
		} else {
			praiseLayout.removeAllViews();

			LinearLayout.LayoutParams lpBtn = new LinearLayout.LayoutParams(w,
					w);
			int i = 0;
			for (ZanEntity zanEntity : zanList) {
				ImageView img = new ImageView(this);
				img.setLayoutParams(lpBtn);
				img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				img.setTag(zanEntity.getPid());
				// All images share lpBtn, so this margin gives each one the same 5dp left gap.
				lpBtn.setMargins(hPadding, 0, 0, 0);
				// The fifth liker (i == 4) is drawn as a "more" image and the loop stops, so at
				// most four avatars plus that image appear.
				if (i >= 4) {
					img.setImageDrawable(getResources().getDrawable(
							R.drawable.zan_more));
					praiseLayout.addView(img);
					break;
				} else {
					ImageLoader.getInstance().display(
							img,
							new StringBuilder(String.valueOf(zanEntity
									.getPhoto())).append("-100-100-c.jpg")
									.toString());
					praiseLayout.addView(img);
				}
				i++;
			}
		}
	}

	/**
	 * 删除自己点赞宠物头像显示
	 * */
	private void removeSelfZan() {
		DBPetEntity pet = UserManager.getInstance().getCurrentPet();
		if (zanList != null && !zanList.isEmpty()) {
			for (ZanEntity zanEntity : zanList) {
				// Only the first entry matching the current pet is removed, and the break stops
				// the for-each right after the removal so the iterator is not advanced over the
				// changed list.
				if (pet != null && zanEntity.getPid().equals(pet.getPid())) {
					zanList.remove(zanEntity);
					refreshZanView();
					break;
				}
			}
		}
	}

	/**
	 * 更新列表中的评论
	 */
	private void updateCommentList() {
		// Posts whose viewType is 1 are left out, and nothing happens unless MainActivity is still
		// alive.
		if (mainEntity.getViewType() != 1) {
			MainActivity activity = (MainActivity) ActivityManager.getInstance().getActivity(
					MainActivity.class);
			if (activity != null) {
				// The new comment count is written into the entity before MainActivity is told to
				// update its stats.
				mainEntity.setPlnum(String.valueOf(this.commentCount));
				activity.updateEntityStats(mainEntity);
				if (dataList != null && !dataList.isEmpty()) {
					// Up to the first two comments are tagged with viewType 3 and the post id so
					// the opener can show them as inline comment rows.
					ArrayList<PinlunEntity> comments = new ArrayList<PinlunEntity>();

					if (!pinlunList.isEmpty()) {
						comments.add(pinlunList.get(0));
					}

					if (pinlunList.size() > 1) {
						comments.add(pinlunList.get(1));
					}

					for (PinlunEntity item : comments) {
						item.setOneId(mainEntity.getPpid());
						item.setViewType(3);
					}

					int position = getIntent().getIntExtra("position", 0);

					// Removes the old inline rows after the post: its previous comments plus the
					// "more" row. For example, a post at 7 with two inline comments removes index
					// 8 three times.
					if (mainEntity.getComments() != null
							&& !mainEntity.getComments().isEmpty()
							&& dataList != null && !dataList.isEmpty()) {
						for (int i = 0; i < (mainEntity.getComments().size() + 1); i++) {
							dataList.remove(position + 1);
						}
					}

					if (!comments.isEmpty()) {
						// Inserted back to front at position + 1, so they end up in the same order
						// as in comments.
						for (int i = comments.size() - 1; i >= 0; i--) {
							dataList.add(position + 1, (BaseEntity) comments
									.get(i));
						}

						// A viewType 4 row carrying the comment count follows the inline comments.
						MainEntity more = new MainEntity();
						more.setViewType(4);
						more.setPlnum(mainEntity.getPlnum());
						more.setOneId(mainEntity.getPpid());
						dataList.add(position + comments.size() + 1, more);
					}

					// The entity keeps these so the next call knows how many rows to remove.
					mainEntity.setComments(comments);
				}
			}
		}
	}

	/**
	 * 评论加载完成
	 * */
	public void onCommentsLoaded(JSONObject json) {
		JSONObject data = json.getJSONObject("data");
		if (data != null) {
			replyBarStub.setVisibility(View.GONE);
			// plnum comes back as an Integer and is unboxed into commentCount.
			commentCount = data.getInteger("plnum");
			commentNumText.setText(commentCount + "");
			if (mainEntity != null) {
				likeNumText.setText(mainEntity.getZan());
			}

			ArrayList<PinlunEntity> temp = (ArrayList<PinlunEntity>) JSON
					.parseArray(data.getString("list"), PinlunEntity.class);

			if (temp != null && !temp.isEmpty()) {
				for (PinlunEntity item : temp) {
					// Each item goes to index 0, so a batch [a, b] ends as [b, a] ahead of the
					// comments already loaded.
					pinlunList.add(0, item);
				}
				commentAdapter.notifyDataSetChanged();
			}
			temp.clear();
			// Sends the first two comments, as they now stand, back to the opener's list.
			updateCommentList();

			if (replyStatus == -2) {
				quickPinlunView.setVisibility(View.GONE);
				replyStatus = -1;
			}
		}
	}

	/**
	 * 评论点击回复
	 * 
	 */
	public void showReplyTo(PinlunEntity item) {
		replyMode = 1;
		String name = item.getDisname();
		String pcNick = item.getNickname();
		replyBarStub.setVisibility(View.VISIBLE);
		// Builds "回复：{nickname}的 " followed by the display name in orange, rendered with
		// Html.fromHtml.
		StringBuffer promotStr = new StringBuffer("回复：");
		promotStr.append("{").append(pcNick).append("}").append("的 ");
		promotStr.append("<font color=\"#ff6c00\">").append(name)
				.append("</font>");
		replyPromptText.setText(Html.fromHtml(promotStr.toString()));
	}

	@Override
	public void handleResult(Object result) {
		// After the base handling, the reply bar is hidden and both reply fields return to their
		// no-reply values.
		super.handleResult(result);
		replyBarStub.setVisibility(View.GONE);
		this.replyStatus = -1;
		replyMode = 0;
	}

	public void onPraiseDone(Object result) {
		if (mainEntity != null && result != null) {
			PriseEntity pise = (PriseEntity) result;

			int zanNum = Integer.parseInt(mainEntity.getZan());

			// The click has already shown the new state, so only a failed request takes it back.
			if (!"1".equals(pise.sucOrFail)) {

				// Rollback example: a tap took zan from "5" to "6" with iszan "1"; on failure the
				// avatar at index 0, where the tap put it, is dropped, iszan goes back to "0" and
				// zan to "5".
				if ("1".equals(mainEntity.getIszan())) {
					if (!zanList.isEmpty()) {
						zanList.remove(0);
					}
					refreshZanView();
					mainEntity.setIszan("0");
					--zanNum;
				} else {
					addSelfZan(0);
					mainEntity.setIszan("1");
					++zanNum;
				}

				mainEntity.setZan(new StringBuilder(String.valueOf(zanNum))
						.toString());

				praiseNumText.setText(mainEntity.getZan());
				likeNumText.setText(mainEntity.getZan());
				// The icon is set to "not praised" even when the state goes back to praised.
				praiseButton.setImageDrawable(getResources().getDrawable(
						R.drawable.praise_nomal));
			} else {
				// On success the list entity, as the click changed it, is synced back to the main screen.
				MainActivity activity = (MainActivity) ActivityManager.getInstance().getActivity(
						MainActivity.class);
				if (activity != null) {
					activity.updateEntityStats(mainEntity);
				}
			}
		}
	}

	/**
	 * Counts down from the total: with commentCount 12, pos 3 gives "09" and pos 2 gives "10";
	 * results below 10 get a leading zero.
	 */
	public String formatCommentCount(int pos) {
		int total = commentCount - pos;
		String result = total < 10 ? ("0" + total) : ("" + total);
		return new StringBuilder(String.valueOf(result)).toString();
	}

	public void bindQuickReply() {
		quickPinlunView.setVisibility(View.VISIBLE);
		// Binds the quick reply panel's injected fields to views inside quickPinlunView before
		// they are filled below.
		ViewUtils.inject(this, this.quickPinlunView);
		String audio = pinlunEntity.getAudio();

		ImageLoader.getInstance().display(
				headImage.getHeadView(),
				new StringBuilder(String.valueOf(pinlunEntity.getAvatar()))
						.append("-100-100-c.jpg").toString());

		DensityUtils.showLevel(pinlunEntity.getUser_level(), this,
				headImage.getLevView());
		nicknameText.setText("{" + pinlunEntity.getNickname() + "}的");
		quickTimeText.setText(pinlunEntity.getTime());

		// The same tag is put on the audio view and used to bind it, so the player manager can
		// find this view again.
		final String tag = AudioPlayerManager.getInstance().getAudioTag(audio, "A",
				-1);

		audioView.setTag(tag);

		// Audio comments show the player instead of the text line.
		if (!StringUtils.isEmpty(audio)) {
			quickContentText.setVisibility(View.GONE);
			audioView.setVisibility(View.VISIBLE);
			audioView.setTextTime(pinlunEntity.getAudio_time());
			audioView.setState(3);
			AudioPlayerManager.getInstance().bindAudioView(tag, this.audioView,
					pinlunListView);

			audioView.setOnClickListener(commentAdapter.getAudioClickListener(
					audioView, audio, -1, pinlunEntity));
		} else {
			quickContentText.setVisibility(View.VISIBLE);
			audioView.setVisibility(View.GONE);
		}

		String num = pinlunEntity.getGoldnum();
		// Cleared first because every branch below appends to the text.
		quickContentText.setText("");

		if (!StringUtils.isEmpty(num)) {
			// A positive gold count puts "(+n金币) " in yellow ahead of the content; parseInt throws
			// if the count is not a number.
			if (Integer.parseInt(num) > 0) {
				quickContentText.setText(Html.fromHtml(NickStyler.getInstance()
						.colorize("(+" + num + "金币) ", "YELLOW")));
				quickContentText.append(ContentParseUtil.getIntence(
						this).parse(pinlunEntity.getContent(), quickContentText,
						""));
			} else {
				quickContentText.append(ContentParseUtil.getIntence(this)
						.parse(pinlunEntity.getContent(), quickContentText, ""));
			}
		} else {
			quickContentText.append(ContentParseUtil.getIntence(
					this).parse(pinlunEntity.getContent(), quickContentText,
					""));
		}
		disnameText.setText(pinlunEntity.getDisname());

		headImage.setOnClickListener(commentAdapter.getUserClickListener(
				pinlunEntity.getPub_uid(), pinlunEntity.getNickname()));
		quickPinlunView.setOnClickListener(new QuickReplyClickListener(this));

	}

	@Override
	public void onClick(View v) {
		// Opened by the post's id alone (type 3), there is no entity for the like, refresh, share
		// and author taps to act on, so they do nothing.
		if (mainEntity == null && (v.getId() == R.id.layout_add_friend || v.getId() == R.id.layout_new_img
				|| v.getId() == R.id.layout_friend_zone || v.getId() == R.id.pet_head_img)) {
			return;
		}
		// Cancel ends the reply and hides the bar.
		if (v.getId() == R.id.cancle) {
			replyMode = 0;
			replyStatus = -1;// 置为不回复状态
			replyBarStub.setVisibility(View.GONE);
		} else if (v.getId() == R.id.image_tp) {
			if (mainEntity != null) {
				Intent intent = new Intent(this,
						WebViewImageViewActivity.class);
				intent.putExtra("url", mainEntity.getPhoto());
				this.startActivity(intent);
				// The cache is cleared right after the image viewer is started.
				CacheManager.getInstance().clear();
			}
		} else if (v.getId() == R.id.layout_add_friend) {
			// This view toggles the current pet's like. Example: zan "5" and iszan "0" become "6"
			// and "1", and the pet's avatar is put first in the strip.
			String iszan = mainEntity.getIszan();
			int praiseCount = Integer.parseInt(mainEntity.getZan());
			if ("1".equals(iszan)) {
				mainEntity.setZan(String.valueOf(praiseCount - 1));
				mainEntity.setIszan("0");
				praiseButton.setImageDrawable(getResources().getDrawable(
						R.drawable.praise_nomal));

				removeSelfZan();
			} else {
				addSelfZan(0);
				mainEntity.setZan(String.valueOf(praiseCount + 1));
				mainEntity.setIszan("1");
				praiseButton.setImageDrawable(getResources().getDrawable(
						R.drawable.praise_already));
			}

			int position = getIntent().getIntExtra("position", 0);

			praiseNumText.setText(mainEntity.getZan());
			likeNumText.setText(mainEntity.getZan());

			// The like is handed to an offline upload service by tlid and position; setPackage
			// keeps the service intent within this app.
			Intent service = new Intent(
					"com.lantenix.service.UploadOfflineService");
			service.setPackage(getPackageName());
			service.putExtra("tlid", mainEntity.getTlid());
			service.putExtra("type", 0);
			service.putExtra("position", position);
			this.startService(service);

		} else if (v.getId() == R.id.layout_new_img) {
			// Requests a refresh of the post's image; the response goes to NewImageCallback.
			NetRequest request = CommentApi.getInstance().requestNewImage(mainEntity.getPpid(),
					new NewImageCallback(this), this);
			RequestManager.getInstance().addRequest(request);

		} else if (v.getId() == R.id.layout_friend_zone) {
			ShareManager.getInstance().share(this, mainEntity.getPpid(),
					mainEntity.getPhoto_des(), mainEntity.getPhoto(),
					mainEntity.getTitle(), "photo", mainEntity.getAudio(),
					mainEntity.getDisname());
		} else if (v.getId() == R.id.pet_head_img) {
			// 跳转该头像主页
			String define = getIntent().getStringExtra("define");
			// The opener's position is passed to the profile screen as the string extra "index".
			int position = getIntent().getIntExtra("position", 0);

			Intent intent = new Intent(this, MasterHomeActivity.class);
			intent.putExtra("uid", mainEntity.uid);
			intent.putExtra("index", String.valueOf(position));
			intent.putExtra("username", mainEntity.disname);
			intent.putExtra("define", define);
			this.startActivity(intent);

			CacheManager.getInstance().clear();
		} else {

			// Any other click (keyboard or speaker button) swaps between text and voice input.
			if (editButton.getVisibility() == View.GONE) {
				editButton.setVisibility(View.VISIBLE);
				voiceButton.setVisibility(View.GONE);
				keyboardButton.setVisibility(View.GONE);
				labaButton.setVisibility(View.VISIBLE);
			} else {
				editButton.setVisibility(View.GONE);
				voiceButton.setVisibility(View.VISIBLE);
				keyboardButton.setVisibility(View.VISIBLE);
				labaButton.setVisibility(View.GONE);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.activity_main_detail);

		navBar = setupNavBar();
		navBar.setTitleText("happy");
		navBar.setLogo(R.drawable.drop_back);
		navBar.setTitleBarGravity(Gravity.CENTER,
				Gravity.CENTER);

		pinlunListView.pullMode = 2;
		// The header must exist before bindListeners, which attaches listeners to header views and
		// the cancel button, and before loadIntentData, whose bindDetail fills those views.
		initHeaderView();

		bindListeners();
		loadIntentData();

		// Draws either the placeholder or the liker avatars for the current zanList.
		refreshZanView();
	}

	private View.OnTouchListener voiceTouchListener = new VoiceTouchListener(this);

	@Override
	protected void onDestroy() {
		// Removes the listener added in bindListeners before the base teardown runs.
		AccountManager.getInstance().removeListener(eventListener);
		super.onDestroy();
		CacheManager.getInstance().clear();
	};

	@Override
	public void onLoadMore() {
		if (mainEntity != null) {
			// The page is raised before the request, and the last loaded comment's pcid is passed
			// along with it.
			pageIndex++;
			String fy = "";
			if (pinlunList != null && !pinlunList.isEmpty()) {
				fy = pinlunList.get(pinlunList.size() - 1).getPcid();
			}
			requestPhotoComments(mainEntity.getPpid(), fy, null);
		}
	}

	@Override
	public void onRefresh() {
		// Refresh starts again from page 1 with an empty pcid; without a post entity only the page
		// is reset.
		pageIndex = 1;
		if (mainEntity != null) {
			requestPhotoComments(mainEntity.getPpid(), "", null);
		}
	}

}
