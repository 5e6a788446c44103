/*
 * Shows a list of photos as a swipeable, zoomable pager. onCreate parses the "json" extra into
 * MD_Photo records, builds one PhotoView per photo through createView, and hands the list to
 * ViewPagerImgAdapter. mDatas is shared by the adapter, the page title and the action sheet. The
 * action sheet reads the current page's tag, which holds the photo url, and passes it to
 * downloadImg. downloadImg downloads the file and then shows a toast, or sets the image as the
 * home or lock-screen wallpaper.
 */
package com.lantenix.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.MD_Photo;
import com.lantenix.net.DownloadListener;
import com.lantenix.net.NetRequest;
import com.lantenix.util.BitMapUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.photoview.PhotoView;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 图片浏览
 */
public class BigImgBrowserActivity extends BaseActivity {

	/**
	 * One view per photo in pager order, so an index here equals a ViewPager position and
	 * getCurrentItem can look views up directly.
	 */
	ArrayList<View> mDatas = new ArrayList<View>();

	/**
	 * Picks a request width and loads the sized image into a new PhotoView. size is read as width
	 * X height, case-insensitive, and only the width is used: "800x600" on a 720-pixel-wide screen
	 * gives reqWidth 800, capped to 720. With no size, the screen width is used.
	 */
	private PhotoView createView(String url, String size) {
		String bigImgPath;

		// 如果有扩展大小 取小
		if (!StrUtil.isEmpty(size)) {

			String[] widthHeight = size.toUpperCase().split("X");
			int reqWidth = Integer.parseInt(widthHeight[0]);
			// 如果图片宽度大于屏幕，按屏幕宽度取。
			if (reqWidth > ScreenUtil.defaultCenter().getWidth()) {
						
				reqWidth = ScreenUtil.defaultCenter().getWidth();
			}

			bigImgPath = ImageUtil.getImageByWidth(reqWidth, url);
		} else {
			bigImgPath = ImageUtil.getImageByWidth(ScreenUtil.defaultCenter()
					.getWidth(), url);
		}

		PhotoView view = new PhotoView(getActivity());
		// The unsized url goes into the tag, so a later download fetches it rather than the
		// width-reduced bigImgPath.
		view.setTag(url);

		if (!StrUtil.isEmpty(bigImgPath)) {
			Picasso.with(getActivity()).load(bigImgPath).into(view, new Callback() {

				@Override
				public void onSuccess() {
				}

				@Override
				public void onError() {
				}
			});		
		}	
		return view;
	}

	/**
	 * Serves the prebuilt views as they are. instantiateItem adds the view at position to the
	 * container and returns it as its key, isViewFromObject matches by identity, and destroyItem
	 * removes the view again. Nothing is created or recycled here.
	 */
	public class ViewPagerImgAdapter extends
			PagerAdapter {

		ArrayList<View> images;

		public ViewPagerImgAdapter(ArrayList<View> images) {
			super();
			this.images = images;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(images.get(position));
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(images.get(position));
			return images.get(position);
		}
	}

	@Bind(R.id.viewpager)
	ViewPager viewpager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_big_img_browser);
		getBtn_right().setText("");
		ViewUtil.setTextViewDrawLeft((TextView) getBtn_right(),
				R.drawable.iocn_more_black);
		getBtn_right().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showActionSheet();
			}
		});

		String json = getIntent().getStringExtra("json");
		String chooseUrl = getIntent().getStringExtra("chooseUrl");

		ArrayList<MD_Photo> photos = (ArrayList<MD_Photo>) JSON.parseArray(
				json, MD_Photo.class);

		// One-based index of the chosen photo, defaulting to the first. A chooseUrl matching the
		// photo at index 2 sets it to 3, so the title reads "3/N" and the pager opens at position
		// 2.
		int currentInex = 1;
		for (int i = 0; i < photos.size(); i++) {
			mDatas.add(createView(photos.get(i).getUrl(), photos.get(i)
					.getSize()));
			if (!StrUtil.isEmpty(chooseUrl)) {
				if (chooseUrl.equals(photos.get(i).getUrl()) && currentInex == 1) {
					currentInex = i + 1;
				}
			}
		}
		setTabTitleTxt(String.format("%d/%d", currentInex, mDatas.size()));
		ViewPagerImgAdapter adapter = new ViewPagerImgAdapter(mDatas);
		viewpager.setAdapter(adapter);
		viewpager.setCurrentItem(currentInex - 1, true);
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Positions are zero-based, so position 4 of 10 shows "5/10".
				setTabTitleTxt(String.format("%d/%d", (position + 1),
						mDatas.size()));
			}
		});

	}

	public void showActionSheet() {
		ActionSheetEntity setAsWallpaper = new ActionSheetEntity(0, "设置成壁纸");
		ActionSheetEntity setAsLockWallpaper = new ActionSheetEntity(1,
				"设置成锁屏壁纸");
		ActionSheetEntity download = new ActionSheetEntity(2, "下载到本地");
		ArrayList<ActionSheetEntity> actionSheetEntities = new ArrayList<ActionSheetEntity>();
		actionSheetEntities.add(setAsWallpaper);
		actionSheetEntities.add(setAsLockWallpaper);
		actionSheetEntities.add(download);
		ActionSheet.showSheet(getActivity(), new ActionSheet.OnActionSheetSelected() {

			@Override
			public void onClick(int whichButton) {
				// -1 is ignored; other values are the entity ids 0, 1 and 2 built above, passed on
				// as option.
				if (whichButton != -1) {
					downloadImg(mDatas.get(viewpager.getCurrentItem()).getTag().toString(), whichButton);
				}
			}
		}, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		}, actionSheetEntities);
	}

	/**
	 * Downloads url, then acts on option: 2 only reports the saved file path, 0 sets the decoded
	 * bitmap as the wallpaper, and any other value sets it as the lock-screen wallpaper.
	 */
	public void downloadImg(String url, final int option) {
		NetRequest netRequest = new NetRequest(url, new DownloadListener() {
			@Override
			public void didDownLoadSuccess(String sender, File file) {
				if (option == 2) {
					ToastUtil.getInstance().showToast(getActivity(),
							"已经下载到本地" + file.getPath());
					return;
				}

				try {
					// The decode is given the screen's width and height as its bounds.
					Bitmap bitmap = BitMapUtil.getBitmapByPath(file.getPath(),
							BitMapUtil.getOptions(file.getPath()), ScreenUtil
									.defaultCenter().getWidth(), ScreenUtil
									.defaultCenter().getHeight());

					if (option == 0) {
						ScreenUtil.defaultCenter().setScreenWallPaper(
								getActivity(), bitmap);
					} else {
						ScreenUtil.defaultCenter().setScreenLockWallPaper(
								getActivity(), bitmap);
					}
					ToastUtil.getInstance()
							.showToast(getActivity(), "设置成功");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void didDownLoadFail(String sender, int errorCode,
					String desc) {

			}

			public void didDownLoading(String sender, long total,
					long speed) {
			}
		});
		netRequest.download();
	}

}
