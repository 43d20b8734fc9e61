package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.view.View;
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
		// the wall lists every bang's topics: none left from an earlier test
		BangPaths.topics.clear();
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

	/** The plaza tab opens on the featured feed: the daily topics, then the picture wall, then the
	 * featured diaries. */
	@Test
	public void featuredFeedShowsDailyTopicsAndPictureWall() throws Exception {
		d.clickText("广场").until(() -> d.texts().contains("Rainy walk"));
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

		PhotoPaths.addDiary(annUid, "First word today");
		PhotoPaths.addDiary(annUid, "A long nap");
		d.click("tab3").until(() -> d.texts().contains("A long nap"));
		// the newest shows on top; the list holds both
		assertTrue(d.texts().toString(), d.texts().contains("A long nap"));
		android.widget.ListAdapter diaries = ((android.widget.ListView) d.view("topic_lv")).getAdapter();
		java.util.List<String> shown = new java.util.ArrayList<String>();
		for (int i = 0; i < diaries.getCount(); i++)
			if (diaries.getItem(i) instanceof com.lanravo.model.Article)
				shown.add(((com.lanravo.model.Article) diaries.getItem(i)).getContent());
		assertEquals(java.util.Arrays.asList("A long nap", "First word today"), shown);
	}

	/** A wall topic whose title carries an emoji code the app has no picture for still gets its cell. */
	@Test
	public void pictureWallShowsATitleWithAnUnknownEmoji() throws Exception {
		BangPaths.addTopic("7", annUid, "Snow day ef0999ef", "Cold", "http://img.standin.example/standin/img/p3.png", "");
		d.clickText("广场").until(() -> d.texts().contains("Rainy walk"));
		d.click("tab2").settle(2500);
		int pictured = 0;
		for (java.util.List<JSONObject> l : BangPaths.topics.values())
			for (JSONObject t : l)
				pictured += t.optString("picture").length() > 0 ? 1 : 0;
		assertEquals(pictured, countWall(((Photo) d.front()).columnContainer));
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
	public void profilePhotosOpenFullScreen() throws Exception {
		// her page: 附近 → 附近的人 → her row
		standin.StandIn.members.get(annUid).put("w", "31.24").put("j", "121.48");
		d.clickText("附近");
		d.click("RL_Group6").until(() -> d.texts().contains("Ann"));
		d.click(rowWithText("Ann")).until(GeRenZiLiao.class);
		AdapterView<?> grid = (AdapterView<?>) d.view("photoGrid");
		d.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		assertEquals(2, grid.getAdapter().getCount());
		d.tapRow((android.widget.AbsListView) grid, 0).until(ViewImages.class);
		assertEquals(ViewImages.class, d.current().getClass());
		assertEquals(2, ((LinearLayout) d.view("view_images_dots")).getChildCount());
	}

	/** The list row (a direct child of its list) that shows the text, on the screen in front. */
	View rowWithText(String text) {
		View v = AppDriver.withText(d.current().getWindow().getDecorView(), text);
		assertTrue(d.texts().toString(), v != null);
		while (!(v.getParent() instanceof AdapterView))
			v = (View) v.getParent();
		return v;
	}

	/** Ann comments on my photo: the message centre's notifications (关注, then its notifications tab)
	 * list it; its row opens my photo's page: a like, the likers, the original picture, the comments
	 * (an empty one is not sent), then the photo renamed and deleted. */
	@Test
	public void photoCommentNotificationOpensMyPhotoPage() throws Exception {
		String me = Login.getUid(d.current());
		String pid = addPhoto(me, "Beach photo", "20261201");
		PhotoPaths.comment(pid, annUid, "Lovely sea");
		d.clickText("关注").click("tab_text2").until(() -> d.texts().contains("评论了你的照片"));
		assertTrue(d.texts().toString(), d.texts().contains("Lovely sea") && d.texts().contains("Ann"));
		d.click(rowWithText("评论了你的照片")).until(PhotoDetail.class);
		assertEquals(pid, ((PhotoDetail) d.current()).photoID);
		assertTrue(d.texts().toString(), d.texts().contains("Beach photo"));
		assertEquals("0", ((TextView) d.view("like_count")).getText().toString());
		d.click("refreshButton").settle(1500);
		assertEquals("1", ((TextView) d.view("like_count")).getText().toString());
		d.click("like_view").until(PhotoLikeList.class);
		assertTrue(d.texts().toString(), d.texts().contains("mom"));
		d.current().finish();
		d.settle(300).click("btnOriginalImage");
		assertEquals(ViewImage.class, d.current().getClass());
		d.click("save");
		assertTrue(d.toast(), d.toast().startsWith("图片已保存到"));
		d.current().finish();
		d.settle(300);
		d.click("comment_photo_button").until(() -> d.texts().contains("Lovely sea"));
		assertEquals(PhotoComment.class, d.current().getClass());
		d.click("send_button");
		assertTrue(d.texts().toString(), !d.texts().contains("mom"));
		d.type("comment_input", "Thank you").click("send_button").until(() -> d.texts().contains("Thank you"));
		assertTrue(d.texts().toString(), d.texts().contains("mom"));
		d.current().finish();
		d.settle(300);

		d.click("btnEditPhoto");
		d.tapRow(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView(), 0).until(Photo_update_title.class);
		d.type("photo_title_text", "Walking at last").click("photo_wall_save_button").until(PhotoDetail.class);
		assertEquals("Walking at last", PhotoPaths.photos.get(pid).getString("title"));
		d.until(() -> d.texts().contains("Walking at last"));
		assertTrue(d.texts().toString(), d.texts().contains("Walking at last"));
		d.click("btnEditPhoto");
		d.tapRow(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView(), 2);
		d.until(() -> !PhotoPaths.photos.containsKey(pid));
		assertTrue(!PhotoPaths.photos.containsKey(pid));
	}

	static String today() {
		return new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
	}

	/** The calendar cell of the day (yyyyMMdd) in the grid, or -1. */
	static int cell(AdapterView<?> grid, String day) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			Object item = grid.getAdapter().getItem(i);
			if (item instanceof java.util.Map && day.equals(((java.util.Map<?, ?>) item).get("full_date")))
				return i;
		}
		return -1;
	}

	void clickCell(AdapterView<?> grid, int i) {
		d.tapRow((android.widget.AbsListView) grid, i);
	}

	/** My album (opened as the app would: nothing in the first commit opens it): today's empty day
	 * offers the camera; the photo goes through the upload page with its description (取消 there
	 * keeps none), shows on that day and opens its page. */
	@Test
	public void myAlbumAddsAPhotoThatOpensItsPage() throws Exception {
		String me = Login.getUid(d.current());
		d.open(new Intent(d.front(), Photo_First_Page.class)).settle(2000);
		AdapterView<?> grid = (AdapterView<?>) d.view("main_gridview");
		int day = cell(grid, today());
		assertTrue(day >= 0);
		clickCell(grid, day);
		assertEquals(android.view.View.VISIBLE, d.view("photo_action_panel").getVisibility());
		d.click("photo_capture");
		Intent shot = org.robolectric.Shadows.shadowOf(d.current()).getNextStartedActivityForResult().intent;
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
		java.io.File out = new java.io.File(AppPaths.tempPicPath);
		out.getParentFile().mkdirs();
		android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new java.io.FileOutputStream(out));
		org.robolectric.Shadows.shadowOf(d.current()).receiveResult(shot, android.app.Activity.RESULT_OK, new Intent());
		d.settle(1000);
		assertEquals(Photo_upload_pic.class, d.current().getClass());
		// 取消 closes the description page and keeps nothing of it
		d.click("photo_upload_des").type("photo_des_text", "Blurry one").clickText("取消");
		assertEquals(Photo_upload_pic.class, d.current().getClass());
		assertTrue(d.texts().toString(), !d.texts().contains("Blurry one"));
		d.click("photo_upload_des");
		assertEquals(Photo_upload_des.class, d.current().getClass());
		d.type("photo_des_text", "First steps").click("photo_wall_back");
		assertEquals("First steps", ((TextView) d.view("photo_upload_des")).getText().toString());
		d.click("photo_upload_ok").settle(2500);
		assertEquals(Photo_First_Page.class, d.current().getClass());
		JSONObject mine = null;
		for (JSONObject p : PhotoPaths.photos.values())
			if (me.equals(p.getString("uid")))
				mine = p;
		assertEquals("First steps", mine.getString("title"));

		grid = (AdapterView<?>) d.view("main_gridview");
		day = cell(grid, today());
		assertTrue(((java.util.Map<?, ?>) grid.getAdapter().getItem(day)).get("thumbnail") != null);
		clickCell(grid, day);
		d.settle(2000);
		assertEquals(PhotoDetail.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("First steps"));
	}

	/** My album's list button shows my photos by month, and the grid button goes back to the calendar. */
	@Test
	public void myAlbumListsMyPhotosByMonth() throws Exception {
		String me = Login.getUid(d.current());
		addPhoto(me, "Tree", "20261201");
		addPhoto(me, "Lake", "20261105");
		addPhoto(me, "Hill", "20261107");
		d.open(new Intent(d.front(), Photo_First_Page.class)).settle(2000);
		Photo_First_Page album = (Photo_First_Page) d.current();
		d.click("list_mode");
		d.until(() -> album.groupListView.getExpandableListAdapter() != null
				&& album.groupListView.getExpandableListAdapter().getGroupCount() == 2);
		assertEquals(2, album.groupListView.getExpandableListAdapter().getGroupCount());
		assertEquals(3, album.countPhotos());
		d.click("grid_mode").settle(2000);
		assertEquals(android.view.View.VISIBLE, d.view("main_gridview").getVisibility());
	}

	/** Another member's photo wall (opened as the app would, with her uid): her photos by day, then
	 * this month's calendar; a day with a photo opens it. */
	@Test
	public void herPhotoWallShowsHerPhotos() throws Exception {
		String month = today().substring(0, 6);
		String first = addPhoto(annUid, "Snow day", month + "01");
		d.open(new Intent(d.front(), PhotoWall.class).putExtra("uid", annUid));
		// her photos by month: this month's and December 2026's
		android.widget.ExpandableListView months = (android.widget.ExpandableListView) d.view("list_view");
		d.until(() -> months.getExpandableListAdapter() != null && months.getExpandableListAdapter().getGroupCount() > 0).settle(500);
		assertEquals(month.equals("202612") ? 1 : 2, months.getExpandableListAdapter().getGroupCount());
		d.click("btn_show_grid");
		AdapterView<?> grid = (AdapterView<?>) d.view("grid");
		d.until(() -> grid.getAdapter() != null && cell(grid, month + "01") >= 0);
		int day = cell(grid, month + "01");
		assertTrue(day >= 0);
		assertTrue(((java.util.Map<?, ?>) grid.getAdapter().getItem(day)).get("thumbnail") != null);
		clickCell(grid, day);
		d.settle(2000);
		assertEquals(PhotoDetail.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Snow day"));
		assertEquals(first, ((PhotoDetail) d.current()).photoID);
	}

	/** Her photo wall's calendar: a day's picture, once loaded, shows again when she pages to the
	 * month before and back. */
	@Test
	public void herPhotoWallCalendarShowsADaysPictureAgainAfterPagingMonths() throws Exception {
		String month = today().substring(0, 6);
		String pid = addPhoto(annUid, "Snow day", month + "01");
		d.open(new Intent(d.front(), PhotoWall.class).putExtra("uid", annUid));
		android.widget.ExpandableListView months = (android.widget.ExpandableListView) d.view("list_view");
		d.until(() -> months.getExpandableListAdapter() != null && months.getExpandableListAdapter().getGroupCount() > 0).settle(500);
		d.click("btn_show_grid");
		AdapterView<?> grid = (AdapterView<?>) d.view("grid");
		d.until(() -> picture(grid, pid) != null);
		d.click("calendar_previous_btn");
		d.until(() -> !d.view("loading_layout").isShown());
		d.click("calendar_next_btn");
		d.until(() -> !d.view("loading_layout").isShown() && cell(grid, month + "01") >= 0).settle(500);
		assertTrue(picture(grid, pid) != null);
	}

	/** The picture the calendar cell of this photo shows, or null. */
	static android.graphics.Bitmap picture(AdapterView<?> grid, String pid) {
		android.widget.ImageView v = (android.widget.ImageView) grid.findViewWithTag(pid + "_bang");
		return v == null || !(v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable) ? null
				: ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
	}

	/** The phone's pictures, as the media store would list them: two in the album "Camera", each
	 * with its thumbnail. */
	public static class PhoneMedia extends android.content.ContentProvider {
		static final String DIR = "/sdcard/DCIM/Camera/";

		public boolean onCreate() {
			return true;
		}

		public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
			android.database.MatrixCursor c = new android.database.MatrixCursor(projection == null ? new String[] { "_id" } : projection);
			boolean thumbs = uri.getPath().contains("/thumbnails");
			for (int id = 1; id <= 2; id++) {
				Object[] row = new Object[c.getColumnCount()];
				for (int k = 0; k < row.length; k++) {
					String col = c.getColumnName(k);
					row[k] = col.equals("_id") || col.equals("image_id") ? (Object) id
							: col.equals("_data") ? DIR + (thumbs ? ".thumbnails/t" : "p") + id + ".jpg"
							: col.equals("_display_name") ? "p" + id + ".jpg" : col.equals("bucket_display_name") ? "Camera"
							: col.equals("bucket_id") ? "7" : null;
				}
				c.addRow(row);
			}
			return c;
		}

		public String getType(android.net.Uri uri) {
			return null;
		}

		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			return null;
		}

		public int delete(android.net.Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** My diary's add-photo opens the phone's albums; an album's pictures are picked and go on to
	 * the diary writing page. */
	@Test
	public void diaryPicksPicturesFromThePhonesAlbums() throws Exception {
		org.robolectric.Robolectric.setupContentProvider(PhoneMedia.class, "media");
		d.open(new Intent(d.front(), MicroDiaryActivity.class).putExtra("uid", Login.getUid(d.current())).putExtra("ref", "personal"))
				.settle(1500);
		d.click("ib_menu").click("ib_add_photo");
		assertEquals(BucketListActivity.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Camera") && d.texts().contains("(2)"));
		AdapterView<?> albums = (AdapterView<?>) d.view("album_list");
		d.tapRow((android.widget.AbsListView) albums, 0);
		assertEquals(BucketDetailActivity.class, d.current().getClass());
		AdapterView<?> grid = (AdapterView<?>) d.view("album_grid");
		assertEquals(2, grid.getAdapter().getCount());
		d.tapRow((android.widget.AbsListView) grid, 0).tapRow((android.widget.AbsListView) grid, 1);
		d.click("album_done");
		assertEquals(MicroDiaryAddActivity.class, d.current().getClass());
		assertEquals(2, ((App) d.current().getApplication()).imageList.size());
	}
}
