/*
 * Shows an image area under a "文字说说" title bar and adds two bubble text views to it. The area and
 * the image view are sized from the screen width. initViews reads two groups of extras from the
 * intent, "file1/item1/mode1" and "file2/item2/mode2". It passes each group to addBubble in that
 * order. addBubble loads the bitmap at the given path and adds a new CCNewBubbleTextView that
 * fills the image layout.
 */
package com.android.ccmt.img.lib;

import com.lantenix.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.model.ImageLocalMode;
import com.android.ccmt.img.lib.util.BitmapRecycler;
import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.android.ccmt.img.lib.views.CCTitleBar;
import com.android.ccmt.img.lib.views.cctext.CCNewBubbleTextView;

public class ApActivity extends Activity {

	private RelativeLayout titleBarLayout;
	private CCTitleBar titleBar;
	private RelativeLayout parentLayout;
	private RelativeLayout imageLayout;
	private ImageView imageView;

	private void initViews() {
		parentLayout = (RelativeLayout) findViewById(R.id.layout_parent);
		imageLayout = (RelativeLayout) findViewById(R.id.layout_imgview);
		ViewGroup.LayoutParams parameters = imageLayout.getLayoutParams();
		// The image layout's height is set to the screen width, and the image view below gets the
		// same height.
		parameters.height = DisplayMetricsHolder.getInstance(this).screenWidth;
		imageLayout.setLayoutParams(parameters);

		imageView = (ImageView) findViewById(R.id.imgview);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		lp.height = DisplayMetricsHolder.getInstance(this).screenWidth;
		imageView.setLayoutParams(lp);

		titleBarLayout = (RelativeLayout) findViewById(R.id.view_titlebar);
		titleBar = new CCTitleBar(this);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleBarLayout.addView(titleBar, rlp);
		titleBar.setTitleText("文字说说");

		titleBar.applyDefaultStyle();

		Intent intent = getIntent();
		
		String f1 = intent.getStringExtra("file1");
		AudioItem item1 = (AudioItem) intent.getSerializableExtra("item1");
		ImageLocalMode mode1 = (ImageLocalMode) intent.getSerializableExtra("mode1");

		String f2 = intent.getStringExtra("file2");
		AudioItem item2 = (AudioItem) intent.getSerializableExtra("item2");
		ImageLocalMode mode2 = (ImageLocalMode) intent.getSerializableExtra("mode2");		
		
		// The bubble for the first group is added first, so in the RelativeLayout the second
		// bubble is drawn above it.
		addBubble(f1, item1, mode1);
		addBubble(f2, item2, mode2);
	}

	public void addBubble(String filePath, AudioItem item, ImageLocalMode tempImageLocalMode) {
		BitmapRecycler.loadBitmap(this, filePath);
		CCNewBubbleTextView textView = new CCNewBubbleTextView(this);

		// The tag is the hash of the view's toString() value and is stored as an Integer.
		textView.setTag(textView.toString().hashCode());
		// Ratio of screen width to 640 pixels; for example, a 720-pixel screen gives 1.125.
		float full_scale = Float.valueOf(DisplayMetricsHolder.getInstance(this).screenWidth) / 640;

		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		imageLayout.addView(textView, p);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_ad);
		initViews();
	}
}
