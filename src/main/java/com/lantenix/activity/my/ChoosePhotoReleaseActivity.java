/*
 * Shows the photos of one folder as a grid and lets the user pick one, toggle several in story
 * mode, or take a new photo. The folder arrives as an ImageDirectoryEntity in the "imageDirecotoy"
 * extra. Its image list is reversed and copied into photoList, which backs PhotoAdapter. In story
 * mode the checked state of each PhotoChoose mirrors StoryEditActivity, which owns the selection
 * and returns the count shown on the OK button. Finishing a pick closes both this screen and the
 * ChooseImageDirectoryActivity found through ActivityManager.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.find.pk.IWantSignupActivity;
import com.lantenix.activity.regist.RegistInfoActivity;
import com.lantenix.activity.story.StoryEditActivity;
import com.lantenix.adapter.photo.PhotoAdapter;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.DateParser;
import com.lantenix.util.FileUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.model.ImageDirectoryEntity;
import com.lantenix.model.my.PhotoChoose;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class ChoosePhotoReleaseActivity extends BaseActivity implements
		OnClickListener {
	@ViewInject(R.id.gridView)
	GridView gridView;
	@ViewInject(R.id.btn_ok)
	TextView okButton;
	@ViewInject(R.id.layout_buttom)
	RelativeLayout bottomLayout;
	PhotoAdapter adapter;
	/**
	 * Backing list of the grid adapter. It holds the PhotoChoose objects from the passed folder,
	 * so changing isChoose shows in the grid after notifyDataSetChanged.
	 */
	ArrayList<PhotoChoose> photoList;
	private ImageView cameraButton;
	String fromPage = "";
	/**
	 * Camera target file, set in onClick and saved in onSaveInstanceState so a recreated activity
	 * can still handle the capture result.
	 */
	private String photoPath = null;
	String photoDate = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath");
		}
		setContentLayout(R.layout.activity_choose_photo_release);
		navBar = setupNavBar();
		navBar.setLogo(R.drawable.drop_back);
		cameraButton = addRightImageButton(R.drawable.drop_btn_camera);

		photoList = new ArrayList<PhotoChoose>();
		Intent intent = getIntent();
		fromPage = intent.getStringExtra("from");
		ImageDirectoryEntity imageDirectoy = (ImageDirectoryEntity) intent.getSerializableExtra("imageDirecotoy");
		if (imageDirectoy != null) {
			// Reverses the folder's list in place before copying, so the grid shows images in the
			// opposite order to the query rows.
			Collections.reverse(imageDirectoy.getImageList());
			photoList.addAll(imageDirectoy.getImageList());
		}
		if ("story".equals(fromPage)) {
			StoryEditActivity activity = (StoryEditActivity) ActivityManager.getInstance().getActivity(StoryEditActivity.class);
			if (activity != null) {
				// Check marks are synced from StoryEditActivity by path, so photos already picked
				// there appear checked here.
				for (PhotoChoose item : photoList) {
					item.isChoose = activity.hasPhoto(item.path);
				}
				updateOkButton(activity.countPhotos());
			}
			bottomLayout.setVisibility(View.VISIBLE);
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
		navBar.setTitleText(imageDirectoy.getDirectoyName());
		adapter = new PhotoAdapter(this, photoList);
		gridView.setAdapter(adapter);

		setupListeners();
	}

	private void setupListeners() {
		cameraButton.setOnClickListener(this);
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				PhotoChoose photoChoose = photoList.get(position);
				// In story mode a tap toggles the photo and reports it, and StoryEditActivity
				// returns the new count. If that activity is gone, the tap does nothing.
				if ("story".equals(fromPage)) {
					StoryEditActivity activity = (StoryEditActivity) ActivityManager
							.getInstance().getActivity(StoryEditActivity.class);
					if (activity == null)
						return;
					photoChoose.setChoose(!photoChoose.isChoose);
					adapter.notifyDataSetChanged();
					updateOkButton(activity.onPhotoChooseChanged(photoChoose));
					return;
				}
				// Outside story mode a tap picks the photo at once and goes through
				// onImageLoadResult as a success.
				ChoosePhotoReleaseActivity.this.onImageLoadResult(true,
						photoList.get(position).path);
			}
		});
	}

	@Override
	public void onImageLoadResult(boolean isOK, String photoPath) {
		super.onImageLoadResult(isOK, photoPath);
		dismissDialog();
		if (isOK) {
			deliverResult(photoPath);
		}
	}

	/**
	 * Nothing is passed when a PetInfoEntity extra is present; otherwise the fromPage value
	 * selects the one activity that receives the path. The folder list is also finished, so the
	 * user returns straight to the caller.
	 */
	private void deliverResult(String photoPath) {
		DBPetEntity petInfoEntity = (DBPetEntity) getIntent()
				.getSerializableExtra("PetInfoEntity");
		if (petInfoEntity == null) {
			if ("reg".equals(fromPage)) {
				RegistInfoActivity activity = (RegistInfoActivity) ActivityManager
						.getInstance().getActivity(RegistInfoActivity.class);
				if (activity != null) {
					activity.setHeadImage(photoPath);
				}
			}
			if ("releasechangephoto".equals(fromPage)) {
				ReleaseActivity activity = (ReleaseActivity) ActivityManager.getInstance()
						.getActivity(ReleaseActivity.class);
				if (activity != null) {
					activity.setPhotoPath(photoPath);
				}
			}
			if ("infoedit".equals(fromPage)) {
				MasterHomeEditActivity activity = (MasterHomeEditActivity) ActivityManager
						.getInstance().getActivity(MasterHomeEditActivity.class);
				if (activity != null) {
					activity.updateAvatar(photoPath);
				}
			}
			if ("petInfo".equals(fromPage)) {
				PetInfoActivity activity = (PetInfoActivity) ActivityManager
						.getInstance().getActivity(PetInfoActivity.class);
				if (activity != null) {
					activity.showHeadImage(photoPath);
				}
			}
			if ("pk".equals(fromPage)) {
				IWantSignupActivity activity = (IWantSignupActivity) ActivityManager
						.getInstance().getActivity(IWantSignupActivity.class);
				if (activity != null) {
					activity.setImage(photoPath);
				}
			}
		}
		ChooseImageDirectoryActivity activity = (ChooseImageDirectoryActivity) ActivityManager
				.getInstance().getActivity(ChooseImageDirectoryActivity.class);
		if (activity != null) {
			activity.finish();
		}
		finish();
	}

	public void updateOkButton(int count) {
		if (count == 0) {
			okButton.setText("确定");
		} else {
			okButton.setText(String.format("确定(%d)", count));
		}
	}

	/**
	 * Clears the check on the photo with this path and redraws. Empty paths and paths not in this
	 * folder are ignored.
	 */
	public void uncheckPhoto(String photoPath) {
		if (StringUtils.isEmpty(photoPath))
			return;
		PhotoChoose photo = findPhoto(photoPath);
		if (photo != null) {
			photo.isChoose = false;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Scans linearly by exact path and returns the first match, or null for an empty list or no
	 * match.
	 */
	public PhotoChoose findPhoto(String photoPath) {
		if (photoList == null || photoList.isEmpty())
			return null;
		for (PhotoChoose item : photoList) {
			if (item.path.equals(photoPath)) {
				return item;
			}
		}
		return null;
	}

	public void refreshSelectedCount() {
		StoryEditActivity activity = (StoryEditActivity) ActivityManager.getInstance()
				.getActivity(StoryEditActivity.class);
		if (activity != null) {
			updateOkButton(activity.countPhotos());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// 12 is the camera request from onClick. The scan broadcast lets MediaStore index the
			// new file, and the folder list is requeried so the file shows up there too.
			if (requestCode == 12) {
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				File f = new File(photoPath);
				Uri contentUri = Uri.fromFile(f);
				intent.setData(contentUri);
				this.sendBroadcast(intent);
				// 用于刷新图片相册
				ChooseImageDirectoryActivity activity = (ChooseImageDirectoryActivity) ActivityManager
						.getInstance().getActivity(ChooseImageDirectoryActivity.class);
				if (activity != null) {
					activity.reloadImages();
				}
				try {
					runAsyncTask(photoPath);
					ExifInterface exifInterface = new ExifInterface(photoPath);
					photoDate = exifInterface
							.getAttribute(ExifInterface.TAG_DATETIME);
					photoDate = DateParser.parse(photoDate);

					// Story mode marks the new photo selected and reports it without closing. It
					// joins this grid only when it was saved into the folder being shown: a photo
					// in the image dir taken while browsing another folder is reported but not
					// added here.
					if ("story".equals(fromPage)) {
						PhotoChoose photoChoose = new PhotoChoose();
						photoChoose.isChoose = true;
						photoChoose.setPath(photoPath);
						ImageDirectoryEntity imageDirecotoy = (ImageDirectoryEntity) getIntent()
								.getSerializableExtra("imageDirecotoy");
						int idx = photoPath.lastIndexOf("/");
						String dicPath = photoPath.substring(0, idx);
						// dicPath is the part of photoPath before its last slash, compared with
						// the shown folder's path.
						if (dicPath.equals(imageDirecotoy.getDicPath())) {
							photoList.add(photoChoose);
							adapter.notifyDataSetChanged();
						}
						StoryEditActivity storyEditActivity = (StoryEditActivity) ActivityManager
								.getInstance().getActivity(StoryEditActivity.class);
						if (storyEditActivity != null) {
							updateOkButton(storyEditActivity
									.onPhotoChooseChanged(photoChoose));
						}
						return;
					}
					deliverResult(photoPath);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Does the same work as deliverResult but routes by hand. The "releasechangephoto"
			// check here passes the path to ReleaseActivity as well.
			if (requestCode == 512) {
				try {
					// Result 1 means the url extra already holds a file path; otherwise the
					// returned Uri is written to a file by BitmapFileSaver.
					String photoPath = null;
					int result = data.getIntExtra("result", 0);
					if (result == 1) {
						photoPath = data.getStringExtra("url");
						ChooseImageDirectoryActivity activity = (ChooseImageDirectoryActivity) ActivityManager
								.getInstance().getActivity(ChooseImageDirectoryActivity.class);
						if (activity != null) {
							activity.reloadImages();
						}
					} else {
						photoPath = BitmapFileSaver.save(this, data.getData());
					}

					DBPetEntity petInfoEntity = (DBPetEntity) getIntent()
							.getSerializableExtra("PetInfoEntity");
					if (petInfoEntity == null) {
						if ("reg".equals(fromPage)) {
							RegistInfoActivity activity = (RegistInfoActivity) ActivityManager
									.getInstance().getActivity(RegistInfoActivity.class);
							if (activity != null) {
								activity.setHeadImage(photoPath);
							}
						}
						if ("releasechangephoto".equals(fromPage)) {
							ReleaseActivity activity = (ReleaseActivity) ActivityManager.getInstance()
									.getActivity(ReleaseActivity.class);
							if (activity != null) {
								activity.setPhotoPath(photoPath);
							}
						}
						if ("infoedit".equals(fromPage)) {
							MasterHomeEditActivity activity = (MasterHomeEditActivity) ActivityManager
									.getInstance().getActivity(MasterHomeEditActivity.class);
							if (activity != null) {
								activity.updateAvatar(photoPath);
							}
						}
						if ("petInfo".equals(fromPage)) {
							PetInfoActivity activity = (PetInfoActivity) ActivityManager
									.getInstance().getActivity(PetInfoActivity.class);
							if (activity != null) {
								activity.showHeadImage(photoPath);
							}
						}
						if ("pk".equals(fromPage)) {
							IWantSignupActivity activity = (IWantSignupActivity) ActivityManager
									.getInstance().getActivity(IWantSignupActivity.class);
							if (activity != null) {
								activity.setImage(photoPath);
							}
						}
					}
					// Both this screen and the folder list close, as in deliverResult.
					finish();
					ChooseImageDirectoryActivity activity = (ChooseImageDirectoryActivity) ActivityManager
							.getInstance().getActivity(ChooseImageDirectoryActivity.class);
					if (activity != null) {
						activity.finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.btn_ok)
	public void onBtnOkClick(View v) {
		ChooseImageDirectoryActivity activity = (ChooseImageDirectoryActivity) ActivityManager
				.getInstance().getActivity(ChooseImageDirectoryActivity.class);
		if (activity != null) {
			activity.finish();
		}
		finish();
	}

	@OnClick(R.id.btn_yulan)
	public void onBtnYulanClick(View v) {
		StoryEditActivity activity = (StoryEditActivity) ActivityManager.getInstance()
				.getActivity(StoryEditActivity.class);
		if (activity != null && activity.countPhotos() == 0) {
			ToastUtils.show("至少选中后一张图片才能预览哦");
			return;
		}
		startActivity(new Intent(this, ChoosePhotoYulanActivity.class));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
			// The name comes from the current time in milliseconds. photoPath and EXTRA_OUTPUT are
			// built from the same folder and name, so onActivityResult reads the file the camera
			// wrote.
			String name = new Date().getTime() + ".jpg";
			photoPath = FileUtils.getImageDir() + File.separator + name;
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(FileUtils.getImageDir(), name)));
			startActivityForResult(intent, 12);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The selection can change elsewhere while this grid is hidden, so the count is reread on
		// every resume.
		if ("story".equals(fromPage)) {
			refreshSelectedCount();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPath", photoPath);
	}

}
