/*
 * Shows one story as a horizontal list of entries over a background image, with praise, collect,
 * comment and share actions. In the normal path it requests the story by ppid, and
 * showStoryContent wraps the entries with a leading cover item and a trailing end item. Opened
 * from the story editor, it instead copies the editor's entries and hides the bottom bar. Tapping
 * an entry of type 1 to 4 opens the matching full-screen viewer. Praise is toggled locally at
 * once, and the change is handed to an upload service.
 */
package com.lantenix.activity.story;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.story.StoryContentAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.StringUtil;
import com.lantenix.util.TimeUtil;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.ImageLoaderManager;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.ShareManager;
import com.lantenix.model.PriseEntity;
import com.lantenix.model.story.StoryContentEntity;
import com.lantenix.model.story.StoryEntity;
import com.lantenix.net.BaseRequest;
import com.lantenix.net.api.CollectApi;
import com.lantenix.net.api.StoryContentApi;
import com.lantenix.view.CCEmptyView;
import com.android.ccmt.img.lib.views.CCHorizontalListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class StoryContentActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	@ViewInject(R.id.layout_pinglun)
	private RelativeLayout commentLayout;
	@ViewInject(R.id.layout_friend_zone)
	private RelativeLayout friendZoneLayout;
	@ViewInject(R.id.prise_num)
	TextView priseNum;
	@ViewInject(R.id.btn_praise)
	ImageView praiseBtn;
	@ViewInject(R.id.coll_btn)
	ImageView collectBtn;
	@ViewInject(R.id.empty_view)
	CCEmptyView emptyView;
	CCHorizontalListView storyList;
	TextView backBtn;
	TextView commentBtn;
	StoryContentEntity storyContent;
	StoryContentAdapter adapter;
	ArrayList<StoryEntity> storyEntities;
	ImageView backgroundImg;
	@ViewInject(R.id.btn_comment)
	public TextView commentButton;
	String ppid;
	int position;
	String from = "";
	AsyncTask task;
	LinearLayout bottomLayout;
	ImageView bgImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_story_content);
		initViews();
		// The list and adapter must exist before loadIntentData, since the editor path fills
		// storyEntities and notifies the adapter right away.
		storyEntities = new ArrayList<StoryEntity>();
		adapter = new StoryContentAdapter(this, storyEntities);
		storyList.setAdapter(adapter);
		loadIntentData();
		String imageUrl = getIntent().getStringExtra("photo");
		// The background starts hidden. A photo extra, when present, is loaded with a callback;
		// otherwise showStoryContent loads the story cover into the same view.
		bgImage.setVisibility(View.GONE);
		if(!StringUtil.isEmpty(imageUrl))
			ImageLoaderManager.getInstance().getBackgroundBitmapUtils().display(bgImage, imageUrl,new BackgroundImageLoadCallback(this));
		emptyView.setOnClickListener(new EmptyViewClickListener(this));
	}
	void loadStoryContent(String ppid) {
		StoryContentApi.getInstance().getStoryContent(ppid, new StoryContentResponseListener(this),this).execute();
	}
	void showStoryContent(StoryContentEntity t)
	{
		// leading cover item and trailing end item around the story entries
		StoryEntity storyEntity = new StoryEntity();
		// Example: three entries become five items, with the type 0 cover at index 0 and the type
		// 5 end marker at index 4. Neither type opens a viewer in onItemClick.
		storyEntity.type = 0;
		storyEntity.acttime = t.getAddtime();
		storyEntity.photo = t.getPhoto();
		storyEntity.content = t.getTitle();
		storyEntities.add(0, storyEntity);
		StoryEntity storyEntity2 = new StoryEntity();
		storyEntity2.type=5;
		storyEntities.add(storyEntity2);
		// The cover is used as background only when no photo extra was given, so a photo passed in
		// by the caller is not replaced.
		boolean empty = StringUtil.isEmpty(getIntent().getStringExtra("photo"));
		if(empty)
			ImageLoaderManager.getInstance().getBackgroundBitmapUtils().display(bgImage, t.getPhoto(),new CoverImageLoadCallback(this));
		
		adapter.notifyDataSetChanged();
		
	}
	private void initViews() {
		storyList = (CCHorizontalListView) findViewById(R.id.list_story);
		commentBtn = (TextView) findViewById(R.id.btn_comment);
		backgroundImg = (ImageView) findViewById(R.id.backgroud);
		bgImage = (ImageView) findViewById(R.id.image_bg);
		backBtn = (TextView) findViewById(R.id.btn_back);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		backBtn.setOnClickListener(this);
		collectBtn.setOnClickListener(this);
		praiseBtn.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		friendZoneLayout.setOnClickListener(this);
		storyList.setOnItemClickListener(this);
		
	}
	@Override
	public void handleResult(Object result) {
		super.handleResult(result);
		// Nothing happens until storyContent is set. On sucOrFail "1" the praise flag flips and
		// the count moves by one with it; for example, iszan "1" with zan "7" becomes "0" and "6",
		// and the icon returns to the normal drawable. zan must parse as an integer, or parseInt
		// throws.
		PriseEntity p = (PriseEntity) result;
		if(storyContent==null)
			return;
		String s = storyContent.getZan();
		int zan = Integer.parseInt(s);
		if("1".equals(p.sucOrFail))
		{
			if("1".equals(storyContent.getIszan()))
			{
				storyContent.setIszan("0");
				zan--;
			}else
			{
				storyContent.setIszan("1");
				zan++;
			}
			storyContent.setZan(zan+"");
			priseNum.setText(storyContent.getZan());
			Drawable nomal = getResources().getDrawable(R.drawable.praise_nomal);
			praiseBtn.setImageDrawable(nomal);
		}
	}
	
	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
		// Once loading ends, the empty view shows with type 0; its click listener is set in
		// onCreate.
		emptyView.setType(0);
		emptyView.setVisibility(View.VISIBLE);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.btn_back:
				finish();
				break;
			case R.id.layout_friend_zone:
				// Both sharing and opening comments need the loaded storyContent, so taps before
				// it exists are ignored.
				if(storyContent==null)
				{
					return;
				}
				ShareManager.getInstance().shareToFriendZone(this, storyContent.getPpid(), storyContent.getPhoto_des(), 
						storyContent.getPhoto(), storyContent.getTitle(), "story", "", storyContent.getDisname());
				break;
			case R.id.layout_pinglun:
				if(storyContent==null)
				{
					return;
				}
				Intent intent = new Intent(this,StoryPinlunActivity.class);
				intent.putExtra("title", storyContent.getTitle());
				intent.putExtra("ppid", storyContent.getPpid());
				intent.putExtra("time", storyContent.getAddtime());
				intent.putExtra("plNum", storyContent.getPlnum());
				intent.putExtra("fengmian", storyContent.getPhoto());
				intent.putExtra("position", position);
				intent.putExtra("disName", storyContent.getDisname());
				// The pcid extra is forwarded only when this screen was opened from
				// MsgRecivePinLunFrament.
				if("MsgRecivePinLunFrament".equals(from))
				{
					intent.putExtra("pcid", getIntent().getStringExtra("pcid"));
				}
				startActivity(intent);
				break;
			case R.id.btn_praise:
				if(storyContent==null)
				{
					return;
				}else
				{
					String iszan = storyContent.getIszan();
					// The toggle is applied locally before any server reply: iszan "1" with zan
					// "5" becomes "0" and "4" with the normal icon. Otherwise the count rises and
					// the praised icon shows. parseInt throws if zan is not numeric.
					int count = Integer.parseInt(storyContent.getZan());
					if("1".equals(iszan))
					{
						storyContent.setZan((--count)+"");
						storyContent.setIszan("0");
						Drawable noPraise = getResources().getDrawable(R.drawable.praise_nomal);
						praiseBtn.setImageDrawable(noPraise);
					}else
					{
						storyContent.setZan((++count)+"");
						storyContent.setIszan("1");
						Drawable alPraise = getResources().getDrawable(R.drawable.praise_already);
						praiseBtn.setImageDrawable(alPraise);
					}
					priseNum.setText(storyContent.getZan());
					// Starts the service by its action string within this app (a service intent
					// must name its package), so the service must declare a matching intent filter.
					Intent ser=new Intent("com.lantenix.service.UploadOfflineService");
					ser.setPackage(getPackageName());
					// The service gets the story's tlid, type 0 and the list position this screen
					// was opened with.
					ser.putExtra("tlid", storyContent.getTlid());
					ser.putExtra("type", 0);
					ser.putExtra("position", position);
					startService(ser);
				}
				break;
			case R.id.coll_btn:
				// The collect request is queued with RequestManager rather than executed here. It
				// uses the ppid field, which is only assigned on the non-editor path.
				BaseRequest collReq= CollectApi.getInstance().collect(ppid, new CollectResponseListener(this), this);
				RequestManager.getInstance().addRequest(collReq);
				break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the pending task with interruption, so it does not keep running after the
		// activity is destroyed.
		if(task!=null)
		{
			task.cancel(true);
		}
	}
	private void loadIntentData()	{
		Intent intent = getIntent();
		// position defaults to -1 when the caller passes none.
		position = intent.getIntExtra("position", -1);
		if(intent!=null)
		{
			String imageUrl = intent.getStringExtra("photo");
			from=intent.getStringExtra("from");
			// The "storyedit" path builds the story header locally from the title and photo extras
			// with the current time. It replaces the list with the editor's entities when the
			// editor is still registered, and skips any network load.
			if ("storyedit".equals(from))// edit
			{
				StoryContentEntity t = new StoryContentEntity();
				t.setTitle(intent.getStringExtra("title"));
				t.setPhoto(imageUrl);
				t.setAddtime(TimeUtil.getNowTimeMitis());
				StoryEditActivity activity = (StoryEditActivity) ActivityManager.getInstance().getActivity(StoryEditActivity.class);
				if (activity != null) {
					storyEntities.clear();
					storyEntities.addAll(activity.entities);
				}
				showStoryContent(t);
				// 下方区域
				bottomLayout.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();

			} else {
				// Every other origin, including a missing from extra, loads the story from the
				// server by ppid.
				ppid = intent.getStringExtra("ppid");
				loadStoryContent(ppid);
			}
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position parameter here is the tapped row and hides the position field.
		StoryEntity storyEntity = storyEntities.get(position);
		Intent intent = null;
		// item types: 1 image, 2 text, 3 time, 4 address
		if(storyEntity.type == 2)
		{
			intent = new Intent(StoryContentActivity.this,StoryBigTextActivity.class);
			intent.putExtra("content", storyEntity.content);
		}
		if(storyEntity.type == 1)
		{
			intent = new Intent(StoryContentActivity.this,StoryBigImgActivity.class);
			intent.putExtra("photo_des", storyEntity.photo_des);
			intent.putExtra("photo", storyEntity.photo);
		}
		// Time and address entries share one viewer, which picks its icon from the passed type.
		if(storyEntity.type == 3||storyEntity.type == 4)
		{
			intent = new Intent(StoryContentActivity.this,StoryBigAddressOrTimeActivity.class);
			intent.putExtra("content", storyEntity.content);
			intent.putExtra("type", storyEntity.type);
		}
		// Types without a viewer, such as the cover 0 and the end marker 5, leave intent null, and
		// the tap does nothing.
		if(intent!=null)
		{
			startActivity(intent);
		}		
	}
}
