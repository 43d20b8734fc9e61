package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 启动画面: after a short pause routes by the stored preferences (SplashStartupTask): a device
 * that has no guest (游客) account bound yet (tourist_binding false) signs in as a new guest and
 * goes on to MainTab; later starts go to MainTab when the account signs in by itself
 * (isNeedAutoLogin), else to Login.
 */
public class SplashScreen extends BaseActivity {

	private static final String logTag = "SplashScreen";
	public static int screenWidth;
	public static int screenHeight;
	SharedPreferences preferences;
	SplashHandler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		handler = new SplashHandler(this);
		new Handler().postDelayed(new SplashStartupTask(this), 1500);
	}

	/** First start: makes the app's folders on the SD card. */
	static void prepareFirstStart(SplashScreen screen) {
		new File(AppPaths.msgPicPath).mkdirs();
		new File(new File(AppPaths.wizardHeadPicPath).getParent()).mkdirs();
	}

	/** No member has signed in on this device: goes on as the device's guest. */
	final void onTouristUnbound() {
		new SplashDelayRunnable(this).run();
	}

	/** Signs in as the guest this device had before (a new one the first time). Worker thread. */
	final void checkLogin(SplashScreen screen) {
		try {
			if (!AppUtils.isNetworkAvailable(screen)) {
				screen.runOnUiThread(new SplashNetworkUnavailableExitTask(screen));
				return;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		screen.login(preferences.getString("tourist_uid", ""), preferences.getString("tourist_nickname", ""));
	}

	/** Guest sign-in: the server keeps one guest per device; on success opens MainTab as guest. */
	final void login(String uid, String nickName) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("uid", uid));
			params.add(new BasicNameValuePair("nickname", nickName));
			params.add(new BasicNameValuePair("imei", AppUtils.getImei(this)));
			params.add(new BasicNameValuePair("device", AppUtils.getDeviceId(this)));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("market", "aYouyi"));
			JSONObject root = new JSONObject(Login.post(this, "/user/member/tourist", params));
			String ret = root.getString("ret");
			if (ret.equalsIgnoreCase("0")) {
				JSONObject data = root.getJSONObject("data");
				Login.saveMember(this, data);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("tourist_uid", data.getString("uid"));
				editor.putString("tourist_nickname", data.optString("nickname"));
				editor.putBoolean("tourist_binding", true);
				editor.commit();
				handler.sendEmptyMessage(52);
			} else {
				runOnUiThread(new SplashErrorToastLogin(this, root.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new SplashTimeoutLogin(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SplashExceptionLogin(this, e));
		}
	}

	/** Signs in again with the QQ ("qq") or Weibo ("weibo") account saved before, then MainTab. */
	final void loginWithType(String type, String uid, String nickName) {
		StringTriple user = new StringTriple();
		user.first = "";
		user.second = "";
		user.third = nickName;
		if (Login.loginWeibo(this, type, uid, user, "qq".equals(type) ? 3 : 2)) {
			runOnUiThread(new SplashNickNameLaunchRunnable(this, nickName));
		} else {
			startActivity(new Intent(this, Login.class));
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppConfig.className = logTag;
	}
}
