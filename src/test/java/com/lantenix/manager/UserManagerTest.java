/*
 * Logs in through XUserMannager with a JSON login reply, then reads the user and pet back through
 * UserManager. The uid and nickname carry over, and the current pet is the one marked is_main 1.
 * setUser(null) ends the login for both managers.
 */
package com.lantenix.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSON;
import com.lantenix.model.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older screens' current user is XUserMannager's login, seen as a UserEntity. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

	@Test
	public void currentUserFollowsTheLogin() {
		XUserMannager.getInstance().doLogin(JSON.parseObject("{\"data\":{\"user\":{\"uid\":\"7\",\"nickname\":\"Bo\"},"
				+ "\"pets\":[{\"pid\":\"1\",\"is_main\":0},{\"pid\":\"2\",\"is_main\":1}],\"bind\":{}}}"));
		UserEntity user = UserManager.getInstance().getCurrentUser();
		assertEquals("7", user.uid);
		assertEquals("Bo", user.nickName);
		// pid 2 is chosen although pid 1 comes first in the list, because only pid 2 has is_main
		// 1.
		assertEquals("2", UserManager.getInstance().getCurrentPet().getPid());
		// a screen's change to the user stays while the login does
		user.bdMobile = "13800000000";
		assertSame(user, UserManager.getInstance().getUser());

		UserManager.getInstance().setUser(null);
		assertFalse(XUserMannager.getInstance().isLogin(null, false));
		assertNull(UserManager.getInstance().getCurrentUser());
	}
}
