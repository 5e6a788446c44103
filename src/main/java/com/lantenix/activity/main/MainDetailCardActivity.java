/*
 * Shows the photo cards of a list owned by another screen as a swipeable pager, with one card per
 * entity. onResume calls loadCardData, which picks the source list from the "type" extra and hands
 * it to setupPages. setupPages builds an image view for every entity, plus an audio view keyed by
 * index for each entity that has audio. showPage then fills the description, counts, praise and
 * collect icons and the audio slot for the selected page. The shared position field holds the
 * current page, and onClick, onAudioProgress and the next rebuild on resume all read it. A praise
 * click toggles the count at once and starts an upload service, and handleResult later applies the
 * server's answer to the entity at the returned position.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.common.ImagePagerAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.find.AudioActivity;
import com.lantenix.activity.find.FenleiDetailActivity;
import com.lantenix.activity.find.FindActivity;
import com.lantenix.activity.webview.WebViewImageViewActivity;
import com.lantenix.listener.PraiseCallback;
import com.lantenix.listener.TextLinkMovement;
import com.lantenix.fragment.find.FindNewFragment;
import com.lantenix.fragment.main.FriendFragment;
import com.lantenix.fragment.main.SelectFragment;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.AudioPlayerManager;
import com.lantenix.manager.AudioState;
import com.lantenix.manager.FragmentCache;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.ShareManager;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.PriseEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.CommentApi;
import com.lantenix.view.BaseAudioView;
import com.lantenix.view.CCAudioMainProgress;
import com.lantenix.view.CCLoadImageProgress;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主界面详情,使用图片的方式来展现详情
 */
public class MainDetailCardActivity extends BaseActivity implements OnClickListener,PraiseCallback {
	@ViewInject(R.id.top_bar_layout)private RelativeLayout topBarLayout;				//顶部布局
	@ViewInject(R.id.page_index)private TextView pageIndexText;							//当前页码
	@ViewInject(R.id.image_viewpager)private ViewPager imagePager;					//图片翻页
	
	@ViewInject(R.id.des)private TextView descriptionText;									//描述
	@ViewInject(R.id.btn_comment)private TextView commentCountText; 					//评论数
	@ViewInject(R.id.prise_num)private TextView priseNumText;							//点赞数
	
	//操作组里面的按钮
	@ViewInject(R.id.coll_btn)ImageView collectButton;										//收藏
	@ViewInject(R.id.btn_praise)private ImageView praiseButton;								//点赞
	@ViewInject(R.id.btn_pinlun)private ImageView commentButton;								//评论
	@ViewInject(R.id.cancle)private ImageView closeButton;									//关闭
	@ViewInject(R.id.layout_friend_zone)private RelativeLayout friendZoneLayout;				//朋友圈
	
	@ViewInject(R.id.audio_layout)LinearLayout audioLayout;
	
	BitmapUtils bitmapUtils;
	
	ArrayList<MainEntity> mainEntities;
	
	ArrayList<BaseEntity> baseEntities;
	
	int position;
	
	HashMap<Integer,BaseAudioView> audioViews = new HashMap<Integer, BaseAudioView>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_detail_card);
		bitmapUtils = getBitmapUtils();
		topBarLayout.getBackground().setAlpha(100);
		descriptionText.setBackgroundColor(getResources().getColor(android.R.color.black));
		descriptionText.getBackground().setAlpha(90);
		descriptionText.setMovementMethod(new TextLinkMovement());
		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Starting page from the caller; it must be a valid index into the source list, because
		// setupPages passes it straight to mainEntities.get. Swiping later overwrites it, so a
		// rebuild on resume returns to the last page viewed.
		position = getIntent().getIntExtra("position",0);
	}

	/**
	 * 更新页索引信息
	 */
	private void updatePageIndex(int pageIndex,ArrayList<CCLoadImageProgress> images){
		int count = images.size();
		StringBuffer sb = new StringBuffer();
		sb.append(pageIndex + 1).append("/").append(count);
		pageIndexText.setText(sb.toString());
	}
	
	/**
	 * 更新卡片的基本信息
	 */
	final void updateCardInfo(String des,int pageIndex,ArrayList<CCLoadImageProgress> images,String commmentCount,String priseNum){
		// The description is parsed once for links and content spans and shown, then its plain
		// text is read back from the view for the emoji pass below.
		SpannableStringBuilder content = ContentParseUtil.getIntence(this).parse(des,null,"");
		descriptionText.setText(content);
		// This second setText replaces the spans produced by the parse with emotions only, built
		// from the plain text.
		descriptionText.setText(ContentParseUtil.getIntence(this).parseEmoji(new SpannableStringBuilder(descriptionText.getText().toString())));
		commentCountText.setText(commmentCount);
		priseNumText.setText(priseNum);
		updatePageIndex(pageIndex, images);
	}

	private void setupPages(ArrayList<BaseEntity> baseEntities) {
		// Pages are rebuilt on every resume, so audio views from the previous build are dropped
		// first and indices stay in step with the new list.
		audioViews.clear();
		mainEntities = new ArrayList<MainEntity>();
		for (BaseEntity baseEntity : baseEntities) {
			// Every item in the source list must be a MainEntity, otherwise this cast throws
			// ClassCastException.
			MainEntity mainEntity = (MainEntity) baseEntity;
			mainEntities.add(mainEntity);
		}
		final ArrayList<CCLoadImageProgress> images = new ArrayList<CCLoadImageProgress>();
		if(mainEntities != null){
			// The "define" extra takes part in each audio tag, so the same URL at the same index
			// still gets a different tag under a different define value.
			String defineStr = getIntent().getStringExtra("define");
			for(int i = 0; i < mainEntities.size(); i++){
				MainEntity entity = mainEntities.get(i);
				final CCLoadImageProgress image = new CCLoadImageProgress(this,null);
				
				// The image view is tagged with the raw photo URL; the sized URL is only built
				// when the page is shown.
				image.setTag(entity.getPhoto());
				image.image.setScaleType(ScaleType.CENTER);
				image.image.setOnClickListener(this);
				images.add(image);
				
				String audioUrl = entity.getAudio();
				if(!StringUtils.isEmpty(audioUrl)){
					CCAudioMainProgress audioMainProgress = new CCAudioMainProgress(this);
					// The tag joins the audio URL, the define value and the page index, and it is
					// compared below with the tag of the clip the player manager is handling.
					String audioTag = AudioPlayerManager.getInstance().getAudioTag(audioUrl,defineStr,i);
					audioMainProgress.setTag(audioTag);
					ArrayList<AudioState> stateList = AudioPlayerManager.getInstance().playStates;
					
					// Only the first entry of playStates is checked. When its tag matches, the
					// view takes on that playing state and this activity becomes the progress
					// listener, so a clip started earlier shows as playing after a rebuild.
					if(stateList != null && !stateList.isEmpty()){
						AudioState state = stateList.get(0);
						String currentTag = state.tag;
						if(audioMainProgress.getTag().equals(currentTag)){
							audioMainProgress.setState(state.state);
							AudioPlayerManager.getInstance().setProgressListener(this);
						}
					}
					
					// The click listener is given the page index, so the clip it controls is tied
					// to its card rather than to the page currently shown.
					audioMainProgress.setImageOnClickListener(new CardAudioClickListener(this, audioMainProgress, audioUrl, i));
					audioViews.put(i,audioMainProgress);
				}
				
			}
			
			imagePager.setAdapter(new ImagePagerAdapter(images));
		}
		
		// The listener reads from this array snapshot, so pageIndex maps to the same entity as the
		// image list built above.
		final Object[] entityArray = mainEntities.toArray();
		OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int pageIndex) {
				MainEntity entity = (MainEntity) entityArray[pageIndex];
				showPage(images,pageIndex,entity);
				position = pageIndex;
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		};
		
		// The jump is made before the listener is attached, so it does not fire onPageSelected;
		// the explicit showPage below fills the first card instead.
		imagePager.setCurrentItem(position);
		imagePager.setOnPageChangeListener(pageChangeListener);
		showPage(images, position, mainEntities.get(position));
	}

	private void showPage(ArrayList<CCLoadImageProgress> images,
			int pageIndex,MainEntity entity) {
		CCLoadImageProgress image = images.get(pageIndex);
		String url = entity.getPhoto();
		String des = entity.getPhoto_des();
		String cmentCount = entity.getPlnum();
		String priseNum = entity.getZan();
		String isPraised = entity.getIszan();
		String isCollected = entity.getIsfav();
		
		StringBuffer imageUrl = new StringBuffer(url);
		
		// The photo URL gets a size suffix computed from the entity's size and the target
		// ImageView, so the loader fetches a version sized for this view.
		imageUrl.append(BitmapFileSaver.buildSizeSuffix(entity.getSize(),image.image,this));
		
		ImageLoader.getInstance().loadImage(imageUrl.toString(),this,image);
		
		
		int count = images.size();
		
		StringBuffer sb = new StringBuffer();
		sb.append(pageIndex).append("/").append(count);
		pageIndexText.setText(sb.toString());
		
		updateCardInfo(des, pageIndex, images, cmentCount, priseNum);
		updatePraiseIcon(isPraised);
		updateCollectIcon(isCollected);
		// The slot is emptied first because a View can have only one parent. After this step at
		// most one audio view, the one for pageIndex, sits in the layout.
		audioLayout.removeAllViews();
		if(audioViews != null && !audioViews.isEmpty()){
			if(audioViews.containsKey(pageIndex)){
				BaseAudioView audioMainProgress = audioViews.get(pageIndex);
				audioLayout.addView(audioMainProgress);
			}
		}
	}
	
	/**
	 * 更新点赞图标
	 */
	final void updatePraiseIcon(String isPraised){
		// Only the string "1" counts as praised; null, "0" or any other value shows the normal
		// icon.
		if("1".equals(isPraised)){
			praiseButton.setImageDrawable(getResources().getDrawable(R.drawable.praise_already));
		}else{
			praiseButton.setImageDrawable(getResources().getDrawable(R.drawable.praise_nomal));
		}
	}
	
	/**
	 * 更新收藏图标
	 */
	final void updateCollectIcon(String isCollected){
		if("1".equals(isCollected)){
			collectButton.setImageDrawable(getResources().getDrawable(R.drawable.btn_collection_selected));
		}else{
			collectButton.setImageDrawable(getResources().getDrawable(R.drawable.btn_collection));
		}
	}
	
	/**
	 * 绑定点击事件
	 */
	private void bindListeners(){
		collectButton.setOnClickListener(this);
		praiseButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		friendZoneLayout.setOnClickListener(this);
	}
	
	@Override
	public void handleResult(Object object) {
		super.handleResult(object);
		// The result must be a PriseEntity. Its position indexes mainEntities, so it refers to the
		// card that was clicked even after the user has swiped away.
		PriseEntity entity = (PriseEntity) object;
		MainEntity mainEntity = mainEntities.get(entity.position);
		// Integer.parseInt throws NumberFormatException if the zan value is null or not numeric.
		int priseCount = Integer.parseInt(mainEntity.getZan());
		// On "1" the stored flag flips and the count moves with it: zan "5" with iszan "1" becomes
		// "4" with iszan "0". Any other result hands the entity to MainActivity, if it is still
		// alive, through updateEntityStats.
		if("1".equals(entity.sucOrFail)){
			String isPraised = mainEntity.getIszan();
			if("1".equals(isPraised)){
				priseCount--;
				mainEntity.setIszan("0");
			}else{
				priseCount++;
				mainEntity.setIszan("1");
			}
			mainEntity.setZan(String.valueOf(priseCount));
			priseNumText.setText(mainEntity.getZan());
			
			updatePraiseIcon(mainEntity.getIszan());
		}else{
			MainActivity activity = (MainActivity) ActivityManager.getInstance().getActivity(MainActivity.class);
			if(activity != null){
				activity.updateEntityStats(mainEntity);
			}
		}
	}

	@Override
	public void onAudioProgress(final int progress) {
		// Progress goes only to the audio view of the page now selected; if that page has no
		// audio, the update is ignored.
		if(audioViews.containsKey(position)){
			audioViews.get(position).setProgressValue(progress);
		}
	}

	/**
	 * 加载图片数据
	 */
	public void loadCardData() {
		int type = getIntent().getIntExtra("type", 0);
		// Type picks the list holder: 0 the cached SelectFragment, 1 the cached FriendFragment, 2
		// FenleiDetailActivity, 3 a FindNewFragment, 4 AudioActivity. For types 2 to 4, nothing is
		// built if the holder is not alive.
		if(type == 0){
			SelectFragment fragment = (SelectFragment) FragmentCache.getInstance().getFragment(SelectFragment.class);
			baseEntities = fragment.datas;
			setupPages(fragment.datas);
		}else if(type == 1){
			FriendFragment fragment = (FriendFragment) FragmentCache.getInstance().getFragment(FriendFragment.class);
			baseEntities = fragment.datas;
			setupPages(fragment.datas);
		}else if(type == 2){
			FenleiDetailActivity activity = (FenleiDetailActivity) ActivityManager.getInstance().getActivity(FenleiDetailActivity.class);
			if(activity != null){
				baseEntities = activity.entities;
				setupPages(activity.entities);
			}
			
		}else if(type == 3){
			FindNewFragment fragment = null;
			String page = getIntent().getStringExtra("page");
			// From MainActivity the find fragment sits at index 2 of its fragments list; from any
			// other caller it is read from FindActivity at index 1.
			if("MainActivity".equals(page)){
				MainActivity activity = (MainActivity) ActivityManager.getInstance().getActivity(MainActivity.class);
				if(activity != null){
					fragment = (FindNewFragment) activity.fragments.get(2);
				}
			}else{
				FindActivity activity = (FindActivity) ActivityManager.getInstance().getActivity(FindActivity.class);
				if(activity != null){
					fragment = (FindNewFragment) activity.fragments.get(1);
				}
			}
			
			if(fragment != null){
				baseEntities = fragment.datas;
				setupPages(fragment.datas);
			}
		}else if(type == 4){
			//直接从AudioActivity过来
			AudioActivity audioActivity = (AudioActivity) ActivityManager.getInstance().getActivity(AudioActivity.class);
			if(audioActivity != null){
				baseEntities = audioActivity.entities;
				setupPages(audioActivity.entities);
			}
		}
		
		// Listeners are bound on every resume whatever the type, even when no pages were built.
		bindListeners();
	}
	
	@Override
	public void onClick(View v) {
		// Every branch works on the entity of the page currently selected, so mainEntities must
		// already be filled by loadCardData.
		MainEntity entity = mainEntities.get(position);
		switch (v.getId()) {
			case R.id.coll_btn:
				// The handler receives the position at click time, so the answer updates that card
				// even if the page changes before it arrives.
				NetRequest collectRequest = CommentApi.getInstance().collect(entity.getPpid(),new CollectResponseHandler(this, position), this);
				RequestManager.getInstance().addRequest(collectRequest);
				break;
			case R.id.btn_praise:
				String isPraised = entity.getIszan();
				int praiseCount = Integer.parseInt(entity.getZan());
				// The local toggle is immediate, before any server reply: zan "3" not praised
				// becomes "4" and "1". The change is then sent through UploadOfflineService with
				// the tlid, type 0 and the page position.
				if("1".equals(isPraised)){
					praiseCount--;
					entity.setZan(String.valueOf(praiseCount));
					entity.setIszan("0");
					praiseButton.setImageDrawable(getResources().getDrawable(R.drawable.praise_nomal));
				}else{
					praiseCount ++;
					entity.setZan(String.valueOf(praiseCount));
					entity.setIszan("1");
					praiseButton.setImageDrawable(getResources().getDrawable(R.drawable.praise_already));
				}
				priseNumText.setText(entity.getZan());
				Intent uploadIntent = new Intent("com.lantenix.service.UploadOfflineService");
				uploadIntent.setPackage(getPackageName());
				uploadIntent.putExtra("tlid", mainEntities.get(position).getTlid());
				uploadIntent.putExtra("type", 0);
				uploadIntent.putExtra("position", position);
				startService(uploadIntent);
				break;
			case R.id.btn_pinlun:
				Intent intent = new Intent(MainDetailCardActivity.this,MainDetailActivity.class);
				intent.putExtra("position",position);
				String define = getIntent().getStringExtra("define");
				intent.putExtra("tarid", entity.getPpid());
				intent.putExtra("define",define);
				// The source type is passed on (3 if missing), so the detail screen can look up
				// the same list.
				intent.putExtra("type",getIntent().getIntExtra("type", 3));
				startActivity(intent);
				break;
			case R.id.layout_friend_zone:
				MainEntity mainEntity = mainEntities.get(position);
				ShareManager.getInstance().share(this,mainEntity.getPpid(),mainEntity.getPhoto_des(),mainEntity.getPhoto(),mainEntity.getTitle(),"photo",mainEntity.getAudio(),mainEntity.getDisname());
				break;
			// R.id.image is the inner image of each CCLoadImageProgress, whose click listener is
			// set in setupPages.
			case R.id.image:
				MainEntity mEntity = mainEntities.get(position);
				Intent imageIntent = new Intent(this,WebViewImageViewActivity.class);
				imageIntent.putExtra("url", mEntity.getPhoto());
				startActivity(imageIntent);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The audio views are detached and the map emptied, so views built here are no longer held
		// after the activity is gone.
		audioLayout.removeAllViews();
		audioViews.clear();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The data is reloaded first, because setupPages may register this activity as the
		// listener; the call below then registers it in every case.
		loadCardData();
		AudioPlayerManager.getInstance().setProgressListener(this);
	}
}
