package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import standin.StartPaths;

/** The rest of the start: sign-up, the profile after it, password reset, the pickers, the crash report. */
@RunWith(RobolectricTestRunner.class)
public class StartRestTest {
	AppDriver d;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("standin.location", "23.13,113.26");
		StandIn.start(0);
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		com.weibo.net.r.signInResult = null;
		System.clearProperty("standin.location");
		StandIn.stop();
		StandIn.reset();
	}

	/** The launcher as on a later run: it goes to Login. */
	void toLogin() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("load_isfrist", true).putBoolean("isFirstStart", false).putBoolean("tourist_binding", true).commit();
		d.launch().settle(2500);
		assertEquals(Login.class, d.current().getClass());
	}

	static JSONObject member(String email) {
		for (JSONObject m : StandIn.members.values())
			if (email.equals(m.optString("email")))
				return m;
		return null;
	}

	static Object startField(String name) throws Exception {
		java.lang.reflect.Field f = StartPaths.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	/** The last broadcast the app sent. */
	static Intent lastBroadcast() {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	static void touch(View v, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, v.getWidth() / 2f, y, 0));
	}

	/** Picks a date in the date dialog the screen opened. */
	void pickDate(int year, int month, int day) {
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertNotNull("no date dialog", dialog);
		dialog.updateDate(year, month, day);
		d.settle(200).click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void signUpOnLoginOpensMainTabSignedIn() throws Exception {
		toLogin();
		d.type("input_account", "newmom@example.com").type("input_password", "secret1").click("register_button");
		d.settle(2500);
		assertEquals(MainTab.class, d.current().getClass());
		JSONObject m = member("newmom@example.com");
		assertNotNull(m);
		assertEquals(m.getString("uid"), Login.getUid(d.current()));
		assertEquals(StartPaths.md5("secret1"), m.getString("password"));
		// the install report went out, signed, after the sign-up
		assertTrue(((List<Map<String, String>>) startField("promotions")).stream().anyMatch(p -> "newmom@example.com".equals(p.get("email"))));
	}

	@Test
	public void registerScreenChecksItsFieldsThenSignsUp() throws Exception {
		StartPaths.newMember("taken@example.com", StartPaths.md5("secret1"), "taken");
		toLogin();
		d.open(new Intent(d.current(), Register.class));
		assertEquals(Register.class, d.current().getClass());
		d.click("submit");
		assertEquals(Login.emptyUserNameMsg, d.toast());
		d.type("email", "not-an-email").click("submit");
		assertEquals(Login.invalidEmailMsg, d.toast());
		d.type("email", "second@example.com").type("password", "12345").click("submit");
		assertEquals("密码太短了!", d.toast());
		d.type("password", "secret2").type("confirmPassword", "secret3").click("submit");
		assertEquals("两次输入的密码不一样!", d.toast());
		d.type("email", "taken@example.com").type("confirmPassword", "secret2").click("submit");
		d.settle(1000);
		assertEquals("该邮箱已被注册", d.toast());
		assertEquals(Register.class, d.current().getClass());

		d.type("email", "second@example.com").click("submit");
		d.settle(3000);
		assertEquals(MainTab.class, d.current().getClass());
		JSONObject m = member("second@example.com");
		assertNotNull(m);
		// MainTab signs in again with what the sign-up saved once the location comes
		assertEquals(m.getString("uid"), Login.getUid(d.current()));
	}

	@Test
	public void weiboSignUpFillsInTheProfileThenRecommendedBangsOpen() throws Exception {
		toLogin();
		android.os.Bundle weibo = new android.os.Bundle();
		weibo.putString("access_token", "token1");
		weibo.putString("expires_in", "7200");
		weibo.putString("uid", "5551");
		com.weibo.net.r.signInResult = weibo;
		d.click("loginAsSinaWeiBo");
		d.settle(3000);
		assertEquals(RegisterDetails.class, d.current().getClass());
		String uid = Login.getUid(d.current());
		assertEquals("weibo:5551", StandIn.member(uid).getString("openid"));

		d.click("create_submit");
		assertEquals("宝宝生日不能为空", d.toast());
		d.click("tab1_birthday");
		pickDate(2021, 0, 15);
		assertEquals("1-15-2021 ", ((android.widget.EditText) d.view("tab1_birthday")).getText().toString());
		d.click("create_submit");
		assertEquals("请选择宝宝性别", d.toast());
		d.click("tab1_female").click("create_submit");
		assertEquals("昵称不能为空", d.toast());
		d.type("tab1_name", "小米妈").click("create_submit");
		d.settle(2000);

		JSONObject m = StandIn.member(uid);
		assertEquals("小米妈", m.getString("nickname"));
		assertEquals("1", m.getString("bbgender"));
		assertEquals("3", m.getString("bbtype"));
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(m.getLong("bbbirthday") * 1000);
		assertEquals(2021, c.get(Calendar.YEAR));
		assertEquals(15, c.get(Calendar.DAY_OF_MONTH));
		assertEquals("广州市", m.getString("city"));
		assertEquals("小米妈", Login.getNickname(d.current()));
		assertEquals(TuiJianMaMaBang.class, d.current().getClass());
	}

	@Test
	public void forgottenPasswordIsResetFromLogin() throws Exception {
		StartPaths.newMember("mom@example.com", StartPaths.md5("secret1"), "Mom");
		toLogin();
		d.click("forget_password_iv");
		assertEquals(ForgetPassword.class, d.current().getClass());
		ForgetPassword screen = (ForgetPassword) d.current();
		d.click("button1");
		assertEquals(View.GONE, screen.loadingLayout.getVisibility());
		d.type("username", "nobody@example.com").click("button1");
		assertEquals("用户不存在", d.toast());
		d.type("username", "mom@example.com").click("button1");
		assertEquals("重置密码的链接已发送到邮箱，请查看", d.toast());
		assertEquals(View.GONE, screen.loadingLayout.getVisibility());
	}

	@Test
	public void cityIsPickedByLetterSearchOrLocation() {
		toLogin();
		d.open(new Intent(d.current(), SelectCity.class));
		SelectCity screen = (SelectCity) d.current();
		ListView list = (ListView) d.view("activity_city_list");
		assertTrue(list.getAdapter().getCount() > 300);
		assertTrue(d.texts().contains("广州"));

		View letters = d.view("cityLetterListView");
		touch(letters, letters.getHeight() * (16 + 0.5f) / 22);
		assertEquals("S", screen.hintView.getText().toString());
		assertEquals(View.VISIBLE, screen.hintView.getVisibility());
		d.settle(2000);
		assertEquals(View.GONE, screen.hintView.getVisibility());

		d.type("search_box", "guang");
		d.settle(200);
		assertEquals(3, screen.cityAdapter.getCount());
		int guangzhou = 0;
		while (!"广州".equals(((Map) screen.cityAdapter.getItem(guangzhou)).get("name")))
			guangzhou++;
		d.click(d.row(list, guangzhou + list.getHeaderViewsCount()));
		Intent picked = shadowOf(screen).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("广州", picked.getStringExtra("select_city_name"));
		assertTrue(screen.isFinishing());

		// the row of the current location picks it too
		d.settle(200).open(new Intent(d.current(), SelectCity.class));
		SelectCity again = (SelectCity) d.current();
		d.click(again.locationView);
		assertEquals("广州", shadowOf(again).getResultIntent().getStringExtra("select_city_name"));
	}

	@Test
	public void placeBirthdayAndMonthPickersGiveBackWhatWasPicked() {
		toLogin();
		d.open(new Intent(d.current(), Select_place.class));
		Select_place place = (Select_place) d.current();
		((Spinner) d.view("spinner2")).setSelection(18);
		d.settle(200);
		assertTrue(place.citySpinner.getAdapter().getCount() > 1);
		place.citySpinner.setSelection(2);
		d.settle(200);
		d.click("edit_profile_savedata_button");
		Intent result = shadowOf(place).getResultIntent();
		assertEquals(place.provinceSpinner.getSelectedItem().toString(), result.getStringExtra("province"));
		assertEquals(place.citySpinner.getSelectedItem().toString(), result.getStringExtra("city"));

		d.open(new Intent(d.current(), Select_bbbirthday.class).putExtra("bbtype", "0").putExtra("bbBirth", 0L));
		Select_bbbirthday birthday = (Select_bbbirthday) d.current();
		birthday.birthTimestamp = 0;
		d.click("edit_profile_savedata_button");
		assertEquals("宝宝生日不能为空", d.toast());
		// expecting: a due date already past is refused
		((Spinner) d.view("spinner1")).setSelection(1);
		d.settle(200);
		assertEquals(View.VISIBLE, birthday.dueLayout.getVisibility());
		touch(d.view("TextView_yuchanqi"), 5);
		pickDate(2020, 0, 1);
		d.click("edit_profile_savedata_button");
		assertEquals("宝宝预产期不对，请重新选择", d.toast());
		((Spinner) d.view("spinner1")).setSelection(0);
		d.settle(200);
		touch(d.view("TextView_MyBirthday"), 5);
		pickDate(2020, 4, 3);
		assertEquals("2020-5-3 ", birthday.birthEditText.getText().toString());
		d.click("edit_profile_savedata_button");
		Intent sent = lastBroadcast();
		assertEquals("Refresh_my_birth", sent.getAction());
		assertEquals("0", sent.getStringExtra("bbtype"));
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(sent.getLongExtra("birthday", 0) * 1000);
		assertEquals(2020, c.get(Calendar.YEAR));
		assertEquals(4, c.get(Calendar.MONTH));

		// the photo calendar's month wheel
		d.open(new Intent(d.current(), DateActivity.class).putExtra("action", "refresh_my_photo_by_date_action"));
		DateActivity month = (DateActivity) d.current();
		month.yearWheel.setCurrentItem(month.yearWheel.getCurrentItem() - 2);
		int year = Integer.parseInt(month.yearWheel.getAdapter().getItem(month.yearWheel.getCurrentItem()));
		d.click("confirm");
		sent = lastBroadcast();
		assertEquals("refresh_my_photo_by_date_action", sent.getAction());
		assertEquals(year, sent.getIntExtra("year", -1));
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2, year);
	}

	/** A due date kept from before shows in the due-date field; confirming gives it back as it is. */
	@Test
	public void keptDueDateIsGivenBackOnConfirm() {
		toLogin();
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DATE, 100);
		d.open(new Intent(d.current(), Select_bbbirthday.class).putExtra("bbtype", "1").putExtra("bbBirth", due.getTimeInMillis() / 1000));
		assertEquals(due.get(Calendar.YEAR) + "-" + (due.get(Calendar.MONTH) + 1) + "-" + due.get(Calendar.DATE) + " ",
				((android.widget.EditText) d.view("TextView_yuchanqi")).getText().toString());
		d.click("edit_profile_savedata_button");
		// the picker closes, with no toast refusing the date
		assertEquals(d.toast(), Login.class, d.current().getClass());
		Intent sent = lastBroadcast();
		assertEquals("Refresh_my_birth", sent.getAction());
		assertEquals("1", sent.getStringExtra("bbtype"));
		assertEquals(due.getTimeInMillis() / 1000, sent.getLongExtra("yuchangqi", 0));
	}

	@Test
	public void crashIsReportedThenHandedOn() throws Exception {
		d.signIn("crash@example.com", "secret1");
		Throwable[] handedOn = new Throwable[1];
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// App sets the handler up at start; the one before it gets the crash after the report
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
		CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
		d.open(new Intent(d.current(), SelectCity.class));
		Thread t = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		t.start();
		t.join();
		Thread.setDefaultUncaughtExceptionHandler(before);
		Map<String, String> report = ((List<Map<String, String>>) startField("crashes")).stream()
				.filter(c -> c.get("exception").startsWith("class name:SelectCity<br>boom<br>java.lang.IllegalStateException")).findFirst().orElse(null);
		assertNotNull(report);
		assertEquals(member("crash@example.com").getString("uid"), report.get("uid"));
		assertTrue(handedOn[0] instanceof IllegalStateException);
	}
}
