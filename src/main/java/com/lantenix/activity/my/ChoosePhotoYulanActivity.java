/*
 * Previews the story editor's photos in a swipeable pager, lets the user tick or untick each one,
 * and pushes any unticked photos back to the other picker screens when this screen stops.
 * initPhotos copies the entries whose type is 1 from the open StoryEditActivity and marks every
 * photo URL as selected. It sets the title, check box and OK count, then builds one
 * CCLoadImageProgress per photo and loads the current page's image. The page, check and OK
 * listeners share currentIndex and selectedPhotos with this activity and call its public update
 * methods. onStop compares the selected count with the photo count and, if they differ, removes
 * unticked URLs from the editor and the release picker.
 */
package com.lantenix.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.common.ImagePagerAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.story.StoryEditActivity;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.ImageLoader;
import com.lantenix.model.story.StoryEntity;
import com.lantenix.view.CCLoadImageProgress;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择照片预览页
 */
public class ChoosePhotoYulanActivity extends BaseActivity {
	@ViewInject(R.id.image_viewpager)
	ViewPager viewPager;
	@ViewInject(R.id.btn_ok)
	TextView okButton;

	/**
	 * Not injected; onCreate creates it with addRightImageButton before initPhotos, and initPhotos
	 * needs it for updateCheckState.
	 */
	ImageView checkBox;

	/**
	 * Same index in storyEntities and in the pager's views; it starts at 0 and drives the title
	 * and the check box.
	 */
	int currentIndex = 0;

	ArrayList<StoryEntity> storyEntities;

	/**
	 * Keyed by photo URL, so entries with the same URL share one flag and countSelected counts
	 * distinct URLs.
	 */
	HashMap<String, Boolean> selectedPhotos = new HashMap<String, Boolean>();

	/**
	 * index must be valid in both lists; initPhotos builds them in step, so position i in each
	 * refers to the same photo.
	 */
	private void loadImage(ArrayList<CCLoadImageProgress> imageViews, int index) {
		CCLoadImageProgress imageView = imageViews.get(index);
		StoryEntity entity = storyEntities.get(index);
		String url = entity.getPhoto();
		ImageLoader.getInstance().displayImage(url, this, imageView);
	}

	private void initPhotos() {
		storyEntities = new ArrayList<StoryEntity>();
		// The photos come from the live editor found through ActivityManager; if it is not open,
		// the list stays empty.
		StoryEditActivity storyEditActivity = (StoryEditActivity) ActivityManager.getInstance().getActivity(
				StoryEditActivity.class);
		if (storyEditActivity != null) {
			for (StoryEntity entity : storyEditActivity.entities) {
				if (entity.type == 1) {
					storyEntities.add(entity);
				}
			}
		}

		// Returning here skips updateCheckState, which would call get(0) on an empty list; the
		// pager gets no adapter and the title stays "0/0".
		if (storyEntities.isEmpty()) {
			return;
		}
		for (StoryEntity storyEntity : storyEntities) {
			// A URL that is already present keeps its existing flag, so a repeated URL is not
			// reset.
			if (!selectedPhotos.containsKey(storyEntity.photo)) {
				selectedPhotos.put(storyEntity.photo, true);
			}
		}
		// All three need at least one photo and a valid currentIndex, which the check above
		// guarantees.
		updateTitle();
		updateCheckState();
		updateOkButton();

		ArrayList<CCLoadImageProgress> imageViews = new ArrayList<CCLoadImageProgress>();
		if (storyEntities != null) {
			for (int i = 0; i < storyEntities.size(); i++) {
				StoryEntity entity = storyEntities.get(i);
				CCLoadImageProgress imageProgress = new CCLoadImageProgress(this, null);
				// The view's tag is the photo URL.
				imageProgress.setTag(entity.getPhoto());
				imageProgress.image.setScaleType(ImageView.ScaleType.CENTER);
				imageViews.add(imageProgress);
			}
			viewPager.setAdapter(new ImagePagerAdapter(imageViews));
		}

		// The first image is loaded directly because the page listener is only attached after
		// this.
		viewPager.setCurrentItem(currentIndex);
		if (!storyEntities.isEmpty()) {
			loadImage(imageViews, currentIndex);
		}
		viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this, imageViews, storyEntities
				.toArray()));
	}

	public void updateOkButton() {
		int selectCount = countSelected();
		// Shows the selected count, e.g. 3 of 4 photos ticked gives "确定(3)".
		okButton.setText(String.format("确定(%d)", selectCount));
	}

	public void updateCheckState() {
		StoryEntity storyEntity = storyEntities.get(currentIndex);
		// The lookup is never null, because initPhotos put every URL of storyEntities into the
		// map; the Boolean is unboxed by setSelected.
		Boolean checkState = selectedPhotos.get(storyEntity.photo);
		checkBox.setSelected(checkState);
	}

	/**
	 * Closes the release and directory pickers if they are open, then this screen; unticked photos
	 * are written back by onStop as this activity finishes.
	 */
	@OnClick(R.id.btn_ok)
	public void onBtnOkClick(View v) {
		ChoosePhotoReleaseActivity choosePhotoReleaseActivity = (ChoosePhotoReleaseActivity) ActivityManager
				.getInstance().getActivity(ChoosePhotoReleaseActivity.class);
		if (choosePhotoReleaseActivity != null) {
			choosePhotoReleaseActivity.finish();
		}
		ChooseImageDirectoryActivity imageDirectoryActivity = (ChooseImageDirectoryActivity) ActivityManager
				.getInstance().getActivity(ChooseImageDirectoryActivity.class);
		if (imageDirectoryActivity != null) {
			imageDirectoryActivity.finish();
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_choose_photo_yulan);
		navBar = setupNavBar();
		navBar.setTitleText("0/0");
		navBar.setLogo(R.drawable.drop_back);

		contentLayout.setBackgroundColor(Color.BLACK);

		checkBox = addRightImageButton(R.drawable.friends_check_selector);
		checkBox.setOnClickListener(new PhotoCheckClickListener(this));

		initPhotos();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Runs on every stop, not only after OK. Equal counts mean nothing was unticked. Example:
		// with 3 photos and one unticked, 3 != 2, so that URL is removed and unchecked.
		if (storyEntities.size() != countSelected()) {
			StoryEditActivity storyEditActivity = (StoryEditActivity) ActivityManager.getInstance().getActivity(
					StoryEditActivity.class);
			ChoosePhotoReleaseActivity choosePhotoReleaseActivity = (ChoosePhotoReleaseActivity) ActivityManager
					.getInstance().getActivity(ChoosePhotoReleaseActivity.class);
			ChooseImageDirectoryActivity imageDirectoryActivity = (ChooseImageDirectoryActivity) ActivityManager
					.getInstance().getActivity(ChooseImageDirectoryActivity.class);
			// Only false entries act; the counts on the two picker screens are refreshed once,
			// after the whole loop.
			for (String key : this.selectedPhotos.keySet()) {
				Boolean isSelected = selectedPhotos.get(key);
				if (!isSelected) {
					// 没有被选取
					if (storyEditActivity != null) {
						storyEditActivity.removePhoto(key);
					}
					if (choosePhotoReleaseActivity != null) {
						choosePhotoReleaseActivity.uncheckPhoto(key);
					}
				}
			}
			if (imageDirectoryActivity != null) {
				imageDirectoryActivity.refreshSelectedCount();
			}
			if (choosePhotoReleaseActivity != null) {
				choosePhotoReleaseActivity.refreshSelectedCount();
			}
		}
	}

	public int countSelected() {
		int selectCount = 0;
		for (String key : selectedPhotos.keySet()) {
			if (selectedPhotos.get(key)) {
				selectCount++;
			}
		}
		return selectCount;
	}

	public void updateTitle() {
		if (storyEntities != null && !storyEntities.isEmpty()) {
			// The position is 1-based, e.g. currentIndex 2 of 5 photos shows "3/5".
			navBar.setTitleText(String.format("%d/%d", currentIndex + 1, storyEntities.size()));
		} else {
			navBar.setTitleText("0/0");
		}
	}

}
