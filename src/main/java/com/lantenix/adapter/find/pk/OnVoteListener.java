/*
 * Callback the vote grid calls with the position whose vote button was tapped.
 */
package com.lantenix.adapter.find.pk;

/**
 * Told which entry of the grid the vote button was tapped on.
 */
public interface OnVoteListener {

	void onVote(int position);
}
