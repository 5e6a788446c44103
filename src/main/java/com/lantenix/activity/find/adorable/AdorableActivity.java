/*
 * Shows three pages, labelled for the last 7, 30 and 90 days, in a CCSlidingTabView pager, using
 * three header labels and a moving underline in place of the built-in tab strip. A label click
 * moves the pager through onClick. The pager reports back through onPageSelected, which slides the
 * underline, recolors the labels and loads a page's fragment the first time it is shown.
 * currentIndex, the last selected page, is shared state: onPageSelected animates from it, and
 * handleResult uses it to pick which fragment's list a result applies to.
 */
package com.lantenix.activity.find.adorable;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.fragment.find.adorable.NineFragment;
import com.lantenix.fragment.find.adorable.SevenFragment;
import com.lantenix.fragment.find.adorable.ThirtyFragment;
import com.lantenix.util.DensityUtils;
import com.lantenix.manager.FragmentCache;
import com.lantenix.manager.ThemeManager;
import com.lantenix.model.MainEntity;
import com.lantenix.model.PriseEntity;
import com.lantenix.view.sliding.CCSlidingTabView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

	public class AdorableActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{
		
		/**
		 * The header labels in page order (7, 30, 90); highLight matches them by view id, not by
		 * position.
		 */
		private ArrayList<TextView> tabViews;
		private ImageView selectedLine;
		private TextView sevenTab,thirtyTab,nineTab;
		/**
		 * Page last selected in the pager; it starts at 0 to match the pager's first page. It is
		 * the underline's start offset in onPageSelected and selects the fragment in handleResult.
		 */
		private int currentIndex;
		
		@ViewInject(R.id.mCCSlidingTabView)
		CCSlidingTabView tabView;
		
		@ViewInject(R.id.layout_head)
		View headLayout;
		 
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentLayout(R.layout.layout_adorable);
			navBar = setupNavBar();
			navBar.setTitleText("萌宠榜");
			navBar.setLogo(R.drawable.drop_back);
			initView();
		}
		
		private void initView(){
			// A limit of 3 covers both other pages from any position, so the pager keeps all three
			// fragments once created instead of destroying and reloading them.
			tabView.getViewPager().setOffscreenPageLimit(3);
			tabView.setTabVisibility(View.VISIBLE);
			final SevenFragment seventFragment = new SevenFragment();
			ThirtyFragment thirtyFragment = new ThirtyFragment();
			NineFragment nineFragment = new NineFragment();
			List<BaseFragment> fragments = new ArrayList<BaseFragment>();
			fragments.add(seventFragment);
			fragments.add(thirtyFragment);
			fragments.add(nineFragment);
			List<String> stringsList = new ArrayList<String>();
			stringsList.add("近7天");
			stringsList.add("近30天");
			stringsList.add("近90天");
			// The built-in tabs stay hidden; the header labels below do their job.
			tabView.setTabVisibility(View.GONE);
			tabView.setTabs(stringsList,fragments);
			tabView.setOnPageChangeListener(this);
			tabViews = new ArrayList<TextView>();
			selectedLine = (ImageView) headLayout.findViewById(R.id.img_line_selected);
			sevenTab= (TextView) headLayout.findViewById(R.id.txt_sev);
			thirtyTab=((TextView) headLayout.findViewById(R.id.txt_thety));
			nineTab=((TextView) headLayout.findViewById(R.id.txt_nity));
			tabViews.add(sevenTab);
			tabViews.add(thirtyTab);
			tabViews.add(nineTab);
			
			for (TextView textView : tabViews) {
				textView.setOnClickListener(this);
			}
			DisplayMetrics m = new DisplayMetrics();
			m = getResources().getDisplayMetrics();
			// The underline is one third of the screen wide and 2 dp high, so on a 1080 px screen
			// it is 360 px and page n sits at offset n × 360.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(m.widthPixels/3, DensityUtils.dip2px(this, 2));
			selectedLine.setLayoutParams(params);
			// Only the first page is loaded eagerly, once the pager has made its view; the others
			// load the first time their page is selected.
			tabView.post(new Runnable() {
				public void run() {
					seventFragment.update(null);
				}
			});
		}
		
		/**
		 * Looks up the cached fragment by class and loads it only if it exists and does not yet
		 * report isInit, so selecting a page again does not reload it. refreshThirty and
		 * refreshNine follow the same rule for their pages.
		 */
		private void refreshSeven(){
			SevenFragment fragment = (SevenFragment) FragmentCache.getInstance().getFragment(SevenFragment.class);
			if(fragment!=null&&!fragment.isInit){
				fragment.update(null);
			}
		}
		
		private void refreshThirty(){
			ThirtyFragment fragment = (ThirtyFragment) FragmentCache.getInstance().getFragment(ThirtyFragment.class);
			if(fragment!=null&&!fragment.isInit){
				fragment.update(null);
			}
		}
		
		private void refreshNine(){
			NineFragment fragment = (NineFragment) FragmentCache.getInstance().getFragment(NineFragment.class);
			if(fragment!=null&&!fragment.isInit){
				fragment.update(null);
			}
		}
		
		/**
		 * Colors the label whose view id matches YELLOW and every other label NAV_TITLE; an id
		 * that matches no label leaves all three in NAV_TITLE.
		 */
		private void highLight(int id){
			for (TextView txtView : tabViews) {
				if(txtView.getId()==id){
					txtView.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
				}else{
					txtView.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
				}
			}
		}
		
		
		
		@Override
		public void handleResult(Object result) {
			PriseEntity p = (PriseEntity) result;
			if(currentIndex==0){
				SevenFragment f = (SevenFragment) FragmentCache.getInstance().getFragment(SevenFragment.class);
				// zan is stored as a string, so it is parsed to an int here and written back as a
				// string after the ±1.
				MainEntity entity = f.datas.get(p.position);
				if("1".equals(p.sucOrFail)){
					String iszan = entity.getIszan();
					int zan = Integer.parseInt(entity.getZan());
					if("1".equals(iszan)){
						entity.setIszan("0");
						zan--;
					}else{
						entity.setIszan("1");
						zan++;
					}
					entity.setZan(String.valueOf(zan));
				}
				
			}else if(currentIndex==1){
				ThirtyFragment f = (ThirtyFragment) FragmentCache.getInstance().getFragment(ThirtyFragment.class);
				MainEntity entity = f.datas.get(p.position);
				if("1".equals(p.sucOrFail)){
					String iszan = entity.getIszan();
					int zan = Integer.parseInt(entity.getZan());
					if("1".equals(iszan)){
						entity.setIszan("0");
						zan--;
					}else{
						entity.setIszan("1");
						zan++;
					}
					entity.setZan(String.valueOf(zan));
				}
			}else if(currentIndex==2){
				NineFragment f = (NineFragment) FragmentCache.getInstance().getFragment(NineFragment.class);
				MainEntity entity = f.datas.get(p.position);
				if("1".equals(p.sucOrFail)){
					String iszan = entity.getIszan();
					int zan = Integer.parseInt(entity.getZan());
					if("1".equals(iszan)){
						entity.setIszan("0");
						zan--;
					}else{
						entity.setIszan("1");
						zan++;
					}
					entity.setZan(String.valueOf(zan));
				}
			}
			super.handleResult(result);
		}
		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		/**
		 * Maps the page to its label id, loads that page if needed, slides the underline from
		 * currentIndex to the new page, and then records the page. With a 360 px line, going from
		 * page 0 to page 2 animates from 0 to 720 px. setFillAfter keeps the line at the end
		 * offset, because the layout position itself never changes. currentIndex must be updated
		 * only after the animation is built, or the start and end would be the same.
		 */
		@Override
		public void onPageSelected(int position) {
			Animation animation = null;
			int id = 0;
			switch (position) {
			case 0:
				id = R.id.txt_sev;
				refreshSeven();
				break;
			case 1:
				id = R.id.txt_thety;
				refreshThirty();
				break;
			case 2:
				id = R.id.txt_nity;
				refreshNine();
				break;
			default:
				break;
			}
			animation = new TranslateAnimation(
					selectedLine.getWidth()*currentIndex,
					selectedLine.getWidth()*position, 0, 0);
			animation.setFillAfter(true);
			animation.setDuration(200);
			selectedLine.startAnimation(animation);
			currentIndex = position;
			highLight(id);
		}

		/**
		 * Sends a label click to its page: txt_thety gives 1, txt_nity gives 2, and any other id,
		 * txt_sev included, gives 0. highLight is also called here directly, so the clicked label
		 * is colored even when the pager is already on that page and reports no page change.
		 */
		@Override
		public void onClick(View v) {
			int index = 0;
			switch (v.getId()) {
			case R.id.txt_thety:
				index = 1;
				break;
			case R.id.txt_nity:
				index = 2;
				break;
			}
			tabView.getViewPager().setCurrentItem(index);
			highLight(v.getId());
		}
	}
