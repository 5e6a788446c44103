/*
 * Checks the reward tab of the comment screen against the user's gold: with 3 set on the seeded
 * user, choosing a reward of 2 leaves 1 and sets the screen's comment flag to 2, while choosing 5
 * is refused and the count shows 3 again. The comment screen is reached as in the app, from the
 * recorder test screen's pause button.
 */
package com.lantenix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.activity.RecordeTest;
import com.lantenix.activity.main.ReleaseCommentActivity;
import com.lantenix.fragment.main.releasecomment.ArwordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recorder test screen opens the comment screen, whose reward tab spends the user's gold. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseCommentTest extends ScreenTest {

	@Test
	public void aRewardTheGoldCoversIsKeptAndOneBeyondItIsRefused() throws Exception {
		// Set in the store before logging in, so the logged-in user holds 3.
		user.put("gutoumoney", 3);
		login();
		RecordeTest recorder = open(RecordeTest.class, null);
		recorder.findViewById(R.id.pause).performClick();
		ReleaseCommentActivity comment = open(started(recorder));
		comment.findViewById(R.id.comment_reword).performClick();
		idle();
		View page = page(comment, ArwordFragment.class);
		TextView left = (TextView) page.findViewById(R.id.rm);
		// The count first shows 3 with a suffix; after a choice it shows the bare number.
		waitFor(() -> "3个".equals(left.getText().toString()));
		((CheckBox) page.findViewById(R.id.reword_two)).setChecked(true);
		assertEquals("1", left.getText().toString());
		assertEquals(2, comment.commentFlag);
		CheckBox five = (CheckBox) page.findViewById(R.id.reword_five);
		five.setChecked(true);
		// 3 - 5 would go below zero, so the box is unchecked again and the count shows the full 3.
		assertFalse(five.isChecked());
		assertEquals("3", left.getText().toString());
	}
}
