package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TabActivity;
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
import standin.PhotoPaths;
import standin.PlazaPaths;
import standin.StandIn;
import standin.StartPaths;

/** The photo part: the featured feed, albums, a photo's page, comments and likes. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
	AppDriver d;
	String annUid;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.start(0);
		annUid = StartPaths.newMember("ann@example.com", StartPaths.md5("secret2"), "Ann").getString("uid");
		PlazaPaths.addBang("7", "Spring bang", "1", "1", "Shanghai", 31.2, 121.4);
		BangPaths.addTopic("7", annUid, "Picnic day", "We went out", "http://img.standin.example/standin/img/p1.png", "");
		BangPaths.addTopic("7", annUid, "Rainy walk", "Umbrellas", "http://img.standin.example/standin/img/p2.png", "");
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
		PhotoPaths.photos.clear();
	}

	static String addPhoto(String uid, String title, String imgdate) throws Exception {
		String pid = StandIn.newId();
		PhotoPaths.photos.put(pid, new JSONObject().put("pid", pid).put("uid", uid).put("title", title).put("description", title)
				.put("imgdate", imgdate).put("dateline", System.currentTimeMillis() / 1000)
				.put("original", "http://img.standin.example/standin/img/x" + pid + ".png")
				.put("thumbnail", "http://img.standin.example/standin/img/x" + pid + ".png").put("width", 480).put("height", 480)
				.put("viewcount", 0));
		return pid;
	}

	@Test
	public void explore() throws Exception {
		d.signIn("mom@example.com", "secret1");
		((TabActivity) d.current()).getTabHost().setCurrentTabByTag("广场");
		d.settle(3000);
		System.out.println("PLAZA " + d.front() + " " + d.texts() + " toast " + d.toast());
		String pid = addPhoto(annUid, "Beach photo", "20261201");
		addPhoto(annUid, "Park photo", "20261202");
		d.open(new Intent(d.front(), PhotoDetail.class).putExtra("photoID", pid));
		d.settle(3000);
		System.out.println("DETAIL " + d.front() + " " + d.texts() + " toast " + d.toast());
		d.open(new Intent(d.front(), PhotoWall.class).putExtra("uid", annUid));
		d.settle(3000);
		System.out.println("WALL " + d.front() + " " + d.texts() + " toast " + d.toast());
		d.open(new Intent(d.front(), Photo_First_Page.class));
		d.settle(3000);
		System.out.println("FIRST " + d.front() + " " + d.texts() + " toast " + d.toast());
	}
}
