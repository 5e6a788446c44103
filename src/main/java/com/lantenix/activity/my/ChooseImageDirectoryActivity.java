/*
 * Lists the folders that hold images found by MediaStore and lets the user open one or take a new
 * photo with the camera. A CursorLoader queries MediaStore, and loadDirectories groups the rows by
 * parent folder into directories and directoryMap. Tapping a folder hands its ImageDirectoryEntity
 * to ChoosePhotoReleaseActivity. The fromPage extra decides where a picked path goes: in "story"
 * mode the bottom bar is shown and selections are reported to the live StoryEditActivity;
 * otherwise deliverResult pushes the path into the caller found through ActivityManager and
 * closes. photoPath carries the camera target file from onClick to onActivityResult and is kept
 * across recreation.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.find.pk.IWantSignupActivity;
import com.lantenix.activity.regist.RegistInfoActivity;
import com.lantenix.activity.story.StoryEditActivity;
import com.lantenix.adapter.photo.DirectoryAdapter;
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
import java.util.Date;
import java.util.HashMap;

public class ChooseImageDirectoryActivity extends BaseActivity implements LoaderCallbacks, OnClickListener{
	@ViewInject(R.id.list)
	ListView listView;
	@ViewInject(R.id.btn_ok)
	TextView okButton;
	@ViewInject(R.id.layout_buttom)
	RelativeLayout bottomLayout;
	private DirectoryAdapter adapter;
	/**
	 * Folders in first-seen query order. The adapter holds this same list, so it is cleared and
	 * refilled in place rather than replaced.
	 */
	ArrayList<ImageDirectoryEntity> directories = null;
	/**
	 * Maps a parent folder path to its entry in directories, so each folder gets one entry however
	 * many images it holds.
	 */
	private HashMap<String, ImageDirectoryEntity> directoryMap = null;
	
	/**
	 * loadDirectories reads the file path from the DATA column of each row.
	 */
	private static final String[] IMAGE_PROJECTION = {
		MediaStore.Images.Media.DISPLAY_NAME,
		MediaStore.Images.ImageColumns.LATITUDE,
		MediaStore.Images.ImageColumns.LONGITUDE,
		MediaStore.Images.Media._ID,
		MediaStore.Images.Media.DATA, 
		MediaStore.Images.Media.SIZE };
	
	private ImageView cameraButton;
	/**
	 * Target file of the pending camera capture. It is set in onClick, read in onActivityResult,
	 * and kept in the saved state so it survives the activity being recreated while the camera app
	 * is in front.
	 */
	private String photoPath;
	private String photoDate;
	/**
	 * Caller tag from the "from" extra, which selects story mode and which activity deliverResult
	 * updates. Every comparison is written as "story".equals(...), so a missing extra (null)
	 * simply matches nothing.
	 */
	String fromPage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored first so that a camera result arriving after recreation still knows which file
		// to read.
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath");
		}
		setContentLayout(R.layout.activity_choose_imagedirectory);
		navBar = setupNavBar();
		navBar.setTitleText("照片");
		navBar.setLogo(R.drawable.drop_back);
		cameraButton = addRightImageButton(R.drawable.drop_btn_camera);
		initData();
		setupListeners();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPath", photoPath);
	}

	/**
	 * Hands the chosen path to the activity that opened the picker, then closes this one. Nothing
	 * is delivered when the intent carries a PetInfoEntity. Each fromPage value maps to one
	 * activity looked up by class in ActivityManager; if that activity is gone or fromPage matches
	 * none, the path is dropped and only finish runs.
	 */
	private void deliverResult(String photoPath) {
		DBPetEntity petInfoEntity = (DBPetEntity)getIntent().getSerializableExtra("PetInfoEntity");
		if(petInfoEntity == null){
			if("reg".equals(fromPage)){
				RegistInfoActivity activity = (RegistInfoActivity) ActivityManager.getInstance().getActivity(RegistInfoActivity.class);
				if(activity != null){
					activity.setHeadImage(photoPath);
				}
			}
			if("releasechangephoto".equals(fromPage)){
				ReleaseActivity activity = (ReleaseActivity) ActivityManager.getInstance().getActivity(ReleaseActivity.class);
				if(activity != null){
					activity.setPhotoPath(photoPath);
				}
			}
			if("infoedit".equals(fromPage)){
				MasterHomeEditActivity activity = (MasterHomeEditActivity) ActivityManager.getInstance().getActivity(MasterHomeEditActivity.class);
				if(activity != null){
					activity.updateAvatar(photoPath);
				}
			}
			if("petInfo".equals(fromPage)){
				PetInfoActivity activity = (PetInfoActivity) ActivityManager.getInstance().getActivity(PetInfoActivity.class);
				if(activity != null){
					activity.showHeadImage(photoPath);
				}
			}
			if("pk".equals(fromPage)){
				IWantSignupActivity activity = (IWantSignupActivity) ActivityManager.getInstance().getActivity(IWantSignupActivity.class);
				if(activity != null){
					activity.setImage(photoPath);
				}
			}
		}
		finish();
	}

	private void initData() {
		directories = new ArrayList<ImageDirectoryEntity>();
		directoryMap = new HashMap<String, ImageDirectoryEntity>();
		adapter = new DirectoryAdapter(this, directories);
		listView.setAdapter(adapter);
		// Loader id 0 must match the restartLoader call in reloadImages; results arrive in
		// onLoadFinished.
		getSupportLoaderManager().initLoader(0, null, this);
		if(getIntent()!=null){
			fromPage = getIntent().getStringExtra("from");
		}
		// The bottom bar with OK and preview is shown only in story mode, where several photos can
		// be picked.
		if("story".equals(fromPage)){
			bottomLayout.setVisibility(View.VISIBLE);
		}else{
			bottomLayout.setVisibility(View.GONE);
		}
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens the folder's photo grid and forwards fromPage so the grid routes results
				// the same way.
				ImageDirectoryEntity directoy = directories.get(position);
				Intent intent = new Intent(ChooseImageDirectoryActivity.this, ChoosePhotoReleaseActivity.class);
				intent.putExtra("from", fromPage);
				intent.putExtra("imageDirecotoy", directoy);
				startActivity(intent);
			}
		});
	}

	private void setupListeners() {
		cameraButton.setOnClickListener(this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Queries all images on external storage with no filter, sorted by bucket display name.
		return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		loadDirectories(loader, (Cursor)data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}
	
	/**
	 * Rebuilds the folder list from a fresh cursor. Each row's path is split at its last slash:
	 * /sdcard/DCIM/Camera/a.jpg gives folder path /sdcard/DCIM/Camera and name Camera. The first
	 * image of a folder creates the entry and registers it in directoryMap; later images are
	 * appended to its list. Every photo starts unselected. Exceptions are printed and swallowed,
	 * leaving whatever was built so far.
	 */
	public void loadDirectories(Loader<Cursor> loader,Cursor cursor) {
		try {
			System.out.println("重新查询");
			// Both containers are cleared because reloadImages reruns this on the same objects;
			// without the clear every folder would appear twice.
			directoryMap.clear();
			directories.clear();
			while (cursor.moveToNext()) {
				ImageDirectoryEntity directory;
				String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				// Rows without a file path are skipped.
				if (StringUtils.isEmpty(path)) {
					continue;
				}
				int idx = path.lastIndexOf("/");
				String dicPath = path.substring(0, idx);
				String directoyName = dicPath.substring(dicPath.lastIndexOf("/") + 1);
				if (!directoryMap.containsKey(dicPath)) {
					directory = new ImageDirectoryEntity();
					directory.setDicPath(dicPath);
					PhotoChoose photo = new PhotoChoose();
					directoryMap.put(dicPath, directory);
					ArrayList<PhotoChoose> imageList = new ArrayList<PhotoChoose>();
					directory.setDirectoyName(directoyName);
					photo.setChoose(false);
					photo.setPath(path);
					imageList.add(photo);
					directories.add(directory);
					directory.setImageList(imageList);
				} else {
					directory = directoryMap.get(dicPath);
					PhotoChoose photo = new PhotoChoose();
					photo.setChoose(false);
					photo.setPath(path);
					directory.getImageList().add(photo);
				}
			}
			adapter.notifyDataSetChanged();
			// Build.VERSION.SDK is a string, hence the parse. Below API 14 the cursor is closed
			// here; from 14 up it is left to the loader.
			if (Integer.parseInt(Build.VERSION.SDK) < 14 && cursor != null)
				cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows the selection count on the OK button: 0 gives the bare label, and 3 gives the label
	 * followed by (3).
	 */
	public void updateOkButton(int count) {
		if (count == 0) {
			okButton.setText("确定");
		} else {
			okButton.setText(String.format("确定(%d)", count));
		}
	}
	/**
	 * Reruns the MediaStore query after a new photo is saved; ChoosePhotoReleaseActivity also
	 * calls it.
	 */
	public void reloadImages(){
		getSupportLoaderManager().restartLoader(0, null, this);
	}
	
	/**
	 * The selection lives in StoryEditActivity, so the count is read from it; if that activity is
	 * gone the label is left as is.
	 */
	public void refreshSelectedCount() {
		StoryEditActivity activity = (StoryEditActivity) ActivityManager.getInstance().getActivity(StoryEditActivity.class);
		if (activity != null) {
			updateOkButton(activity.countPhotos());
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// 12 is the camera request started in onClick.
			if (requestCode == 12) {
				try {
					// 通知图库更新
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					File f = new File(photoPath);
					Uri contentUri = Uri.fromFile(f);
					runAsyncTask(photoPath);
					ExifInterface exifInterface = new ExifInterface(photoPath);
					photoDate = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
					photoDate = DateParser.parse(photoDate);
					intent.setData(contentUri);
					this.sendBroadcast(intent);
					//用于刷新图片相册
					reloadImages();
					// In story mode the new photo is added at once as selected, into its folder
					// entry or a new one, and reported to StoryEditActivity. The screen stays open
					// so more photos can be picked.
					if("story".equals(fromPage)){
						int idx = photoPath.lastIndexOf("/");
						String dicPath = photoPath.substring(0, idx);
						String directoyName = dicPath.substring(dicPath.lastIndexOf("/") + 1);
						ImageDirectoryEntity directory;
						PhotoChoose photo;
						if (!directoryMap.containsKey(dicPath)) {
							directory = new ImageDirectoryEntity();
							photo = new PhotoChoose();
							directoryMap.put(dicPath, directory);
							ArrayList<PhotoChoose> imageList = new ArrayList<PhotoChoose>();
							directory.setDirectoyName(directoyName);
							photo.setChoose(true);
							photo.setPath(photoPath);
							imageList.add(photo);
							directories.add(directory);
							directory.setImageList(imageList);
						} else {
							directory = directoryMap.get(dicPath);
							photo = new PhotoChoose();
							photo.setChoose(true);
							photo.setPath(photoPath);
							directory.getImageList().add(photo);
						}
						adapter.notifyDataSetChanged();
						StoryEditActivity activity = (StoryEditActivity) ActivityManager.getInstance().getActivity(StoryEditActivity.class);
						if (activity != null) {
							// onPhotoChooseChanged returns the new selected count, which goes
							// straight to the button.
							updateOkButton(activity.onPhotoChooseChanged(photo));
						}
						return;
					}
					// Other callers get the photo, and this picker closes.
					deliverResult(photoPath);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if (requestCode == 512) {
				String photoPath = null;
				int result = data.getIntExtra("result", 0);
				if (result == 1) {
					photoPath = data.getStringExtra("url");
					reloadImages();
				}else{
					photoPath = BitmapFileSaver.save(this, data.getData());
				}
				deliverResult(photoPath);
			}
		}
		super.onActivityResult(requestCode, resultCode,data);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed(), which normally begins finishing. RESULT_CANCELED is
		// still set for the "story" caller.
		if("story".equals(fromPage)){
			setResult(RESULT_CANCELED);
		}
	}
	
	/**
	 * In story mode the selections are already held by StoryEditActivity, so OK only closes.
	 */
	@OnClick(R.id.btn_ok)
	public void onBtnOkClick(View v){
		finish();
	}
	
	/**
	 * Preview needs at least one selected photo. If StoryEditActivity is not found, the check is
	 * skipped and preview opens anyway.
	 */
	@OnClick(R.id.btn_yulan)
	public void onBtnYulanClick(View v){
		StoryEditActivity activity = (StoryEditActivity) ActivityManager.getInstance().getActivity(StoryEditActivity.class);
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
			// The file name is the current time in milliseconds plus .jpg. photoPath and
			// EXTRA_OUTPUT are built from the same folder and name, so the result handler reads
			// the file the camera wrote.
			String name = new Date().getTime()+ ".jpg";
			photoPath = FileUtils.getImageDir()+ File.separator + name;
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtils.getImageDir(), name)));
			startActivityForResult(intent, 12);
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Selections can change in the photo grid while this screen is hidden, so the count is
		// reread on every resume.
		if("story".equals(fromPage)){
			refreshSelectedCount();
		}
	}
	

}
