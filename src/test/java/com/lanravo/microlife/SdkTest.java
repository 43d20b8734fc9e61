package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.igexin.download.DownloadService;
import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.service.IncrementService;
import com.igexin.increment.ui.UpdateDialog;
import com.igexin.sdk.SdkMainService;
import com.lanravo.services.MusicService;

import standin.SdkPaths;
import standin.StandIn;

/** The sdk part: version check, push messages, screen unlock, statistics and the update plug-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	AppDriver d;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.start(0);
		SdkPaths.reset();
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		System.clearProperty("standin.location");
		StandIn.stop();
		StandIn.reset();
		SdkPaths.reset();
	}

	/** Lets the app and its threads run until cond holds, for up to ten seconds. */
	void waitFor(java.util.function.BooleanSupplier cond) {
		for (int i = 0; i < 100 && !cond.getAsBoolean(); i++)
			d.settle(100);
	}

	SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(d.app);
	}

	List<Notification> notifications() {
		return shadowOf((NotificationManager) d.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void signedInFirstPageFindsNewVersionAndOffersDownload() throws Exception {
		SdkPaths.publish("android", "1.0", "旧版", new byte[1024]);
		SdkPaths.publish("android", "99.0", "修复问题", new byte[2048]);
		d.signIn("mom@example.com", "secret1");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		assertEquals("android", SdkPaths.checks.get(0).get("os"));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(offer);
		assertEquals("发现新版本，是否要升级？", shadowOf(offer).getTitle());
		assertTrue(shadowOf(offer).getMessage().toString().endsWith("修复问题"));
		d.click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(progress != offer);
		assertEquals("软件版本更新", shadowOf(progress).getTitle());
		assertTrue(prefs().getLong("checkVersionTime", 0) > 0);
	}

	/** Settings' check for updates: no release known, the version in use, then a newer one. */
	@Test
	public void settingsCheckForUpdateSaysWhenThereIsNothingNewer() throws Exception {
		d.signIn("mom@example.com", "secret1");
		// 我的 → 更多 → 系统设置
		d.clickText("我的");
		d.click("more_btn").click("system_settings_rl");
		assertEquals(Settings.class, d.current().getClass());
		d.click("setting_my_update").until(() -> "检查更新失败，请重试".equals(d.toast()));
		assertEquals("检查更新失败，请重试", d.toast());
		SdkPaths.publish("android", "1.0", "当前版本", new byte[16]);
		d.click("setting_my_update").until(() -> "当前版本是最新版，无需更新".equals(d.toast()));
		assertEquals("当前版本是最新版，无需更新", d.toast());
		SdkPaths.publish("android", "1.2", "新功能", new byte[16]);
		d.click("setting_my_update");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("发现新版本，是否要升级？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void httpsAddressesOfTheAppAreServedByTheStandIn() throws Exception {
		System.setProperty("standin.location", "23.13,113.26");
		d.signIn("mom@example.com", "secret1").settle(1000);
		// 推荐辣妈帮 as MaMaBang_First_Page's recommend button opens it; its list is at https://api.service.example
		d.open(new Intent(d.current(), GuangChang_hot_bang_list.class).putExtra("title", "推荐辣妈帮").putExtra("t", "3")
				.putExtra("btype", "0"));
		android.widget.ListView list = (android.widget.ListView) d.view("bang_list");
		d.until(() -> rows(list).containsAll(List.of("孕期妈妈帮", "宝宝辅食交流")));
		assertTrue(rows(list).toString(), rows(list).containsAll(List.of("孕期妈妈帮", "宝宝辅食交流")));
	}

	/** The texts of the list's rows, as the user sees them scrolling through it. */
	List<String> rows(android.widget.AbsListView list) {
		List<String> out = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			list.setSelection(i);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			android.view.View row = list.getChildAt(i - list.getFirstVisiblePosition());
			if (row != null)
				AppDriver.collect(row, out);
		}
		return out;
	}

	@Test
	public void pushClientIdRegistersDeviceAndTokenAndMessagesBecomeNotifications() throws Exception {
		d.signIn("mom@example.com", "secret1");
		String uid = Login.getUid(d.current());
		d.app.sendBroadcast(clientId("cid-123"));
		waitFor(() -> StandIn.member(uid).optString("pushtoken").equals("cid-123"));
		assertFalse(prefs().getBoolean("is_upload_device", false));
		assertEquals("cid-123", StandIn.member(uid).optString("pushtoken"));

		shadowOf((TelephonyManager) d.app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		d.app.sendBroadcast(clientId("cid-456"));
		waitFor(() -> prefs().getBoolean("is_upload_device", false) && prefs().getBoolean("isPostPushToken", false)
				&& StandIn.member(uid).optString("pushtoken").equals("cid-456"));
		assertTrue(prefs().getBoolean("is_upload_device", false));
		assertTrue(prefs().getBoolean("isPostPushToken", false));
		assertEquals("cid-456", StandIn.member(uid).optString("pushtoken"));

		String tid = standin.BangPaths.addTopic("1", uid, "宝宝发烧怎么办", "请教", null, null).getString("id");
		((App) d.app).level = 0;
		push("type=15&id=" + tid + "&msg=%E4%BD%A0%E5%A5%BD&f=3");
		Notification topic = notifications().get(0);
		Intent target = shadowOf(topic.contentIntent).getSavedIntent();
		assertEquals("你好", shadowOf(topic).getContentText());
		assertEquals(TopicFromNotification.class.getName(), target.getComponent().getClassName());
		assertEquals(tid, target.getStringExtra("tid"));
		d.start(target).settle(2000);
		assertEquals(TopicFromNotification.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("宝宝发烧怎么办"));
		push("type=51&id=9&msg=hi");
		Notification more = notifications().get(notifications().size() - 1);
		assertEquals("您收到2条新消息", shadowOf(more).getContentText());
		assertEquals(MainTab.class.getName(), shadowOf(more.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals("9", ((App) d.app).gid);
		assertEquals("1", ((App) d.app).type);

		// a single new message of the other kinds opens its own screen
		Object[][] kinds = { { "14", Topic.class, "tid" }, { "50", SendSecretSmsNew.class, "uid" },
				{ "51", GroupChatActivity.class, "gid" }, { "52", GroupChatSysMsgActivity.class, null } };
		for (Object[] kind : kinds) {
			((App) d.app).level = 0;
			push("type=" + kind[0] + "&id=7&msg=hi");
			Intent open = shadowOf(notifications().get(notifications().size() - 1).contentIntent).getSavedIntent();
			assertEquals(((Class<?>) kind[1]).getName(), open.getComponent().getClassName());
			if (kind[2] != null)
				assertEquals("7", open.getStringExtra((String) kind[2]));
		}
		assertEquals("3", ((App) d.app).type);
	}

	static Intent clientId(String cid) {
		return new Intent("com.igexin.sdk.action.YOUR_PUSH_APP_ID").putExtra("action", 10002).putExtra("clientid", cid);
	}

	void push(String payload) throws Exception {
		d.app.sendBroadcast(new Intent("com.igexin.sdk.action.YOUR_PUSH_APP_ID").putExtra("action", 10001)
				.putExtra("payload", payload.getBytes("UTF-8")));
		d.settle(300);
	}

	@Test
	public void screenUnlockStartsPushServicesAndCountsReportsOncePerSevenMinutes() throws Exception {
		d.launch().settle(500);
		while (shadowOf(d.app).getNextStartedService() != null)
			;
		d.app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		d.settle(300);
		assertEquals(SdkMainService.class.getName(), shadowOf(d.app).getNextStartedService().getComponent().getClassName());
		assertEquals(IncrementService.class.getName(), shadowOf(d.app).getNextStartedService().getComponent().getClassName());
		assertEquals(1, prefs().getInt("staCount", 0));
		long first = prefs().getLong("lastUmengStaTime", 0);
		assertTrue(first > 0);

		d.app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		d.settle(300);
		assertEquals(1, prefs().getInt("staCount", 0));
		assertEquals(first, prefs().getLong("lastUmengStaTime", 0));
	}

	@Test
	public void statisticsOfTheSessionArePostedToTheStatisticsServer() throws Exception {
		d.signIn("mom@example.com", "secret1");
		waitFor(() -> !SdkPaths.statistics.isEmpty());
		JSONObject first;
		synchronized (SdkPaths.statistics) {
			assertFalse(SdkPaths.statistics.isEmpty());
			first = SdkPaths.statistics.get(0);
		}
		assertEquals("NEWUSER", first.getString("MsgType"));
		assertEquals("Android", first.getString("OSType"));
		assertEquals("YOUR_STATISTICS_APP_KEY", first.getString("AppKey"));
		assertEquals("aYouyi", first.getString("Channel"));

		// she leaves the app and comes back a minute later: the session before goes out as BASIC
		SharedPreferences stats = d.app.getSharedPreferences("cmcc_data_statistics_setting_" + d.app.getPackageName(), 0);
		org.robolectric.android.controller.ActivityController<?> tab = d.controllers.get(d.current());
		tab.pause().stop();
		waitFor(() -> stats.contains("stop_time_in_millis"));
		d.settle(500);
		String launched = stats.getString("start_time", null);
		String left = stats.getString("end_time", null);
		stats.edit().putLong("stop_time_in_millis", System.currentTimeMillis() - 60000).commit();
		tab.restart().resume();
		java.util.function.BooleanSupplier sessionSent = () -> {
			synchronized (SdkPaths.statistics) {
				return SdkPaths.statistics.stream().anyMatch(m -> "BASIC".equals(m.optString("MsgType"))
						&& launched.equals(m.optString("LaunchTime")) && left.equals(m.optString("TerminateTime")));
			}
		};
		waitFor(sessionSent);
		d.settle(1000);
		// one record per visit: MainTab's tab page resumed and stopped with it, and nothing else went out
		synchronized (SdkPaths.statistics) {
			List<JSONObject> basic = SdkPaths.statistics.stream().filter(m -> "BASIC".equals(m.optString("MsgType"))).toList();
			assertEquals(basic.toString(), 1, basic.size());
			assertEquals(launched, basic.get(0).getString("LaunchTime"));
			assertEquals(left, basic.get(0).getString("TerminateTime"));
		}
	}

	@Test
	public void updatePluginQueriesItsServerAndDownloadsThroughTheProvider() throws Exception {
		d.launch().settle(500);
		android.content.pm.PackageInfo pi = new android.content.pm.PackageInfo();
		pi.packageName = "com.example.reader";
		pi.versionCode = 1;
		pi.applicationInfo = new android.content.pm.ApplicationInfo();
		pi.applicationInfo.packageName = pi.packageName;
		shadowOf(d.app.getPackageManager()).installPackage(pi);
		SdkPaths.publishApp("com.example.reader", "阅读器", "3.0", 3, "新功能<br>修复", new byte[4096]);
		d.app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		d.settle(300);
		shadowOf(d.app).getNextStartedService();
		IncrementService inc = Robolectric.buildService(IncrementService.class, shadowOf(d.app).getNextStartedService()).create().get();
		d.settle(500);
		for (String v : new String[] { "3", "1" })
			inc.onStartCommand(new Intent().putExtra("action", "update").putExtra("pkgName", "com.example.reader")
					.putExtra("versionCode", v), 0, 1);
		waitFor(() -> !notifications().isEmpty());
		synchronized (SdkPaths.pluginRequests) {
			assertEquals(1, SdkPaths.pluginRequests.size());
			assertEquals("queryUpdate", SdkPaths.pluginRequests.get(0).getString("action"));
			assertEquals("1", SdkPaths.pluginRequests.get(0).getString("versionCode"));
		}
		assertEquals(1, notifications().size());
		assertEquals("阅读器", String.valueOf(notifications().get(0).extras.get(Notification.EXTRA_TITLE)));
		notifications().get(0).contentIntent.send();
		d.settle(500);
		assertEquals(com.igexin.increment.activity.IncrementActivity.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("阅读器"));

		String url = SdkPaths.publishApp("com.example.notes", "便签", "2.0", 2, "x", new byte[5000]);
		DownloadService ds = Robolectric.buildService(DownloadService.class).create().get();
		DownloadInfo info = new DownloadInfo();
		info.name = "便签";
		info.fileName = url;
		info.pkgName = "com.example.notes";
		info.versionName = "2.0";
		UpdateDialog.context = d.app;
		int id = UpdateDialog.startDownload(info, true);
		NotificationManager nm = (NotificationManager) d.app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(nm).getNotification(id << 11) != null && "下载成功".equals(String.valueOf(shadowOf(nm).getNotification(id << 11).tickerText)));
		ds.onDestroy();
		Notification done = shadowOf(nm).getNotification(id << 11);
		assertEquals("下载成功", String.valueOf(done.tickerText));
		Intent install = shadowOf(done.contentIntent).getSavedIntent();
		assertEquals("install", install.getStringExtra("action"));
		assertEquals(5000, new java.io.File(install.getStringExtra("filepath")).length());
	}

	@Test
	public void diaryAudioServiceStopsAfterPlaying() throws Exception {
		String clip = "http://audio.standin.example/diary/2.mp3";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(d.app, Uri.parse(clip)), new ShadowMediaPlayer.MediaInfo(60000, 0));
		Intent play = new Intent(d.app, MusicService.class).putExtra("uri", clip).putExtra("op", 1);
		org.robolectric.android.controller.ServiceController<MusicService> music = Robolectric.buildService(MusicService.class, play).create().startCommand(0, 1);
		java.lang.reflect.Field f = MusicService.class.getDeclaredField("player");
		f.setAccessible(true);
		MediaPlayer player = (MediaPlayer) f.get(music.get());
		assertTrue(player.isPlaying());
		music.destroy();
		assertFalse(player.isPlaying());
	}

	@Test
	public void ringingCallPausesDiaryAudioAndStopsVoiceRecording() throws Exception {
		d.launch().settle(500);
		TelephonyManager tm = (TelephonyManager) d.app.getSystemService(Context.TELEPHONY_SERVICE);
		String clip = "http://audio.standin.example/diary/1.mp3";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(d.app, Uri.parse(clip)), new ShadowMediaPlayer.MediaInfo(86400000, 0));
		Intent play = new Intent(d.app, MusicService.class).putExtra("uri", clip).putExtra("op", 1);
		MusicService music = Robolectric.buildService(MusicService.class, play).create().startCommand(0, 1).get();
		java.lang.reflect.Field f = MusicService.class.getDeclaredField("player");
		f.setAccessible(true);
		MediaPlayer player = (MediaPlayer) f.get(music);
		assertTrue(player.isPlaying());
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
		d.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
		d.settle(200);
		assertFalse(player.isPlaying());
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		d.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
		d.settle(200);
		assertTrue(player.isPlaying());

		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
		RecorderService.startRecording(d.app, 3, new java.io.File(d.app.getCacheDir(), "voice.amr").getPath(), false, -1);
		Intent start = shadowOf(d.app).getNextStartedService();
		Robolectric.buildService(RecorderService.class, start).create().startCommand(0, 1);
		assertTrue(RecorderService.isRecording());
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
		d.settle(200);
		assertFalse(RecorderService.isRecording());
	}
}
