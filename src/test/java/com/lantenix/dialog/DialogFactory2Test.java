/*
 * Drives DialogFactory2's dialogs on a Robolectric activity and records, through one shared
 * listener, every index it is called back with. Each test builds a dialog, clicks a button or list
 * row found by its id, and then checks the recorded indices and whether the dialog still shows.
 * JUnit makes a new instance for each test, so clicks starts empty every time and element 0 is
 * that test's first callback.
 */
package com.lantenix.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;

import com.lantenix.R;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DialogFactory2Test {

	/**
	 * Holds the callback indices in order. Tests read element 0 for the first callback, and size
	 * to prove that a later click added none.
	 */
	final ArrayList<Integer> clicks = new ArrayList<Integer>();
	final DialogClickListener listener = new DialogClickListener() {
		@Override
		public void onClick(int which) {
			clicks.add(which);
		}
	};

	/**
	 * Builds a fresh, set-up activity on each call so the dialog has a window to show in. The cast
	 * assumes showTwoButtonDialog returns a NiftyDialog.
	 */
	private NiftyDialog twoButtons() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		return (NiftyDialog) new DialogFactory2().showTwoButtonDialog(activity, "t", "m", "ok", "no", listener);
	}

	/** The two-button dialog shows both buttons; the first reports BUTTON_POSITIVE and closes. */
	@Test
	public void positiveButtonCallsBackAndDismisses() {
		NiftyDialog dialog = twoButtons();
		Button ok = (Button) dialog.findViewById(R.id.nifty_button1);
		assertTrue(dialog.isShowing());
		assertEquals("ok", ok.getText().toString());
		assertEquals("no", ((Button) dialog.findViewById(R.id.nifty_button2)).getText().toString());
		ok.performClick();
		assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
		assertFalse(dialog.isShowing());
	}

	/** The second button reports BUTTON_NEGATIVE and closes. */
	@Test
	public void negativeButtonCallsBackAndDismisses() {
		NiftyDialog dialog = twoButtons();
		dialog.findViewById(R.id.nifty_button2).performClick();
		assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) clicks.get(0));
		assertFalse(dialog.isShowing());
	}

	/** Of two custom-view buttons the second reports BUTTON_NEGATIVE; the OK dialog's other button only closes. */
	@Test
	public void customViewButtonsReportTheirSideOrOnlyClose() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		NiftyDialog dialog = (NiftyDialog) new DialogFactory2().showCustomViewWithTwoTextDialog(activity, "t", "a", "b",
				new android.view.View(activity), listener);
		dialog.findViewById(R.id.nifty_button2).performClick();
		assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) clicks.get(0));
		assertFalse(dialog.isShowing());
		dialog = (NiftyDialog) new DialogFactory2().showCustomViewDialog(activity, "t", new android.view.View(activity), listener);
		dialog.findViewById(R.id.nifty_button2).performClick();
		// Only the first dialog's callback is recorded here, so a size of 1 means the second
		// dialog's button reported nothing.
		assertEquals(1, clicks.size());
		assertFalse(dialog.isShowing());
	}

	/** The choice dialog lists the array's entries, and a tap on one reports its index. */
	@Test
	public void choiceDialogListsTheArrayAndReportsTheTappedEntry() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		NiftyDialog dialog = (NiftyDialog) new DialogFactory2().showChoiceDialog(activity, "t", R.array.weather_type, listener);
		// The choice list sits as the first child of the custom panel, and getItem(1) is the
		// array's second entry.
		android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) dialog.findViewById(R.id.nifty_custom_panel)).getChildAt(0);
		assertEquals("阴天", list.getAdapter().getItem(1).toString());
		// Position and id are both 1, so the recorded index of 1 holds whichever of the two the
		// dialog forwards.
		list.performItemClick(null, 1, 1);
		assertEquals(1, (int) clicks.get(0));
	}
}
