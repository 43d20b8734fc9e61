package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.BangPaths;
import standin.PlazaPaths;
import standin.StandIn;
import standin.StartPaths;

/** The profile part: a user's page, follow, nearby moms, my page, settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	AppDriver d;
	String annUid;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("standin.location", "31.23,121.47");
		StandIn.start(0);
		JSONObject ann = StartPaths.newMember("ann@example.com", StartPaths.md5("secret2"), "Ann");
		annUid = ann.getString("uid");
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
		System.clearProperty("standin.location");
	}

	@Test
	public void explore() throws Exception {
		d.signIn("mom@example.com", "secret1");
		System.out.println("MAIN " + d.current() + " front " + d.front() + " " + d.texts());
		d.open(new Intent(d.front(), GeRenZiLiao.class).putExtra("uid", annUid));
		d.settle(3000);
		System.out.println("PROFILE " + d.current() + " front " + d.front() + " " + d.texts() + " toast " + d.toast());
	}
}
