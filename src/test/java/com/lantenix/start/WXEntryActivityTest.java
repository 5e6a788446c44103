/*
 * Drives the WeChat entry activity under Robolectric. A single created instance first gets a plain
 * request and then a shown message. The test checks which activity the first call started and what
 * text the second call put in the latest toast.
 */
package com.lantenix.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import com.lantenix.share.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The WeChat entry: a request from WeChat starts the app; a shown message gives its extra text. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void wechatRequestsStartTheAppAndShowTheirText() {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
		entry.onGetMessageFromWXReq(new WXMediaMessage());
		Intent launch = shadowOf(entry).getNextStartedActivity();
		assertEquals("com.lantenix.activity.WelcomeActivity", launch.getComponent().getClassName());

		WXMediaMessage msg = new WXMediaMessage();
		WXAppExtendObject obj = new WXAppExtendObject();
		// The toast must show exactly this extra text, so the value here and the assertion below
		// must change together.
		obj.extInfo = "pet 7";
		msg.mediaObject = obj;
		entry.onShowMessageFromWXReq(msg);
		assertEquals("pet 7", ShadowToast.getTextOfLatestToast());
	}
}
