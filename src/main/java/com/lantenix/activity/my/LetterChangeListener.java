/*
 * Touch handler for the letter index of the breed screen. It scans the activity's letters for the
 * first case-insensitive match, then uses that index directly as the list position, so letters and
 * petList rows must stay aligned.
 */
package com.lantenix.activity.my;

import android.view.View;

import com.lantenix.view.widget.LetterListView;

/**
 * Jumps the breed list to the first breed of the touched letter and shows the letter for 1.5 s.
 */
public class LetterChangeListener implements LetterListView.OnTouchLetterChangeLister {

	BreedActivity activity;

	public LetterChangeListener(BreedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchLetterLister(String letter) {
		for (int i = 0; i < activity.letters.size(); i++) {
			if (letter.equalsIgnoreCase(activity.letters.get(i))) {
				activity.selectedIndex = i;
				activity.petList.setSelection(i);
				activity.hintView.setText(letter);
				activity.hintView.setVisibility(View.VISIBLE);
				// Removing the pending hide first restarts the timer for each new letter, so
				// sliding across letters hides the hint only 1500 ms after the last one.
				activity.handler.removeCallbacks(activity.hideHintRunnable);
				activity.handler.postDelayed(activity.hideHintRunnable, 1500);
				return;
			}
		}
	}
}
