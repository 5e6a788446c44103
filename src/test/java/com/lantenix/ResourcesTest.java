/*
 * Compares a layout id between two R classes and then inflates the layout by that id under
 * Robolectric. Differing ids fail the first check. An id that does not name the packaged layout
 * fails the inflation or the ImageView check.
 */
package com.lantenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	/** The given R, the R that aapt makes and the resource apk agree on a layout's and a view's ids. */
	@Test
	public void givenIdsNameTheCompiledResources() {
		assertEquals(com.allavio.bonesocial.activity.R.layout.activity_welcome, R.layout.activity_welcome);
		View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
				.inflate(com.allavio.bonesocial.activity.R.layout.activity_welcome, null);
		// Finding welcome_bg as an ImageView confirms that the view ids, not just the layout id,
		// resolve to the packaged resources.
		assertTrue(root.findViewById(com.allavio.bonesocial.activity.R.id.welcome_bg) instanceof ImageView);
	}
}
