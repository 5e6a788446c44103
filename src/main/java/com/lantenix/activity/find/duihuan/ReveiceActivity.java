/*
 * Shows the user's level packages in a QuickReturnListView below a reusable header, with a second,
 * sticky copy of the header information laid over the list. Each onResume rebuilds the adapter and
 * fetches StarsInfo. fillHeader then fills both copies, and setupList attaches the header,
 * measures heights and installs a scroll listener. Whenever scrolling stops, that listener moves
 * the sticky layout by changing its top margin. The apply button opens ApproveActivity.
 */
package com.lantenix.activity.find.duihuan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.list.StarLevelAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.find.ApproveActivity;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.NickStyler;
import com.lantenix.manager.UserManager;
import com.lantenix.model.UserEntity;
import com.lantenix.model.find.dh.StarLevelEntity;
import com.lantenix.model.find.dh.StarsInfo;
import com.lantenix.net.IResultHandler;
import com.lantenix.net.api.ApiRequest;
import com.lantenix.view.QuickReturnListView;

import java.util.ArrayList;

public class ReveiceActivity extends BaseActivity implements View.OnClickListener{
	
	RelativeLayout stickyLayout;
	
	QuickReturnListView listView;
	
	StarLevelAdapter levelAdapter;
	
	ArrayList<StarLevelEntity> levelList;
	
	private View headerView;

	View placeholderView;
	
	/**
	 * Height of headerView, measured once after the first layout; it is the distance the sticky
	 * layout is pushed up near the top of the list.
	 */
	int headerHeight;
	
	int stickyHeight;
	
	int lastScrollY;
	
	TranslateAnimation slideAnimation;
	
	/**
	 * Current top margin of the sticky layout. It is -headerHeight once the snap has run, which
	 * stops the snap from starting again.
	 */
	int scrollY = 0;
	
	/**
	 * Latest list scroll state. It starts at 0, the idle value, so positioning also runs before
	 * any scroll state has been reported.
	 */
	int scrollState = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_receive);
		navBar = setupNavBar();
		navBar.setTitleText("领取");
		navBar.setLogo(R.drawable.drop_back);
		// Opened with the extra "from" set to "my", the title changes.
		if(getIntent()!=null&&"my".equals(getIntent().getStringExtra("from"))){
			navBar.setTitleText("我的特权包");
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		initViews();
		loadLevels();
	}
	
	private void initViews(){
		levelList = new ArrayList<StarLevelEntity>();
		levelAdapter = new StarLevelAdapter(this, levelList);
		// headerView is inflated only once and survives resumes, so the list's header and the
		// views fillHeader updates stay the same objects.
		if(headerView==null){
			headerView = LayoutInflater.from(this).inflate(R.layout.layout_recevice_header, null);
		}
		stickyLayout = (RelativeLayout) findViewById(R.id.sticky);
		listView = (QuickReturnListView) findViewById(R.id.list);
		placeholderView = headerView.findViewById(R.id.placeholder);
		((Button)findViewById(R.id.apply_btn)).setOnClickListener(this);
	}
	
	private void setupList(final StarsInfo info){
		// Adds the header only once, because setupList runs again after every resume.
		if(listView.getHeaderViewsCount()==0){
			listView.addHeaderView(headerView);
		}
		levelAdapter.setLevel(info.getLevel());
		listView.setAdapter(levelAdapter);
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// Heights are read after the first layout, when they are no longer zero, and the
				// listener then removes itself so later layouts don't overwrite them.
				headerHeight = headerView.getHeight();
				stickyHeight = stickyLayout.getHeight();
				listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				ReveiceActivity.this.scrollState = scrollState;
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				// The estimate assumes rows of equal height. Row 0 with its top at -50 gives 50;
				// row 3 of 200 px with its top at -40 gives 3 × 200 + 40 = 640.
				if(scrollState==SCROLL_STATE_IDLE){
					View firstView = view.getChildAt(0);
					int firstViewTop = firstView != null ? firstView.getTop() : 0;
					int firstViewHeight = firstView != null ? firstView.getHeight() : 0;
					int scrollY = firstVisibleItem * firstViewHeight - firstViewTop;
					// Near the top, a 1 ms animation snaps the sticky layout up by the header
					// height, then the margin is set to match and the header is refilled; once it
					// is up, the list's next layout (the refilled header) must not start it again.
					if(scrollY >-headerHeight&& firstVisibleItem<=1){
						if(ReveiceActivity.this.scrollY==-headerHeight) return;
						slideAnimation = new TranslateAnimation(0, 0, -scrollY,-headerHeight);
						slideAnimation.setDuration(1);
						slideAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation){}
							@Override
							public void onAnimationRepeat(Animation animation) {}
							@SuppressWarnings("deprecation")
							@Override
							public void onAnimationEnd(Animation animation) {
								RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
								lp.setMargins(0, -headerHeight, 0, 0);
								stickyLayout.setLayoutParams(lp);
								ReveiceActivity.this.scrollY = -headerHeight;
								fillHeader(info);
								placeholderView.setBackgroundDrawable(null);
							}
						});
						stickyLayout.startAnimation(slideAnimation);
					}else{
						// Past the top rows, the sticky layout's top margin follows the scroll, so
						// a scroll of 640 gives a margin of -640 and the overlay moves with the
						// list.
						ReveiceActivity.this.scrollY = -scrollY;
						RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
						lp.setMargins(0,ReveiceActivity.this.scrollY, 0, 0);
						stickyLayout.setLayoutParams(lp);
					}
				}
				lastScrollY = -scrollY;
			}
		});
	}
	
	/**
	 * Turns a level code "0" to "4" into its display name. Any other code gives null, which
	 * StringBuffer.append writes out as the text "null".
	 */
	private String levelName(String level){
		String result = null;
		if("0".equals(level)){
			result = "普通";
		}else if("1".equals(level)){
			result = "S1";
		}else if("2".equals(level)){
			result = "S2";
		}else if("3".equals(level)){
			result = "S3";
		}else if("4".equals(level)){
			result = "S4";
		}
		return result;
	}
	
	/**
	 * Writes the same values into headerView's views and into the views found from the activity by
	 * the same ids. The first call comes before setupList attaches headerView, so the activity
	 * lookups can only reach views outside it. The bone count goes through colorize and
	 * Html.fromHtml. The apply buttons show only when getBuy_button is 1, and the time views are
	 * hidden at level "0".
	 */
	private void fillHeader(StarsInfo info){
		ImageView avatar = (ImageView) headerView.findViewById(R.id.header);
		TextView boneView = (TextView) headerView.findViewById(R.id.bone_num);
		TextView levelNameView = (TextView) headerView.findViewById(R.id.level_name);
		TextView timeView = (TextView) headerView.findViewById(R.id.time);
		Button button = (Button) headerView.findViewById(R.id.apply_btn);
		ImageView stickyAvatar = (ImageView) findViewById(R.id.header);
		TextView stickyBoneView = (TextView) findViewById(R.id.bone_num);
		TextView stickyLevelNameView = (TextView) findViewById(R.id.level_name);
		TextView stickyTimeView = (TextView) findViewById(R.id.time);
		Button stickyButton = (Button) findViewById(R.id.apply_btn);
		UserEntity u = UserManager.getInstance().getUser();
		if(u!=null){
			// Loads the avatar URL with a fixed suffix appended; with no logged-in user, both
			// avatars are left untouched.
			ImageLoader.getInstance().display(avatar, u.avater+"-100-100-c.jpg");
			ImageLoader.getInstance().display(stickyAvatar,u.avater+"-100-100-c.jpg");
		}
		String gtm = info.getGutoumoney();
		String levelName = info.getLevel();
		StringBuffer boneBuffer = new StringBuffer();
		StringBuffer levelNameBuffer = new StringBuffer();
		boneBuffer.append("小骨头：").append(NickStyler.getInstance().colorize(gtm, "NICK_YELLOW_TXT"));
		levelNameBuffer.append("特权包：").append(levelName(levelName));
		boneView.setText(Html.fromHtml(boneBuffer.toString()));
		stickyBoneView.setText(Html.fromHtml(boneBuffer.toString()));
		levelNameView.setText(levelNameBuffer);
		stickyLevelNameView.setText(levelNameBuffer);
		
		if(info.getBuy_button()==1){
			button.setVisibility(View.VISIBLE);
			stickyButton.setVisibility(View.VISIBLE);
		}else{
			button.setVisibility(View.GONE);
			stickyButton.setVisibility(View.GONE);
		}
		
		if("0".equals(levelName)){
			timeView.setVisibility(View.GONE);
			stickyTimeView.setVisibility(View.GONE);
		}else{
			timeView.setVisibility(View.VISIBLE);
			stickyTimeView.setVisibility(View.VISIBLE);
		}
	}
	
	private void loadLevels(){
		// On success the header is filled before setupList builds the list. A null result leaves
		// the screen as it is, and an error shows the handler's message.
		ApiRequest.getInstance().getStarLevels(new IResultHandler() {
			@Override
			public void success(Object result ) {
				StarsInfo info = (StarsInfo) result;
				if(info!=null){
					fillHeader(info);
					setupList(info);
				}
			}

			@Override
			public void error(IResultHandler handler) {
				ToastUtils.show(handler.getMessage());
			}
		},this).execute();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this,ApproveActivity.class);
		intent.putExtra("type","2");
		startActivity(intent);
	}
	
}
