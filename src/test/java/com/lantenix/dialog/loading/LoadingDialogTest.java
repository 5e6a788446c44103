/*
 * Shows a LoadingDialog on a set-up activity and reads its text line by the loadingText id from
 * the R class it names in full. It checks that the message appears, that an empty text makes the
 * line GONE, and that dismissLoading closes the dialog.
 */
package com.lantenix.dialog.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

	/** The dialog shows its LoadingView with the message, and an empty message hides the line. */
	@Test
	public void showsTheMessageUntilDismissed() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoadingDialog dialog = new LoadingDialog(activity, "请求提交中");
		dialog.showLoading();
		TextView text = (TextView) dialog.findViewById(com.allavio.bonesocial.activity.R.id.loadingText);
		assertTrue(dialog.isShowing());
		assertEquals("请求提交中", text.getText().toString());
		// The empty string is the case checked to hide the line; null is not exercised.
		dialog.setLoadingText("");
		assertEquals(View.GONE, text.getVisibility());
		dialog.dismissLoading();
		assertFalse(dialog.isShowing());
	}
}
