/*
 * Callback the discount list calls when a good's taste button is tapped.
 */
package com.lantenix.adapter.find.one;

/**
 * Told which discounted good's "taste now" button was tapped: its activity id and goods id.
 */
public interface OnTasteClickListener {

	void onTasteClick(String key, String gdsId);
}
