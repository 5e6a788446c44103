/*
 * Pager listener for the photo preview: on each selected page it records currentIndex, loads that
 * photo through ImageLoader, then redraws the title and check mark.
 */
package com.lantenix.activity.my;

import android.support.v4.view.ViewPager;

import com.lantenix.manager.ImageLoader;
import com.lantenix.model.story.StoryEntity;
import com.lantenix.view.CCLoadImageProgress;

import java.util.ArrayList;

/**
 * Loads the photo of the page that comes into view and updates the title and the check mark.
 */
public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

	ChoosePhotoYulanActivity activity;
	ArrayList<CCLoadImageProgress> imageViews;
	Object[] entities;

	public PhotoPageChangeListener(ChoosePhotoYulanActivity activity, ArrayList<CCLoadImageProgress> imageViews, Object[] entities) {
		this.activity = activity;
		this.imageViews = imageViews;
		this.entities = entities;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
		// imageViews and entities share the page position as index, so both need one entry per
		// page in pager order; a photo loads only once its page is selected.
		ImageLoader.getInstance().displayImage(((StoryEntity) entities[position]).getPhoto(), activity, imageViews.get(position));
		activity.updateTitle();
		activity.updateCheckState();
	}

	/**
	 * Scroll progress and state are not used.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
