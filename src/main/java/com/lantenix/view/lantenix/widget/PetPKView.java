/*
 * Builds a vertical card in code, with a title, a countdown and two photos side by side, and then
 * fills it from an MD_PkPhoto through setData. A tap on a photo passes that photo's item to the
 * listener unless the data marks the contest finished. setData also replaces any running countdown
 * with one started from the data's remaining seconds, and cancelTime stops it.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.bean.MD_PkPhoto;
import com.lantenix.bean.MD_PkPhotoItem;
import com.squareup.picasso.Picasso;

/**
 * 宠物PK：标题、剩余时间和左右两张照片；点哪张，哪张就赢了这一局(交给 PetPkListener)。
 * 剩余时间每秒减一，活动结束(finish 为 "1")后照片不能再点。
 */
public class PetPKView extends LinearLayout {

	public interface PetPkListener {
		void returnWinPer(MD_PkPhotoItem pkPhotoItem);
	}

	TextView titleText;
	TextView timeText;
	ImageView leftImage;
	ImageView rightImage;
	PetPkListener listener;
	MD_PkPhoto data;
	CountDownTimer timer;

	public PetPKView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		titleText = new TextView(context);
		titleText.setGravity(Gravity.CENTER);
		addView(titleText);
		timeText = new TextView(context);
		timeText.setGravity(Gravity.CENTER);
		addView(timeText);
		LinearLayout photos = new LinearLayout(context);
		int height = (int) (200 * getResources().getDisplayMetrics().density);
		leftImage = photo(context, photos, height);
		rightImage = photo(context, photos, height);
		addView(photos);
		leftImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps made before the first setData find no data and do nothing.
				if (data != null) {
					choose(data.getLeft_photo());
				}
			}
		});
		rightImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (data != null) {
					choose(data.getRight_photo());
				}
			}
		});
	}

	private ImageView photo(Context context, LinearLayout parent, int height) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setBackgroundColor(0xffe5e5e5);
		// A width of 0 with weight 1 gives each photo half the row; the margins of 4 are raw
		// pixels.
		LayoutParams params = new LayoutParams(0, height, 1);
		params.setMargins(4, 4, 4, 4);
		parent.addView(image, params);
		return image;
	}

	final void choose(MD_PkPhotoItem item) {
		// Nothing is reported without data, without an item on the tapped side or without a
		// listener, or once finish is "1".
		if (data != null && item != null && !"1".equals(data.getFinish()) && listener != null) {
			listener.returnWinPer(item);
		}
	}

	public void setPetPkListener(PetPkListener listener) {
		this.listener = listener;
	}

	public void setData(MD_PkPhoto data) {
		this.data = data;
		titleText.setText(data.getTitle());
		show(leftImage, data.getLeft_photo());
		show(rightImage, data.getRight_photo());
		// The old countdown is stopped first, so a view given new data never has two timers
		// writing timeText.
		cancelTime();
		long seconds = 0;
		try {
			// A missing or non-numeric left_time leaves seconds at 0, which shows the contest as
			// ended.
			seconds = Long.parseLong(data.getLeft_time());
		} catch (NumberFormatException e) {
		}
		if ("1".equals(data.getFinish()) || seconds <= 0) {
			timeText.setText("活动已结束");
			return;
		}
		timer = new CountDownTimer(seconds * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				long s = millisUntilFinished / 1000;
				// Splits the seconds into days and hh:mm:ss; for example, 90061 seconds shows as 1
				// day and 01:01:01.
				timeText.setText(String.format("剩余 %d天%02d:%02d:%02d", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60));
			}

			@Override
			public void onFinish() {
				timeText.setText("活动已结束");
			}
		}.start();
	}

	private void show(ImageView view, MD_PkPhotoItem item) {
		if (item == null || TextUtils.isEmpty(item.getPhoto())) {
			// Clearing the image keeps an earlier photo from staying on screen when the new item
			// has none.
			view.setImageDrawable(null);
		} else {
			Picasso.with(getContext()).load(item.getPhoto()).into(view);
		}
	}

	/** 停止倒计时 */
	public void cancelTime() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
