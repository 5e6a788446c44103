/*
 * Feeds a folder list from a caller-owned list of ImageDirectoryEntity, which the adapter reads
 * live, so the caller must call notifyDataSetChanged after changing it. Each row comes from
 * item_photo_directory and is reused through convertView. Its cover is decoded during the call by
 * PhotoAdapter.decodeThumbnail.
 */
package com.lantenix.adapter.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.ImageDirectoryEntity;
import com.lantenix.model.my.PhotoChoose;

import java.util.List;

/**
 * List of the device's photo folders: each row shows the folder's latest photo, its name and how
 * many photos it holds.
 */
public class DirectoryAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private final List<ImageDirectoryEntity> mDirectories;

	public DirectoryAdapter(Context context, List<ImageDirectoryEntity> directories) {
		mInflater = LayoutInflater.from(context);
		mDirectories = directories;
	}

	@Override
	public int getCount() {
		return mDirectories.size();
	}

	@Override
	public ImageDirectoryEntity getItem(int position) {
		return mDirectories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; the name, count and cover are all overwritten below,
		// so nothing from its old folder stays.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_photo_directory, parent, false);
		}
		ImageDirectoryEntity directory = getItem(position);
		List<PhotoChoose> images = directory.getImageList();
		((TextView) convertView.findViewById(R.id.directory_name)).setText(directory.getDirectoyName());
		((TextView) convertView.findViewById(R.id.directory_count)).setText(String.valueOf(images.size()));
		ImageView cover = (ImageView) convertView.findViewById(R.id.directory_cover);
		// The cover is the last entry of the folder's list. An empty folder sets a null bitmap,
		// which also clears a cover left by a recycled row.
		cover.setImageBitmap(images.isEmpty() ? null : PhotoAdapter.decodeThumbnail(images.get(images.size() - 1).getPath()));
		return convertView;
	}
}
