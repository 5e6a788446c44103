/*
 * Drives the account screens against the loopback server: a new phone is verified, registered with
 * the texted code and a password, then given a profile; a phone already bound raises a dialog
 * first; a logged-in user changes the nickname; and both forgotten-password flows set a new
 * password. Each test types into the fields the screens wire, presses their action, then runs the
 * main looper until the screen finishes or the store changes. Codes are read from the server's
 * store rather than from a message, and the store's rows are where each result is proved.
 */
package com.lantenix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.ForgetPwdActivity;
import com.lantenix.activity.ForgetPwdCheckPhoneActivity;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.login.CompleteUserInfoActivity;
import com.lantenix.activity.login.ForgetPasswordActivity;
import com.lantenix.activity.login.OrdinaryRegistVerificationPhoneActivity;
import com.lantenix.activity.login.RegistActivity;
import com.lantenix.activity.login.UpdataNickActivity;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.manager.XUserMannager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Registration of a new phone (verification, code and password, profile) and a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class RegistTest extends ScreenTest {
	/**
	 * A number that differs from the seeded PHONE, so verification goes on to registration instead
	 * of the bound-phone dialog.
	 */
	static final String NEW_PHONE = "13900000001";

	@Test
	public void registersAPhoneAndCompletesTheProfile() throws Exception {
		// The tab host stays under the account screens for the whole test; open records both
		// controllers so the teardown closes them.
		open(TabActivity.class, null);
		OrdinaryRegistVerificationPhoneActivity verify = open(OrdinaryRegistVerificationPhoneActivity.class, null);
		((TextView) verify.findViewById(R.id.phone)).setText(NEW_PHONE);
		// The right button sends the phone to the server; started then waits until the answer
		// makes the screen start the next one.
		verify.getBtn_right().performClick();
		Intent next = started(verify);
		assertEquals(RegistActivity.class.getName(), next.getComponent().getClassName());
		// the registration screen sends the code as it opens
		final RegistActivity regist = open(next);
		// The code shows up in the store only once the request sent on opening has been handled;
		// waiting keeps the read from racing that request.
		waitFor(() -> api.store.code(NEW_PHONE) != null);
		((TextView) regist.findViewById(R.id.edt_code)).setText(api.store.code(NEW_PHONE));
		((TextView) regist.findViewById(R.id.edt_pwd)).setText("abcdef");
		regist.getBtn_right().performClick();
		// Finishing marks a successful registration; the row is then checked for the password sent
		// and for the logged-in user's uid.
		waitFor(regist::isFinishing);
		// The profile checks at the end read this same row object again.
		JSONObject row = api.store.first("users", "phone", NEW_PHONE);
		assertEquals("abcdef", row.getString("password"));
		assertEquals(row.getString("uid"), XUserMannager.getInstance().getUserInfo().getUid());

		// Registration itself starts the profile screen, which is opened by that very intent.
		final CompleteUserInfoActivity info = open(started(regist));
		// the avatar as the photo picker hands it back
		File avatar = File.createTempFile("avatar", ".jpg");
		// Three bytes are enough for a non-empty file to send as the avatar.
		Files.write(avatar.toPath(), new byte[] { 1, 2, 3 });
		// The tap starts the picker; its result is handed back by hand, with the file's path in a
		// "urls" string list.
		info.findViewById(R.id.user_header).performClick();
		shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("urls", new ArrayList<String>(Arrays.asList(avatar.getPath()))));
		((TextView) info.findViewById(R.id.user_name)).setText("小白");
		info.getBtn_right().performClick();
		waitFor(info::isFinishing);
		assertEquals("小白", row.getString("nickname"));
		// The new user's avatar must no longer be empty once the profile is saved.
		assertNotEquals("", row.getString("avatar"));
	}

	/** A phone already bound is asked about first: the question shows the bound name in colour, its lines broken, no tags. */
	@Test
	public void boundPhoneIsAskedAboutWithItsNameInColour() throws Exception {
		open(TabActivity.class, null);
		OrdinaryRegistVerificationPhoneActivity verify = open(OrdinaryRegistVerificationPhoneActivity.class, null);
		((TextView) verify.findViewById(R.id.phone)).setText(PHONE);
		verify.getBtn_right().performClick();
		// The bound phone shows a NiftyDialog instead of starting registration; the wait polls the
		// latest dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof NiftyDialog);
		CharSequence shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message)).getText();
		// The message has real line breaks and the seeded username, with no markup left in its
		// text.
		assertEquals("检查到此手机号已绑定账号:\nwangcai\n是否前往登录?\n继续注册将与原账号解绑", shown.toString());
		// The first foreground span must cover exactly the username.
		ForegroundColorSpan colour = ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
		// The colour is masked to its low 24 bits and printed as six hex digits, so an opaque
		// 0xff6aadf9 reads as #6aadf9 and the alpha plays no part.
		assertEquals("wangcai #6aadf9", shown.subSequence(((Spanned) shown).getSpanStart(colour), ((Spanned) shown).getSpanEnd(colour))
				+ String.format(" #%06x", colour.getForegroundColor() & 0xffffff));
	}

	@Test
	public void nicknameIsChanged() throws Exception {
		// Logs the seeded user in through the login screen before the nickname screen opens.
		login();
		final UpdataNickActivity nick = open(UpdataNickActivity.class, null);
		((TextView) nick.findViewById(R.id.nickname)).setText("大黄");
		nick.getBtn_right().performClick();
		waitFor(nick::isFinishing);
		// user is the seeded row, so the check reads the stored nickname directly.
		assertEquals("大黄", user.getString("nickname"));
	}

	@Test
	public void forgottenPasswordIsResetWithTheCode() throws Exception {
		final ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
		((TextView) forget.findViewById(R.id.edt_phone)).setText(PHONE);
		final TextView code = (TextView) forget.findViewById(R.id.txt_code);
		// Tapping the text asks for a code; its label changing is the sign the server answered,
		// and only then is the code in the store.
		code.performClick();
		waitFor(() -> code.getText().toString().startsWith("短信已发送"));
		((TextView) forget.findViewById(R.id.edt_code)).setText(api.store.code(PHONE));
		((TextView) forget.findViewById(R.id.edt_pwd)).setText("654321");
		((TextView) forget.findViewById(R.id.edt_pwd_two)).setText("654321");
		forget.getBtn_right().performClick();
		// No screen finishing is awaited; the stored password changing is the proof of the reset.
		waitFor(() -> "654321".equals(user.getString("password")));
	}

	@Test
	public void olderForgottenPasswordScreensResetIt() throws Exception {
		ForgetPwdCheckPhoneActivity check = open(ForgetPwdCheckPhoneActivity.class, null);
		((TextView) check.findViewById(R.id.edt_my_phone)).setText(PHONE);
		// These screens keep their action in the nav bar's right layout, as its first child.
		check.navBar.getRightLayout().getChildAt(0).performClick();
		// the second step sends the code as it opens
		final ForgetPwdActivity reset = open(started(check));
		// As on the registration screen, the code is in the store only after the request sent on
		// opening is handled.
		waitFor(() -> api.store.code(PHONE) != null);
		((TextView) reset.findViewById(R.id.edt_code)).setText(api.store.code(PHONE));
		((TextView) reset.findViewById(R.id.edt_new_pwd)).setText("abcd12");
		reset.navBar.getRightLayout().getChildAt(0).performClick();
		waitFor(reset::isFinishing);
		// The password typed on the second step is the one stored.
		assertEquals("abcd12", user.getString("password"));
	}
}
