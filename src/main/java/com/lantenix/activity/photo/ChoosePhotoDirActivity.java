/*
 * Queries external MediaStore images through a CursorLoader and groups the rows into one
 * ImageDirectoryEntity per parent folder of each file path. The result is shown through
 * DirectoryAdapter, and PhotoDirClickListener handles taps. The directories list is shared with
 * the adapter, so each load clears and refills it in place before notifying the adapter. The
 * camera button opens CameraActivity with pid, page and birthday extras and one image path taken
 * from the grouped folders.
 */
package com.lantenix.activity.photo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.ccmt.img.lib.CameraActivity;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.photo.DirectoryAdapter;
import com.lantenix.model.ImageDirectoryEntity;
import com.lantenix.model.my.PhotoChoose;
import com.lantenix.util.StringUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择相册的文件夹
 */
public class ChoosePhotoDirActivity extends BasePhotoActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
	@ViewInject(R.id.list)
	ListView dirListView;
	/**
	 * The adapter holds this same list instance, so it must be cleared and refilled, never
	 * replaced.
	 */
	ArrayList<ImageDirectoryEntity> directories = null;
	/**
	 * Maps a folder path to its entity so the rows of each folder join one entity. It is cleared
	 * on every load.
	 */
	private HashMap<String, ImageDirectoryEntity> directoryMap = null;
	private ImageView cameraButton;
	String parentPid;
	private DirectoryAdapter adapter;
	/**
	 * Of these columns, only _data is read when grouping.
	 */
	private static final String[] PROJECTION = new String[] { "_display_name", "latitude", "longitude", "_id", "_data", "_size" };

	private void initData() {
		directories = new ArrayList<ImageDirectoryEntity>();
		directoryMap = new HashMap<String, ImageDirectoryEntity>();
		adapter = new DirectoryAdapter(ChoosePhotoDirActivity.this, directories);
		dirListView.setAdapter(adapter);
		// The adapter and both collections must exist before this call, because the loader's
		// results are written into them.
		this.getSupportLoaderManager().initLoader(0, null, this);
		dirListView.setOnItemClickListener(new PhotoDirClickListener(this));

		parentPid = getIntent().getStringExtra("pid");
	}

	private void bindEvents() {
		cameraButton.setOnClickListener(this);
	}

	public void buildDirectories(Loader<Cursor> loader, Cursor cursor) {
		try {
			directoryMap.clear();
			directories.clear();
			while (cursor.moveToNext()) {
				String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				if (StringUtils.isEmpty(path)) {
					continue;
				}
				// For "/storage/emulated/0/DCIM/Camera/a.jpg", dicPath is ".../DCIM/Camera" and
				// dicName is "Camera". A path with no "/" makes substring throw, which ends the
				// build in the catch below.
				int pos = path.lastIndexOf("/");
				String dicPath = path.substring(0, pos);
				String dicName = dicPath.substring(dicPath.lastIndexOf("/") + 1);
				// A known folder gets the photo appended. A new folder gets a one-photo list and
				// goes into both the map and the list. Directory order therefore follows first
				// appearance in cursor order.
				if (directoryMap.containsKey(dicPath)) {
					ImageDirectoryEntity direcotryEntity = directoryMap.get(dicPath);
					PhotoChoose photoChoose = new PhotoChoose();
					photoChoose.setChoose(false);
					photoChoose.setPath(path);
					direcotryEntity.getImageList().add(photoChoose);
				} else {
					ImageDirectoryEntity imageDirecotryEntity = new ImageDirectoryEntity();
					imageDirecotryEntity.setDicPath(dicPath);
					PhotoChoose photoChoose = new PhotoChoose();
					directoryMap.put(dicPath, imageDirecotryEntity);
					ArrayList<PhotoChoose> photos = new ArrayList<PhotoChoose>();
					imageDirecotryEntity.setDirectoyName(dicName);
					photoChoose.setChoose(false);
					photoChoose.setPath(path);
					photos.add(photoChoose);
					directories.add(imageDirecotryEntity);
					imageDirecotryEntity.setImageList(photos);
				}
			}
			adapter.notifyDataSetChanged();
			// The cursor is closed here only below API 14. On newer versions it is left to the
			// loader.
			if(Build.VERSION.SDK_INT<Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			{
				if(cursor!=null)
				{
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		buildDirectories(loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_right:
				Intent intent = new Intent();
				Intent intent2 = getIntent();
				intent.putExtra("pid", intent2.getStringExtra("pid"));
				// The image is the last one in a folder named exactly "DCIM", and the last such
				// folder wins if there are several. Without one, the last image of the first
				// folder is used. With no folders at all, no "img" extra is sent.
				if (!directories.isEmpty()) {
					boolean isContainDcim = false;
					for (ImageDirectoryEntity imageDirecotryEntity : directories) {
						if ("DCIM".equals(imageDirecotryEntity.getDirectoyName())) {
							isContainDcim = true;
							intent.putExtra("img", (imageDirecotryEntity.getImageList().get(imageDirecotryEntity.getImageList().size() - 1)).getPath());
						}
					}
					if (!isContainDcim) {
						intent.putExtra("img", (directories.get(0).getImageList().get(directories.get(0).getImageList().size() - 1)).getPath());
					}
				}
				intent.putExtra("brithday", intent2.getStringExtra("brithday"));
				intent.putExtra("page", intent2.getStringExtra("page"));
				intent.putExtra("brithday", intent2.getStringExtra("brithday"));
				intent.setClass(ChoosePhotoDirActivity.this, CameraActivity.class);
				ChoosePhotoDirActivity.this.startActivity(intent);
				break;
			case R.id.btn_ok:
				this.finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_choose_imagedirectory);
		navBar = setupNavBar();
		navBar.setTitleText("照片");
		navBar.setLogo(R.drawable.drop_back);

		cameraButton = addRightImageButton(R.drawable.drop_btn_camera);

		initData();
		bindEvents();
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		// Rows come back sorted by bucket display name, which sets the order in which folders are
		// listed.
		return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
	}
}
