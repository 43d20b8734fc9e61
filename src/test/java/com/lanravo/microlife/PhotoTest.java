package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Environment;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/** The photo part: the featured feed, a member's photos in full screen, a photo's page with its
 * likes and comments. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
	AppDriver d;
	String annUid;
	String beachPid;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("standin.location", "31.23,121.47");
		StandIn.start(0);
		annUid = StartPaths.newMember("ann@example.com", StartPaths.md5("secret2"), "Ann").getString("uid");
		PlazaPaths.addBang("7", "Spring bang", "1", "1", "Shanghai", 31.2, 121.4);
		BangPaths.addTopic("7", annUid, "Picnic day", "We went out", "http://img.standin.example/standin/img/p1.png", "");
		BangPaths.addTopic("7", annUid, "Rainy walk", "Umbrellas", "http://img.standin.example/standin/img/p2.png", "");
		beachPid = addPhoto(annUid, "Beach photo", "20261201");
		addPhoto(annUid, "Park photo", "20261202");
		d = new AppDriver();
		d.signIn("mom@example.com", "secret1");
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
		PhotoPaths.photos.clear();
		System.clearProperty("standin.location");
	}

	static String addPhoto(String uid, String title, String imgdate) throws Exception {
		String pid = StandIn.newId();
		String url = "http://img.standin.example/standin/img/x" + pid + ".png";
		PhotoPaths.photos.put(pid, new JSONObject().put("pid", pid).put("uid", uid).put("title", title).put("description", title)
				.put("imgdate", imgdate).put("dateline", System.currentTimeMillis() / 1000).put("original", url)
				.put("thumbnail", url).put("width", 480).put("height", 480).put("viewcount", 0));
		return pid;
	}

	/** The plaza tab opens on the featured feed: the daily topics, then the picture wall. */
	@Test
	public void featuredFeedShowsDailyTopicsAndPictureWall() {
		((TabActivity) d.stack.get(0)).getTabHost().setCurrentTabByTag("广场");
		d.settle(3000);
		assertEquals(Photo.class, d.front().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Picnic day") && d.texts().contains("Rainy walk"));
		d.click("tab2").settle(2500);
		int cells = countWall(((Photo) d.front()).columnContainer);
		int pictured = 0;
		for (java.util.List<JSONObject> l : BangPaths.topics.values())
			for (JSONObject t : l)
				pictured += t.optString("picture").length() > 0 ? 1 : 0;
		assertTrue(pictured >= 2);
		assertEquals(pictured, cells);
	}

	/** The picture wall's cells: the items in its columns. */
	static int countWall(android.view.ViewGroup columns) {
		int n = 0;
		for (int i = 0; i < columns.getChildCount(); i++)
			n += ((android.view.ViewGroup) columns.getChildAt(i)).getChildCount();
		return n;
	}

	/** A member's photos on her page open full screen, one dot a photo. */
	@Test
	public void profilePhotosOpenFullScreen() {
		d.open(new Intent(d.front(), GeRenZiLiao.class).putExtra("uid", annUid)).settle(2000);
		AdapterView<?> grid = (AdapterView<?>) d.view("photoGrid");
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildCount() > 0 ? grid.getChildAt(0) : null, 0, 0);
		d.settle(2000);
		assertEquals(ViewImages.class, d.current().getClass());
		assertEquals(2, ((LinearLayout) d.view("view_images_dots")).getChildCount());
	}

	/** A photo's page (opened as the album's rows open it): title, a like, comments; an empty
	 * comment is not sent. */
	@Test
	public void photoPageLikeAndComment() throws Exception {
		d.open(new Intent(d.front(), PhotoDetail.class).putExtra("photoID", beachPid)).settle(2000);
		assertTrue(d.texts().toString(), d.texts().contains("Beach photo") && d.texts().contains("Ann"));
		assertEquals("0", ((TextView) d.view("like_count")).getText().toString());
		d.click("refreshButton").settle(1500);
		assertEquals("1", ((TextView) d.view("like_count")).getText().toString());
		d.click("comment_photo_button");
		assertEquals(PhotoComment.class, d.current().getClass());
		d.click("send_button");
		assertTrue(d.texts().toString(), !d.texts().contains("mom"));
		d.type("comment_input", "Lovely sea").click("send_button").settle(1500);
		assertTrue(d.texts().toString(), d.texts().contains("Lovely sea") && d.texts().contains("mom"));
	}
}
