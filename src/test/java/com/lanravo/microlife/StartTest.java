package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandIn;
import standin.StartPaths;

/** The start: launcher, intro, guest, and sign-in to the main tabs against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	AppDriver d;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.start(0);
		StartPaths.newMember("mom@example.com", StartPaths.md5("secret1"), "Mom");
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
	}

	@Test
	public void firstRunShowsIntroThenLaterRunSignsInToMainTab() {
		d.launch().settle();
		assertEquals(LoadingActivity.class, d.current().getClass());
		for (int i = 0; i < 4; i++)
			d.swipeLeft();
		d.until(MainTab.class);
		assertEquals(MainTab.class, d.current().getClass());

		d.stack.forEach(a -> a.finish());
		d.settle(100).launch().until(Login.class);
		assertEquals(Login.class, d.current().getClass());
		d.type("input_account", "mom@example.com").type("input_password", "secret1").click("login_button");
		d.until(MainTab.class);
		assertEquals(MainTab.class, d.current().getClass());
		assertTrue(Login.getUid(d.current()).length() > 0);
	}

	@Test
	public void refusedSignInStaysOnLogin() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("load_isfrist", true).putBoolean("isFirstStart", false).putBoolean("tourist_binding", true).commit();
		d.launch().settle(2500);
		assertEquals(Login.class, d.current().getClass());

		d.click("login_button");
		assertEquals(Login.emptyUserNameMsg, d.toast());
		d.type("input_account", "mom@example.com").type("input_password", "wrong").click("login_button");
		d.settle(1000);
		assertEquals("密码错误", d.toast());
		assertEquals(Login.class, d.current().getClass());
	}
}
