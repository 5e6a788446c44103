/*
 * Uses the tapped position as an index into bottomBubble's audioItems, so the list must follow the
 * adapter's order. It passes the item's file path and the item to bubbleAddCallBack; with no
 * callback set, the tap does nothing.
 */
package com.android.ccmt.img.lib.views.cctext;

import android.view.View;
import android.widget.AdapterView;

import com.android.ccmt.img.lib.model.AudioItem;

/**
 * A tap on a bubble choice adds that bubble to the image.
 */
public class BubbleItemClickListener implements AdapterView.OnItemClickListener {
	private CCText_BottomBubble bottomBubble;

	public BubbleItemClickListener(CCText_BottomBubble bottomBubble) {
		this.bottomBubble = bottomBubble;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AudioItem item = bottomBubble.audioItems.get(position);
		if (bottomBubble.bubbleAddCallBack != null) {
			bottomBubble.bubbleAddCallBack.onBubbleAdd(item.getFilePath(), item);
		}
	}
}
