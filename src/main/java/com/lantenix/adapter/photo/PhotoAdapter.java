/*
 * Shows the caller's PhotoChoose list as grid cells inflated from item_photo_choose, reusing rows
 * and decoding each thumbnail during the call. The image view's tag holds the path it now shows,
 * so a reused cell decodes only when its photo changes. The check mark is refreshed on every bind.
 * decodeThumbnail is shared with DirectoryAdapter for folder covers.
 */
package com.lantenix.adapter.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lantenix.R;
import com.lantenix.model.my.PhotoChoose;

import java.util.List;

/**
 * Grid of photos on the device, each with a check mark while it is chosen.
 */
public class PhotoAdapter extends BaseAdapter {

	/**
	 * Target edge in pixels: a decoded image keeps both sides at least this large when the source
	 * is that large.
	 */
	private static final int THUMB_SIZE = 200;

	private final LayoutInflater mInflater;
	private final List<PhotoChoose> mPhotos;

	public PhotoAdapter(Context context, List<PhotoChoose> photos) {
		mInflater = LayoutInflater.from(context);
		mPhotos = photos;
	}

	@Override
	public int getCount() {
		return mPhotos.size();
	}

	@Override
	public PhotoChoose getItem(int position) {
		return mPhotos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_photo_choose, parent, false);
		}
		PhotoChoose photo = getItem(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.photo_image);
		// A tag equal to this path means the cell already shows this photo, so the costly decode
		// is skipped.
		if (!photo.getPath().equals(image.getTag())) {
			image.setTag(photo.getPath());
			image.setImageBitmap(decodeThumbnail(photo.getPath()));
		}
		convertView.findViewById(R.id.photo_check).setVisibility(photo.isChoose() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/** The image at path scaled down by a power of two to about THUMB_SIZE pixels, or null if it cannot be read. */
	static Bitmap decodeThumbnail(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the image size and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles while halving once more still leaves both sides at least THUMB_SIZE. A 4000x3000
		// photo goes to 2, 4 and 8, then stops before 16 (187 < 200) and decodes at 500x375. An
		// image smaller than that keeps sample 1.
		while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
