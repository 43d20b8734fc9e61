package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandIn;

/** The bang part: my bangs, a bang's page, joining and quitting, details, the knowledge directory. */
@RunWith(RobolectricTestRunner.class)
public class BangTest {
	AppDriver d;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("standin.location", "39.90,116.40");
		StandIn.start(0);
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
	}

	@Test
	public void probe() throws Exception {
		d.signIn("mom@example.com", "secret1");
		System.out.println("PROBE front " + d.front().getClass() + " cur " + d.current().getClass());
		System.out.println("PROBE texts " + d.texts());
	}
}
