package com.lanravo.microlife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.lanravo.model.Article;
import com.lanravo.model.ImageItem;
import com.lanravo.model.Thumbnail;

import standin.DiaryPaths;
import standin.StandIn;

/** The micro diary: writing, timeline, calendar and day, one entry with likes and comments, its text, photos. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
	AppDriver d;
	App app;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.start(0);
		d = new AppDriver();
		app = (App) RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		com.weibo.net.r.signInResult = null;
		StandIn.stop();
		StandIn.reset();
	}

	/** Signs in (each test as a new member) and opens her diary as the profile screen does. */
	MicroDiaryActivity openDiary(String email) throws Exception {
		d.signIn(email, "secret1");
		// the 附近 tab's 微日记 row
		d.clickText("附近");
		d.click("RL_Group9").until(MicroDiaryActivity.class).settle(500);
		return (MicroDiaryActivity) d.front();
	}

	/** Writes a text diary from the diary screen's add-text button. */
	void write(String text) {
		d.click("ib_menu").click("ib_add_text").type("micro_diary_new_text", text).click("micro_diary_new_send");
		d.settle(1000);
	}

	/** What the photo part's album picker leaves for the composer: the pictures in App.imageList. */
	void pickPictures(int n) throws Exception {
		pickPictures(n, 20, Color.TRANSPARENT);
	}

	void pickPictures(int n, int size, int color) throws Exception {
		File png = File.createTempFile("pic", ".png");
		Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bm.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(png)) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		for (int i = 0; i < n; i++) {
			ImageItem it = new ImageItem();
			it.setData(png.getAbsolutePath());
			Thumbnail th = new Thumbnail();
			th.setData(png.getAbsolutePath());
			it.setThumbnails(th);
			app.imageList.add(it);
		}
	}

	/** Taps the timeline's row of the diary at this index (under the list's header). */
	void openRow(int index) {
		ListView timeline = (ListView) d.view("lv_timeline");
		d.click(d.row(timeline, timeline.getHeaderViewsCount() + index));
	}

	/** Taps the photo in front, as a user does to bring back the viewer's controls once they hid. */
	void tapPhoto(MicroDiaryPhotoBigActivity big) {
		if (!big.controlsHidden)
			return;
		View photo = d.reach(big.gallery.getSelectedView());
		big.gallery.performItemClick(photo, big.gallery.getSelectedItemPosition(), 0);
		d.settle(300);
	}

	MicroDiaryActivity reopen(MicroDiaryActivity m) {
		m.finish();
		d.settle(100).click("RL_Group9").until(MicroDiaryActivity.class).settle(500);
		return (MicroDiaryActivity) d.front();
	}

	@Test
	public void writeDiaryTextPhotosAndVoiceWithEmptyMessage() throws Exception {
		MicroDiaryActivity m = openDiary("w@example.com");
		d.click("ib_menu").click("ib_add_text").click("micro_diary_new_send");
		assertEquals("请输入日记内容！", d.toast());
		assertEquals(MicroDiaryAddActivity.class, d.front().getClass());
		d.type("micro_diary_new_text", "first diary").click("micro_diary_new_send").settle(1000);
		assertEquals("发布成功", d.toast());
		assertEquals(MicroDiaryActivity.class, d.front().getClass());

		pickPictures(2);
		d.open(new Intent(d.current(), MicroDiaryAddActivity.class).putExtra("flag", "addPhotoIB"));
		d.type("micro_diary_new_text", "photo diary").click("micro_diary_new_send").settle(1500);
		assertEquals("发布成功", d.toast());
		assertEquals(0, app.imageList.size());

		// a voice diary: the record button starts and stops the microphone
		d.click("ib_menu").click("ib_add_record").click("micro_diary_new_record");
		assertEquals("停止录音", ((TextView) d.view("micro_diary_new_record")).getText().toString());
		// what the microphone leaves in the recorder's file (Robolectric's MediaRecorder writes nothing)
		byte[] voice = "#!AMR\nvoice".getBytes();
		Files.write(new File(LoadingActivity.sdPath + "/diaryapp/voice/diary_record.amr").toPath(), voice);
		d.click("micro_diary_new_record");
		d.type("micro_diary_new_text", "a voice note").click("micro_diary_new_send").settle(1500);
		assertEquals("发布成功", d.toast());
		m = reopen(m);
		openRow(0);
		d.settle(2000);
		MicroDiaryDetailsActivity det = (MicroDiaryDetailsActivity) d.front();
		assertEquals(View.VISIBLE, det.audioIcon.getVisibility());
		assertEquals(0, det.downloadResult);
		assertArrayEquals(voice, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "lmbang/voice/other_temp_audio.mp3").toPath()));
	}

	@Test
	public void aPickedPictureWithoutThumbnailShowsInTheGridAndPosts() throws Exception {
		openDiary("t@example.com");
		// a photo the media store has made no thumbnail for yet
		pickPictures(1);
		((ImageItem) app.imageList.get(0)).setThumbnails(null);
		d.open(new Intent(d.current(), MicroDiaryAddActivity.class).putExtra("flag", "addPhotoIB"));
		GridView grid = (GridView) d.view("micro_diary_new_images");
		assertEquals(2, grid.getChildCount());
		d.reach(grid.getChildAt(0).findViewById(R.id.deleteButton));
		d.type("micro_diary_new_text", "new photo").click("micro_diary_new_send").settle(1500);
		assertEquals("发布成功", d.toast());
	}

	@Test
	public void voiceDiaryShowsInFeaturedDiaries() throws Exception {
		openDiary("v@example.com");
		write("a text diary");
		d.clickText("写日记").clickText("语音").clickText("录音");
		// what the microphone leaves in the recorder's file (Robolectric's MediaRecorder writes nothing)
		byte[] voice = "#!AMR\nvoice".getBytes();
		Files.write(new File(LoadingActivity.sdPath + "/diaryapp/voice/diary_record.amr").toPath(), voice);
		d.clickText("停止录音").clickText("发布").until(() -> "发布成功".equals(d.toast()));
		assertEquals("发布成功", d.toast());
		d.click("bt_back").clickText("广场");
		Photo plaza = (Photo) d.front();
		d.clickText("精选日记").until(() -> plaza.extraDiaryList.size() == 2);
		// the server holds the voice diary's audio; its row shows, newest first, beside the text diary's
		String audio = ((Article) plaza.extraDiaryList.get(0)).getSource();
		assertArrayEquals(voice, new java.net.URL(audio).openStream().readAllBytes());
		d.row(plaza.topListView, plaza.topListView.getHeaderViewsCount());
		assertTrue(d.texts().toString(), d.texts().contains("a text diary"));
	}

	@Test
	public void browseTimelineCalendarAndDayAndSetCover() throws Exception {
		MicroDiaryActivity m = openDiary("t@example.com");
		// the cover: a photo from the camera, cropped into the cover file (local only)
		d.click("iv_head").click("bt_take_photo");
		File cover = new File(LoadingActivity.sdPath + "/diaryapp/diaryapp_head_temp.jpg");
		Intent camera = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		cover.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(cover)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(m).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(m).receiveResult(crop, Activity.RESULT_OK, null);
		assertEquals(View.GONE, d.view("tv_headhint").getVisibility());
		assertEquals(cover.getAbsolutePath(), m.getSharedPreferences("config", 0).getString("tempHeadPath", ""));

		write("morning");
		write("evening");
		m = reopen(m);
		assertEquals(2, m.listAdapter.getCount());
		assertTrue(d.texts().toString(), d.texts().contains("evening"));
		assertEquals(View.GONE, d.view("tv_headhint").getVisibility());

		d.click("iv_tab_timeline").settle(1500);
		assertEquals(1, m.dataAdapter.getCount());
		assertEquals(View.VISIBLE, m.calendarList.getVisibility());

		// today's cell (two diaries) opens the day's diaries
		View cell = AppDriver.withText(m.calendarList, new SimpleDateFormat("d").format(new Date()));
		assertTrue(d.texts().toString(), cell != null);
		while (!cell.hasOnClickListeners())
			cell = (View) cell.getParent();
		d.click(cell).until(() -> d.front() instanceof MicroDiaryMultiActivity);
		d.until(() -> ((GridView) d.view("gridView1")).getCount() == 2);
		assertEquals(2, ((GridView) d.view("gridView1")).getCount());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the scaled pictures keep their pixels
	public void aDayCellScrolledAwayAndBackBeforeItsPictureCameKeepsItsOwnPicture() throws Exception {
		MicroDiaryActivity m = openDiary("cells@example.com");
		// two photo diaries of today: a red picture, then a blue one
		for (int color : new int[] { Color.RED, Color.BLUE }) {
			pickPictures(1, 200, color);
			d.open(new Intent(d.current(), MicroDiaryAddActivity.class).putExtra("flag", "addPhotoIB"));
			d.type("micro_diary_new_text", "photos").click("micro_diary_new_send").settle(1500);
		}
		m = reopen(m);
		d.click("iv_tab_timeline").settle(1500);
		View cell = AppDriver.withText(m.calendarList, new SimpleDateFormat("d").format(new Date()));
		while (!cell.hasOnClickListeners())
			cell = (View) cell.getParent();
		d.click(cell).until(() -> d.front() instanceof MicroDiaryMultiActivity);
		MicroDiaryMultiActivity day = (MicroDiaryMultiActivity) d.front();
		d.until(() -> day.gridView.getCount() == 2);
		String first = ((com.lanravo.model.Address) day.diaryList.get(0)).getStreet();
		String second = ((com.lanravo.model.Address) day.diaryList.get(1)).getStreet();
		com.lanravo.widget.ImageLoader loader = MainTab.getImageLoader(day);
		d.until(() -> loader.isCached(first) && loader.isCached(second));
		// a cell as the grid makes it, the pictures in memory let go (as a pause does), and the cell
		// bound anew as a quick scroll does: to the second diary, away to the first, whose picture
		// loads anew, and back
		View row = day.adapter.getView(0, null, day.gridView);
		loader.clearCache();
		day.adapter.getView(1, row, day.gridView);
		d.until(() -> loader.isCached(second)).settle(500);
		day.adapter.getView(0, row, day.gridView);
		day.adapter.getView(1, row, day.gridView);
		d.until(() -> loader.isCached(first)).settle(500);
		android.widget.ImageView picture = row.findViewById(R.id.cmicro_diary_multi_photo_iv);
		int shown = ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(75, 75);
		int expected = loader.loadImage(second, second, null, false).getPixel(100, 100);
		assertTrue(expected != loader.loadImage(first, first, null, false).getPixel(100, 100));
		assertEquals(expected, shown);
	}

	@Test
	public void timelineLoadsMoreUntilTheOldestDiaryShows() throws Exception {
		MicroDiaryActivity m = openDiary("many@example.com");
		for (int i = 1; i <= 21; i++)
			write("diary " + i);
		m = reopen(m);
		assertEquals(10, m.listAdapter.getCount());
		// three pages of ten: 加载更多 under the list brings the second, and again the third
		ListView timeline = (ListView) d.view("lv_timeline");
		d.row(timeline, timeline.getCount() - 1);
		d.clickText("加载更多").settle(1000);
		assertEquals(20, m.listAdapter.getCount());
		d.row(timeline, timeline.getCount() - 1);
		d.clickText("加载更多").settle(1000);
		assertEquals(21, m.listAdapter.getCount());
		d.row(timeline, timeline.getHeaderViewsCount() + 20);
		assertTrue(d.texts().toString(), d.texts().contains("diary 1"));
	}

	@Test
	public void readDiaryLikeCommentAndEditText() throws Exception {
		MicroDiaryActivity m = openDiary("c@example.com");
		write("a diary to read");
		m = reopen(m);
		openRow(0);
		d.settle(2000);
		MicroDiaryDetailsActivity det = (MicroDiaryDetailsActivity) d.front();
		assertEquals("a diary to read", det.contentText.getText().toString());

		// who liked: the count opens the panel of likers
		d.click(det.likeCountText);
		d.settle(1500);
		assertEquals("快来抢第一个赞吧", det.likeSummaryText.getText().toString());
		d.click(det.likeCountText);
		d.click(det.likeButton);
		d.settle(1500);
		assertEquals("(1)", det.likeCountText.getText().toString());
		d.click(det.likeCountText);
		d.settle(1500);
		assertEquals("共有1位辣妈赞过", det.likeSummaryText.getText().toString());
		assertEquals(1, ((GridView) det.likePages.get(0)).getAdapter().getCount());

		d.click("micro_diary_details_comment").settle(1000);
		assertEquals(MicroDiaryReplyActivity.class, d.front().getClass());
		d.click("sendButton");
		assertEquals("请输入评论内容！", d.toast());
		d.type("commentInput", "nice one").click("sendButton").settle(1000);
		assertTrue(ShadowToast.showedToast("发布成功"));
		assertEquals(1, ((MicroDiaryReplyActivity) d.front()).pendingItems.size());
		d.front().finish();
		d.settle(300);

		// a photo diary's text is edited from its page (a text diary's page offers no edit)
		det.finish();
		d.settle(100);
		pickPictures(2);
		d.open(new Intent(d.current(), MicroDiaryAddActivity.class).putExtra("flag", "addPhotoIB"));
		d.type("micro_diary_new_text", "a photo diary").click("micro_diary_new_send").settle(1500);
		m = reopen(m);
		openRow(0);
		d.settle(2000);
		det = (MicroDiaryDetailsActivity) d.front();
		d.click(det.editTextView);
		d.settle(500);
		assertEquals(MicroDiaryETitleActivity.class, d.front().getClass());
		d.type("micro_diary_title_et", "").click("top_save_btn");
		assertEquals("微日记标题为空!", d.toast());
		// leaving with text asks about the draft: keep editing, or leave without saving
		d.type("micro_diary_title_et", "a draft").click("top_back_btn");
		assertEquals(SaveDraft.class, d.front().getClass());
		d.click("confirm_button");
		assertEquals(MicroDiaryETitleActivity.class, d.front().getClass());
		d.type("micro_diary_title_et", "an edited diary").click("top_save_btn").settle(1000);
		assertEquals(MicroDiaryDetailsActivity.class, d.front().getClass());
		d.click(det.editTextView);
		d.settle(500);
		d.type("micro_diary_title_et", "a dropped draft").click("top_back_btn").click("cancel_button");
		assertEquals(MicroDiaryDetailsActivity.class, d.front().getClass());
		det.finish();
		d.settle(100);
		m = reopen(m);
		openRow(0);
		d.until(() -> d.texts().contains("an edited diary"));
		assertTrue(d.texts().toString(), d.texts().contains("an edited diary"));
	}

	@Test
	public void shareDiaryToWeiboThenDeleteIt() throws Exception {
		MicroDiaryActivity m = openDiary("s@example.com");
		write("a diary to share");
		write("a diary to keep");
		m = reopen(m);
		openRow(1);
		d.settle(2000);
		MicroDiaryDetailsActivity det = (MicroDiaryDetailsActivity) d.front();
		d.click("micro_diary_details_more");
		d.click(det.popupDialog.getContentView().findViewById(R.id.micro_diary_more_share));
		d.settle(500);
		assertEquals("Auth cancel", d.toast());
		Bundle signedIn = new Bundle();
		signedIn.putString("access_token", "weibo-token");
		signedIn.putString("expires_in", "7200");
		signedIn.putString("uid", "5551");
		com.weibo.net.r.signInResult = signedIn;
		d.click("micro_diary_details_more");
		d.click(det.popupDialog.getContentView().findViewById(R.id.micro_diary_more_share));
		d.settle(1500);
		assertEquals("分享成功", d.toast());
		assertEquals("weibo-token", PreferenceManager.getDefaultSharedPreferences(det).getString("sina_token", ""));
		JSONObject post = DiaryPaths.weiboPosts.get(DiaryPaths.weiboPosts.size() - 1);
		assertEquals("a diary to share", post.getString("status"));
		assertEquals("weibo-token", post.getString("access_token"));

		d.click("micro_diary_details_more");
		d.click(det.popupDialog.getContentView().findViewById(R.id.micro_diary_more_delete));
		d.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		d.settle(1500);
		assertEquals("删除日记成功！", d.toast());
		m = reopen(m);
		assertEquals(1, m.listAdapter.getCount());
		assertTrue(d.texts().toString(), d.texts().contains("a diary to keep"));
	}

	@Test
	public void bigPhotoLikeCommentShareAndDelete() throws Exception {
		MicroDiaryActivity m = openDiary("p@example.com");
		pickPictures(2);
		d.open(new Intent(d.current(), MicroDiaryAddActivity.class).putExtra("flag", "addPhotoIB"));
		d.type("micro_diary_new_text", "two pictures").click("micro_diary_new_send").settle(1500);
		m = reopen(m);
		openRow(0);
		d.settle(2000);
		GridView pictures = ((MicroDiaryDetailsActivity) d.front()).pictureGrid;
		assertEquals(2, pictures.getAdapter().getCount());
		d.click(d.row(pictures, 0));
		d.settle(1500);
		MicroDiaryPhotoBigActivity big = (MicroDiaryPhotoBigActivity) d.front();
		assertEquals(2, big.gallery.getCount());

		tapPhoto(big);
		d.click(big.likeButton);
		d.settle(1500);
		assertEquals("(1)", big.likeCountText.getText().toString());
		d.click(big.likeCountText);
		d.settle(1500);
		assertEquals("共有1位辣妈赞过", big.popupCountText.getText().toString());
		big.popupWindow.dismiss();

		// comment on the picture; the viewer shows how many comments it has
		tapPhoto(big);
		d.click("micro_diary_photo_comment").settle(1000);
		d.type("commentInput", "lovely").click("sendButton").settle(1000);
		assertTrue(ShadowToast.showedToast("发布成功"));
		d.click("closeButton");
		assertEquals("(1)", ((TextView) d.view("micro_diary_photo_comment_count")).getText().toString());

		// share the picture to Weibo: signing in to Weibo first
		com.weibo.net.r.signInResult = new Bundle();
		com.weibo.net.r.signInResult.putString("access_token", "photo-token");
		tapPhoto(big);
		d.click("micro_diary_photo_share").settle(1000);
		assertEquals("分享成功", d.toast());
		assertEquals("photo-token", DiaryPaths.weiboPosts.get(DiaryPaths.weiboPosts.size() - 1).getString("access_token"));

		tapPhoto(big);
		d.click("micro_diary_photo_delete");
		d.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		d.settle(2000);
		assertEquals("删除成功！", d.toast());
		big.finish();
		d.settle(100).front().finish();
		m = reopen(m);
		openRow(0);
		d.settle(2000);
		// one picture left: the timeline row opens it in the photo viewer
		assertEquals(1, ((MicroDiaryPhotoBigActivity) d.front()).gallery.getCount());
	}
}
