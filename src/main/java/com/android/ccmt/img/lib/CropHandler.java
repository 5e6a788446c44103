/*
 * UI-thread handler for the crop screen. Every message first closes the progress dialog, and its
 * what code then picks the outcome: report a missing or unreadable photo and close the screen, lay
 * out the decoded photo, open the next editor with the cropped copy, or report a failed crop.
 * CropTask sends messages 3 and 4.
 */
package com.android.ccmt.img.lib;

import android.content.Intent;

import com.lantenix.R;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.android.ccmt.img.lib.util.DisplayUtil;

/**
 * Runs the crop screen's results on the UI thread: 0 the photo is missing, 1 it could not be
 * read, 2 it is decoded and can be shown, 4 the crop failed, 3 the cropped copy is saved (obj its path, arg1 the
 * id of the function tapped) and opens the voice (魔音) or bubble (文字) editor.
 */
public class CropHandler extends Handler {
	private CCCropActvity activity;

	public CropHandler(CCCropActvity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog is dismissed for every message, so the progress dialog clears whatever the
		// result of the background step.
		activity.dismissProgress();
		switch (msg.what) {
		case 0:
			Toast.makeText(activity, "图片不存在", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 1:
			Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 2:
			// Before the first focus the layout has no size yet; onWindowFocusChanged shows it then.
			if (activity.initialized) {
				// gap is 50 dp in pixels. Example: with a 100 px gap, a layout 1600 px high and an
				// imageSize of 1000, the fifth argument is 1600 - 1000 - 100 = 500.
				int gap = DisplayUtil.dpToPx(activity, 50.0F);
				int height = activity.groupLayout.getHeight();
				activity.imageControl.initImage(activity.sourceBitmap, activity.groupLayout.getWidth(), height, 0,
						height - DisplayMetricsHolder.getInstance(activity).imageSize - gap, 0, gap);
			}
			break;
		case 3:
			Intent from = activity.getIntent();
			// arg1 holds the tapped view's id, set by CropTask. Only the 魔音 layout opens the voice
			// editor, and every other id opens the bubble editor.
			Intent intent = new Intent(activity, msg.arg1 == R.id.layout_moyin ? CCAudioActivity.class : CCTextBubbleActivity.class);
			intent.putExtra("url", (String) msg.obj);
			// These extras are copied from the intent that opened this screen, so the next editor
			// receives them unchanged; a missing extra is passed on as null.
			intent.putExtra("pid", from.getStringExtra("pid"));
			intent.putExtra("page", from.getStringExtra("page"));
			intent.putExtra("brithday", from.getStringExtra("brithday"));
			intent.putExtra("time", from.getStringExtra("time"));
			activity.startActivity(intent);
			break;
		// Unlike cases 0 and 1, a failed crop shows the toast but leaves the screen open.
		case 4:
			Toast.makeText(activity, "裁剪失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
