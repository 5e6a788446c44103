/*
 * Shows a story's comment thread. A header built from intent extras shows the cover, title, time
 * and comment count, and comments are listed below it. loadCommentPage fetches pages through
 * ReplyCallback; pull-to-refresh restarts at page 1, and load-more uses the last comment's pcid as
 * a cursor. loadComments asks for comments newer than the first one shown, through
 * CommentsCallback. Its results reach onCommentsLoaded, which prepends them, updates the count and
 * pushes it to MainActivity and StoryContentActivity. replyMode and pendingReplyState hold the
 * reply state shared with the helper listeners. The reply bar, the quick-reply panel and the
 * account listener registered in bindListeners and removed in onDestroy also share this screen's
 * state.
 */
package com.lantenix.activity.story;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.main.MainActivity;
import com.lantenix.adapter.comment.CommentAdapter;
import com.lantenix.fragment.main.StoryFragment;
import com.lantenix.helper.ChatKeyboardHelper;
import com.lantenix.manager.AccountListener;
import com.lantenix.manager.AccountManager;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.AudioPlayerManager;
import com.lantenix.manager.FragmentCache;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.NickStyler;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.TaskManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.MainEntity;
import com.lantenix.model.main.PinlunEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.api.CommentApi;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.view.CCAudioView;
import com.lantenix.view.CCHeadImageView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class StoryPinlunActivity extends BaseActivity implements
		View.OnClickListener, PullListener {
	TextView timeView;
	TextView descView;
	ImageView coverImage;
	TextView grabSofaView;
	public TextView commentCountView;
	public TextView replyPromptView;
	ArrayList<PinlunEntity> comments;
	CommentAdapter commentAdapter;
	ChatKeyboardHelper keyboardHelper;
	String parentPid;
	View quickReplyView;
	
	// 快速评论栏及控件
	@ViewInject(R.id.img_head)
	CCHeadImageView headImage;
	@ViewInject(R.id.txt_nickname)
	TextView nicknameView;
	@ViewInject(R.id.txt_disname)
	TextView disnameView;
	@ViewInject(R.id.quick_txt_time)
	TextView quickTimeView;
	@ViewInject(R.id.txt_content)
	TextView contentView;
	@ViewInject(R.id.layout_audio)
	CCAudioView audioView;
	PinlunEntity currentComment;
	// 列表及键盘相关控件
	@ViewInject(R.id.list_pinlun)
	CCListView listView;
	@ViewInject(R.id.btn_keybord)
	ImageView keyboardButton;
	@ViewInject(R.id.btn_laba)
	ImageView speakerButton;
	@ViewInject(R.id.edit_btn)
	Button editButton;
	@ViewInject(R.id.voice_btn)
	Button voiceButton;
	@ViewInject(R.id.stub_rep_bar)
	public ViewStub replyBarStub;
	ImageView cancelButton;
	/**
	 * Total comment count from the server, used for the header text and for floor numbers.
	 */
	int commentCount = 0;
	int loadCount = 0;
	int pageNo = 1;
	int pageSize = 10;
	int offset = 0;
	/**
	 * 1 while replying to a specific comment, as set by setReplyTarget; 0 for a plain comment.
	 */
	public int replyMode = 0;
	/**
	 * -1 means nothing is pending. The value -2 makes onCommentsLoaded hide the quick-reply panel
	 * on the next result and reset this to -1.
	 */
	public int pendingReplyState = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.activity_story_pinlun);
		navBar = setupNavBar();
		navBar.setLogo(R.drawable.drop_back);
		navBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		listView.pullMode = 2;

		// initHeader must run before bindListeners, because the cancel button it looks up only
		// exists once the reply-bar stub is inflated.
		initHeader();
		bindListeners();
		initData();
	}

	private void initHeader() {
		View header = LayoutInflater.from(this).inflate(
				R.layout.layout_story_pinlun_header, null);

		quickReplyView = header.findViewById(R.id.view_quick_pinlun);

		coverImage = (ImageView) header.findViewById(R.id.img);
		descView = (TextView) header.findViewById(R.id.txt_des);
		timeView = (TextView) header.findViewById(R.id.txt_time);
		commentCountView = (TextView) header.findViewById(R.id.txt_pinlun_num);
		grabSofaView = (TextView) header.findViewById(R.id.txt_qiangshafa);

		Intent intent = getIntent();
		String des = intent.getStringExtra("title");
		parentPid = intent.getStringExtra("ppid");
		String time = intent.getStringExtra("time");
		String plNum = intent.getStringExtra("plNum");
		String fengmian = intent.getStringExtra("fengmian");
		String disName = intent.getStringExtra("disName");
		navBar.setTitleText(disName);
		ImageLoader.getInstance().getBitmapUtils().display(coverImage, fengmian);
		descView.setText(des);
		timeView.setText(time);
		commentCountView.setText(plNum);
		// A count of "0" shows the grab-the-sofa prompt inviting the first comment.
		if (plNum.equals("0")) {
			grabSofaView.setVisibility(View.VISIBLE);
		} else {
			grabSofaView.setVisibility(View.GONE);
		}

		listView.addHeaderView(header);

		comments = new ArrayList<PinlunEntity>();
		commentAdapter = new CommentAdapter(this, comments, listView);

		
		listView.setAdapter(commentAdapter, ImageLoader.getInstance().getScrollListener());
		keyboardButton.setVisibility(View.VISIBLE);
		speakerButton.setVisibility(View.GONE);
		// The stub is inflated right away so that rep_prmt and cancle can be found below. It is
		// then hidden until a reply target is chosen.
		replyBarStub.inflate();
		replyBarStub.setVisibility(View.GONE);
		replyPromptView = (TextView) findViewById(R.id.rep_prmt);
		cancelButton = (ImageView) findViewById(R.id.cancle);
	}

	private void initData() {
		if (getIntent() != null) {
			String pcid = getIntent().getStringExtra("pcid");
			
			// A pcid extra is passed as the last argument and also to ReplyCallback.
			loadCommentPage(parentPid, null, pcid);
		}
		replyBarStub.setVisibility(View.GONE);
		pendingReplyState = -1;
		replyMode = 0;
	}

	private void bindListeners() {
		listView.setAbOnListViewListener(this);
		speakerButton.setOnClickListener(this);
		keyboardButton.setOnClickListener(this);
		voiceButton.setOnTouchListener(inputTouchListener);
		editButton.setOnClickListener(new EditButtonClickListener(this));
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		cancelButton.setOnClickListener(this);
		AccountManager.getInstance().addListener(commentEventListener);
	}

	private AccountListener commentEventListener = new CommentEventHandler(this);

	@Override
	protected void onDestroy() {
		AccountManager.getInstance().removeListener(commentEventListener);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Cancel clears the reply target. Any other click switches between text entry and voice
		// input, swapping the keyboard and speaker icons.
		if (v.getId() == R.id.cancle) {
			replyMode = 0;
			pendingReplyState = -1;
			replyBarStub.setVisibility(View.GONE);
		} else {
			if (editButton.getVisibility() == View.GONE) {
				editButton.setVisibility(View.VISIBLE);
				voiceButton.setVisibility(View.GONE);
				keyboardButton.setVisibility(View.GONE);
				speakerButton.setVisibility(View.VISIBLE);
			} else {
				editButton.setVisibility(View.GONE);
				voiceButton.setVisibility(View.VISIBLE);
				keyboardButton.setVisibility(View.VISIBLE);
				speakerButton.setVisibility(View.GONE);
			}
		}
	}

	private View.OnTouchListener inputTouchListener = new InputTouchListener(this);

	void loadComments(String ppid, String pcid) {
		// Comments are prepended as they arrive, so index 0 holds the newest one, and its pcid
		// marks where "getnew" should resume. An empty list asks from "0".
		String lastPcid = comments.isEmpty() ? "0" : comments.get(0).getPcid();
		NetRequest2 apiRequest = null;

			showLoadingDialog();
			apiRequest = CommentApi.getInstance().addComment(parentPid,
					UserManager.getInstance().getCurrentPet().getPid(), lastPcid, "getnew", ppid,
					pcid, "ALBUM", getFileHash(ppid), getDeviceModel(),
					new CommentsCallback(this));

		TaskManager.getInstance().addTask(apiRequest);
	}

	private void loadCommentPage(String ppid, String lastPcid, String pcid) {

		NetRequest request = CommentApi.getInstance().getCommentList(ppid, "" + pageNo,
				"" + pageSize, "ALBUM", lastPcid, pcid,
				new ReplyCallback(this, pcid), this);

		RequestManager.getInstance().addRequest(request);
	}

	/**
	 * Floor numbers count down from the total: with 25 comments, position 3 is floor "22". Single
	 * digits are zero-padded, so with 12 comments, position 5 is "07".
	 */
	public String formatFloorNumber(int position) {
		// [01号楼]
		int floor = commentCount - position;
		String floorString = "";
		if (floor < 10) {
			floorString = "0" + floor;
		} else {
			floorString = "" + floor;
		}
		floorString = floorString + "";
		return floorString;
	}

	// 绑定快速评论栏
	public void bindQuickComment() {
		quickReplyView.setVisibility(View.VISIBLE);
		// The quick-reply panel lives in the list header, so its injected views are bound against
		// that view rather than the activity.
		ViewUtils.inject(this, quickReplyView);

		String audioUrl = currentComment.getAudio();
		ImageLoader.getInstance().displayImage(
				headImage.getHeadView(),
				currentComment.getAvatar() + "-100-100-c.jpg");
		DensityUtils.showUserLevel(currentComment.getUser_level(),
				StoryPinlunActivity.this, headImage.getLevView());
		nicknameView.setText("{" + currentComment.getNickname() + "}的");
		quickTimeView.setText(currentComment.getTime());

		// The same tag is given to the view and to AudioPlayerManager, so playback state can be
		// bound back to this view.
		String tag = AudioPlayerManager.getInstance().getAudioTag(audioUrl, "A", -1);
		audioView.setTag(tag);
		if (!StringUtils.isEmpty(audioUrl)) {
			contentView.setVisibility(View.GONE);
			audioView.setVisibility(View.VISIBLE);
			audioView.setTextTime(currentComment.getAudio_time());
			audioView.setState(3);
			AudioPlayerManager.getInstance().bindAudioView(tag, audioView, listView);
			audioView.setOnClickListener(commentAdapter.getAudioClickListener(audioView, audioUrl,
					-1, currentComment));
		} else {
			contentView.setVisibility(View.VISIBLE);
			audioView.setVisibility(View.GONE);
		}

		String goldnum = currentComment.getGoldnum();
		contentView.setText("");
		// A positive gold amount such as "5" adds a yellow "(+5金币) " before the parsed content.
		// Empty, zero or negative amounts show only the content.
		if (!StringUtils.isEmpty(goldnum)) {
			if (Integer.parseInt(goldnum) > 0) {
				contentView.setText(Html.fromHtml(NickStyler.getInstance().colorize(
						"(+" + goldnum + "金币) ", "YELLOW")));
				contentView.append(ContentParseUtil.getIntence(this).parse(
						currentComment.getContent(), null));
			} else {
				contentView.append(ContentParseUtil.getIntence(this).parse(
						currentComment.getContent(), null));
			}
		} else {
			contentView.append(ContentParseUtil.getIntence(this).parse(
					currentComment.getContent(), null));
		}
		disnameView.setText(currentComment.getDisname());
		// 事件
		headImage.setOnClickListener(commentAdapter.getUserClickListener(
				currentComment.getPub_uid(), currentComment.getNickname()));
		quickReplyView.setOnClickListener(new QuickReplyClickListener(this));
	}

	public void onCommentsLoaded(JSONObject jsonObject) {

		JSONObject data = jsonObject.getJSONObject("data");
		if (data != null) {
			// The server's plnum replaces the local count, instead of adding the new items to it.
			commentCount = data.getInteger("plnum");

			if (commentCount > 0) {
				grabSofaView.setVisibility(View.GONE);
			}
			replyBarStub.setVisibility(View.GONE);
			commentCountView.setText(commentCount + "");

			ArrayList<PinlunEntity> newComments = (ArrayList<PinlunEntity>) JSON
					.parseArray(data.getString("list"), PinlunEntity.class);
			if (newComments != null && !newComments.isEmpty()) {
				for (PinlunEntity entity : newComments) {
					// Each item is inserted at index 0, so a batch [a, b] ends up as b, a ahead of
					// the older comments.
					comments.add(0, entity);
				}
				commentAdapter.notifyDataSetChanged();
			}
			if (newComments != null) {
				newComments.clear();
			}
			refreshCounts();

			if (pendingReplyState == -2) {
				quickReplyView.setVisibility(View.GONE);

				pendingReplyState = -1;
			}
		}
	}

	// 刷新列表界面的评论数
	private void refreshCounts() {
		// MainActivity is updated only while a StoryFragment is cached, and only if MainActivity
		// itself is found.
		StoryFragment storyFragment = (StoryFragment) FragmentCache.getInstance().getFragment(
				StoryFragment.class);
		if (storyFragment != null) {
			MainActivity main = (MainActivity) ActivityManager.getInstance().getActivity(
					MainActivity.class);
			if (main != null) {
				MainEntity entity = new MainEntity();
				entity.setPpid(parentPid);
				entity.setPlnum(String.valueOf(commentCount));
				main.updateEntityStats(entity);
			}
		}

		StoryContentActivity activity = (StoryContentActivity) ActivityManager
				.getInstance().getActivity(StoryContentActivity.class);
		if (activity != null) {
			activity.commentButton.setText("" + commentCount);// 评论
		}
	}

	public void setReplyTarget(PinlunEntity comment) {
		replyMode = 1;

		String disname = comment.getDisname();
		String nickname = comment.getNickname();

		replyBarStub.setVisibility(View.VISIBLE);

		// Builds the prompt "回复：{nickname}的 " followed by the target's disname in orange HTML.
		StringBuffer promptText = new StringBuffer("回复：");
		promptText.append("{").append(nickname).append("}").append("的 ");
		promptText.append("<font color=\"#ff6c00\">").append(disname)
				.append("</font>");
		replyPromptView.setText(Html.fromHtml(promptText.toString()));
	}

	@Override
	public void handleResult(Object object) {
		super.handleResult(object);
		// Hides the reply bar after the base class handles the result.
		replyBarStub.setVisibility(View.GONE);
	}

	@Override
	public void onLoadMore() {
		// Pages onward from the oldest comment shown; an empty list sends an empty cursor.
		String pcid = comments != null && !comments.isEmpty() ? comments.get(comments.size() - 1)
				.getPcid() : "";
		loadCommentPage(parentPid, pcid, null);
	}

	@Override
	public void onRefresh() {
		// Starts again from page 1 with no cursor.
		pageNo = 1;
		loadCommentPage(parentPid, null, null);
	}
}
