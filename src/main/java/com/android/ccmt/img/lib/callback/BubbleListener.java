/*
 * Callbacks from the bubble views to the bubble screen; currentObj is the tapped view's tag, as
 * BubbleClickListener passes it.
 */
package com.android.ccmt.img.lib.callback;

import com.android.ccmt.img.lib.model.AudioItem;

/**
 * Told of the user's actions on the text bubbles: picking a new bubble, operating on one
 * (1 starts moving it, any other value deletes it) and asking to edit its text.
 */
public interface BubbleListener {
	void onBubbleAdd(String effectName, AudioItem item);

	void onBubbleOperation(Object currentObj, int operation);

	void onBubbleTextEdit(Object currentObj, String text);
}
