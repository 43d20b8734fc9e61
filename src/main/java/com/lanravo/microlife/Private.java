/*
 * Shows the privacy settings screen and sends each change to the server. onCreate reads the saved
 * remind, near-show, diary and reply values through Login and connects every row and button to
 * onClick. onClick either opens a confirm dialog, opens SetPasswordActivity or Black_list, or
 * shows the loading overlay and starts a worker thread. The update methods each run one blocking
 * HTTP POST with the session cookies from Login and parse a JSON reply holding ret and msg. They
 * post every UI change back through runOnUiThread. onResume re-reads the stored password and the
 * gesture-lock flag, so coming back from the password screen refreshes which rows are shown.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every control. onClick tells views apart by identity against
 * the fields assigned in onCreate, so a view given this listener but not kept in one of those
 * fields does nothing.
 */
public class Private extends Activity implements View.OnClickListener {
	private Button backButton;
	private RelativeLayout remindRow;
	private TextView remindText;
	private RelativeLayout rootLayout;
	private RelativeLayout diaryPrivacyRow, replyPrivacyRow, setPasswordRow,
			gestureRow, createPasswordRow,blackListRow;
	TextView gestureStatusText, diaryPrivacyText, replyPrivacyText;
	Button remindButton,nearShowButton;
	/**
	 * Current server values as strings. In onCreate, "0" gives the matching button the disabled
	 * drawable and any other value gives it the enabled one.
	 */
	String remindValue,nearShowValue;
	LinearLayout loadingLayout;

	@Override
	public void onClick(View button) {
		if (button == backButton) {
			finish();
		} else if (button == diaryPrivacyRow) {
			AlertDialog.Builder diaryPrivacyBuilder = new AlertDialog.Builder(
					this);
			diaryPrivacyBuilder.setTitle("微日记隐私性设置");
			diaryPrivacyBuilder.setPositiveButton("公开",
					new PrivateConfirmDialogListener(this));
			diaryPrivacyBuilder.setNegativeButton("不公开",
					new ConfirmDialogListenerAlt(this));
			AlertDialog diaryPrivacyDialog = diaryPrivacyBuilder.create();
			diaryPrivacyDialog.show();
		} else if (button == replyPrivacyRow) {
			AlertDialog.Builder replyPrivacyBuilder = new AlertDialog.Builder(
					this);
			replyPrivacyBuilder.setTitle("回复隐私性设置");
			replyPrivacyBuilder.setPositiveButton("公开",
					new PrivateConfirmProgressListener(this));
			replyPrivacyBuilder.setNegativeButton("不公开",
					new PrivateCancelProgressListener(this));
			AlertDialog replyPrivacyDialog = replyPrivacyBuilder.create();
			replyPrivacyDialog.show();
		} else if (button == gestureRow) {
			AlertDialog.Builder gestureSwitchBuilder = new AlertDialog.Builder(
					this);
			gestureSwitchBuilder.setTitle("手势密码");
			gestureSwitchBuilder.setPositiveButton("开",
					new PrivateEnableOnListener(this));
			gestureSwitchBuilder.setNegativeButton("关",
					new PrivateEnableOffListener(this));
			AlertDialog gestureSwitchDialog = gestureSwitchBuilder.create();
			gestureSwitchDialog.show();
		} else if (button == setPasswordRow) {
			// 进入设置密码或者修改密码的页面
			Intent intent = new Intent();
			intent.setClass(this, SetPasswordActivity.class);
			startActivity(intent);
		} else if (button == createPasswordRow) {
			Intent intent = new Intent();
			intent.setClass(this, SetPasswordActivity.class);
			startActivity(intent);
		} else if (button == remindButton) {
			// The overlay is made visible on the UI thread before the background task starts, so
			// it is already up while that thread runs.
			loadingLayout.setVisibility(View.VISIBLE);
			Thread td = new Thread(new PrivateLoadPageTask(this));
			td.start();
		} else if (button == nearShowButton) {
			loadingLayout.setVisibility(View.VISIBLE);
			Thread td = new Thread(new PrivateLoadSecondPageTask(this));
			td.start();
		} else if (button == blackListRow) {
			// A null or empty uid counts as logged out. In that case Login is opened and this
			// screen finishes, so Back does not return to a settings page that needs a session.
			if (Login.getUid(getApplicationContext()) == null
					|| Login.getUid(getApplicationContext()).length() <= 0) {
				Toast.makeText(this, "您还没有登录，或者登录超时", Toast.LENGTH_LONG)
						.show();
				startActivity(new Intent(this, Login.class));
				finish();
			} else {
				startActivity(new Intent(this, Black_list.class));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.private_activity);
		nearShowButton = (Button) findViewById(R.id.private_near_show_button);
		nearShowButton.setOnClickListener(this);
		remindRow = (RelativeLayout) findViewById(R.id.private_remind_row);
		remindText = (TextView) findViewById(R.id.private_remind_value);
		remindButton = (Button) findViewById(R.id.private_remind_button);
		remindButton.setOnClickListener(this);
		remindValue = Login.getIsRemind(getApplicationContext());
		nearShowValue = Login.getNearShow(getApplicationContext());
		// Any value other than "0", including "1", shows the enabled drawable.
		if (remindValue.equals("0")) {
			remindButton.setBackgroundResource(R.drawable.remind_disable);
		} else {
			remindButton.setBackgroundResource(R.drawable.remind_enable);
		}
		
		if (nearShowValue.equals("0")) {
			nearShowButton.setBackgroundResource(R.drawable.remind_disable);
		} else {
			nearShowButton.setBackgroundResource(R.drawable.remind_enable);
		}
		
		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		gestureStatusText = (TextView) findViewById(R.id.privacy_gesture_switch_status);
		rootLayout = (RelativeLayout) findViewById(R.id.private_root);
		createPasswordRow = (RelativeLayout) findViewById(R.id.private_create_password_row);
		createPasswordRow.setOnClickListener(this);
		gestureRow = (RelativeLayout) findViewById(R.id.privacy_gesture_switch);
		gestureRow.setOnClickListener(this);
		setPasswordRow = (RelativeLayout) findViewById(R.id.privacy_set_password);
		setPasswordRow.setOnClickListener(this);
		diaryPrivacyText = (TextView) findViewById(R.id.private_photo_setting_status);
		replyPrivacyText = (TextView) findViewById(R.id.private_reply_setting_status);

		diaryPrivacyRow = (RelativeLayout) findViewById(R.id.private_photo_setting);
		diaryPrivacyRow.setOnClickListener(this);
		replyPrivacyRow = (RelativeLayout) findViewById(R.id.private_reply_setting);
		replyPrivacyRow.setOnClickListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.private_loading_layout);
		loadingLayout.setOnTouchListener(new PrivateTouchBlockListener(this));
		// getIsPhoto returns a number here. Only 1 shows the public label; every other value shows
		// the private one.
		if (Login.getIsPhoto(getApplicationContext()) == 1) {

			diaryPrivacyText.setText("公开");
		} else {
			diaryPrivacyText.setText("不公开");
		}
		if (Login.getIsReply(getApplicationContext()) == 1) {

			replyPrivacyText.setText("公开");
		} else {
			replyPrivacyText.setText("不公开");
		}
		blackListRow = (RelativeLayout) findViewById(R.id.blacklist_button);
		blackListRow.setOnClickListener(this);
		// Applied last, once rootLayout has been looked up above.
		Login.setTiledBackground(this, rootLayout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any stored Password string in the "configure" file, whatever its value, swaps the
		// create-password row for the gesture and change-password rows. A missing key means no
		// password has been set yet.
		SharedPreferences prefs = getSharedPreferences("configure",
				MODE_PRIVATE);
		String password = prefs.getString("Password", null);
		if (password != null) {
			createPasswordRow.setVisibility(View.GONE);
			gestureRow.setVisibility(View.VISIBLE);
			setPasswordRow.setVisibility(View.VISIBLE);
		} else {
			createPasswordRow.setVisibility(View.VISIBLE);
			gestureRow.setVisibility(View.GONE);
			setPasswordRow.setVisibility(View.GONE);
		}
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		// Same key that saveProtectLockOn writes, read from the default preferences. A missing key
		// counts as off.
		Boolean isProtecLockOn = defaultSharedPreferences.getBoolean(
				"IsProtectLockOn", false);
		if (isProtecLockOn) {
			gestureStatusText.setText("开");
		} else {
			gestureStatusText.setText("关");
		}
	}

	/**
	 * Toggles the reminder flag on the server and mirrors the server's answer locally. The value
	 * sent is the opposite of text: "0" sends isremind=1, anything else sends 0. On ret "0", the
	 * server's data.isremind, if present, replaces remindValue and is saved through Login before
	 * FavoriteIconUpdater is posted. That way the icon follows the server rather than the request.
	 * Every path returns false.
	 */
	final Boolean updateRemind(String text) {
		try {
			// If the availability check throws SocketException, the error is only logged and the
			// request still goes out.
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new PrivateRemindNetworkUnavailableRefresh(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://open.app.example/user/member/update");
		// Sets 60-second socket and connect timeouts. A connect timeout lands in the
		// ConnectTimeoutException branch. Any other failure, including a reply without ret or msg,
		// lands in the generic catch.
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			MultipartEntity entity = new MultipartEntity();
			String str = "0";
			if (text.equals("0")) {
				str = "1";
			} else {
				str = "0";
			}
			entity.addPart("isremind", new StringBody(str));
			post.setEntity(entity);
			// Reuses the cookies kept by Login so the request belongs to the signed-in user.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			String responseText = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = new JSONObject(responseText);
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");
			// Only "0" counts as success. "100001" sends the user to Login, and any other code
			// shows the server's msg.
			if (ret.equalsIgnoreCase("0")) {
				if (jsonObject.getJSONObject("data").has("isremind")) {
					remindValue = jsonObject.getJSONObject("data").getString("isremind");
					Login.setIsRemind(getApplicationContext(), remindValue);
				}

				runOnUiThread(new FavoriteIconUpdater(this));
			} else if (ret.equals("100001")) {
				this.runOnUiThread(new PrivateRemindNotLoggedInToast(this));
				// Finishes before opening Login, so this screen is not left behind it.
				this.finish();
				startActivity(new Intent(this, Login.class));
			} else {
				this.runOnUiThread(new PrivateRemindMessageToastRefresh(this, msg));
			}
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
			this.runOnUiThread(new PrivateRemindTimeoutToastRefresh(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new SaveFailToastRefresh(this, e));
		}
		return false;
	}

	// Stores whether the gesture lock is switched on.
	static void saveProtectLockOn(Private activity, Boolean isOn) {
		// commit writes the value synchronously, so the next onResume already sees the new value.
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
		editor.putBoolean("IsProtectLockOn", isOn);
		editor.commit();
	}
	
	/**
	 * Same flow as updateRemind, but for the nearshow field. text "1" sends 0, the server's
	 * data.nearshow is saved through Login.setNearShow, and PrivacyIconUpdater refreshes the
	 * button.
	 */
	final Boolean updateNearShow(String text) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new PrivateNearShowNetworkUnavailableRefresh(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://open.app.example/user/member/update");
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			MultipartEntity entity = new MultipartEntity();
			String str = "0";
			if (text.equals("0")) {
				str = "1";
			} else {
				str = "0";
			}
			entity.addPart("nearshow", new StringBody(str));
			post.setEntity(entity);
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			String responseText = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = new JSONObject(responseText);
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				if (jsonObject.getJSONObject("data").has("nearshow")) {
					nearShowValue = jsonObject.getJSONObject("data").getString("nearshow");
					Login.setNearShow(getApplicationContext(), nearShowValue);
				}

				runOnUiThread(new PrivacyIconUpdater(this));
			} else if (ret.equals("100001")) {
				this.runOnUiThread(new PrivateNearShowNotLoggedInToast(this));
				this.finish();
				startActivity(new Intent(this, Login.class));
			} else {
				this.runOnUiThread(new PrivateNearShowMessageToastRefresh(this, msg));
			}
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
			this.runOnUiThread(new PrivateNearShowTimeoutToastRefresh(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new SaveFailRefreshAlt(this, e));
		}
		return false;
	}

	/**
	 * Posts DelayedHideTaskAlt to the UI thread, so a worker thread can call this directly.
	 */
	static void hideLoading(Private activity) {
		activity.runOnUiThread(new DelayedHideTaskAlt(activity));
	}

	/**
	 * Sends text unchanged as the UTF-8 form field permission to the album endpoint, with
	 * 30-second timeouts. Unlike the toggle methods, it neither inverts its argument nor reads a
	 * value back: on ret "0" it passes text itself to PublicToggleTask. On ret "100001" Login
	 * opens but this activity stays open.
	 */
	final Boolean updatePermission(String text) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new PrivatePermissionNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost(
				"http://open.app.example/user/member/album");
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				30000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT,
				30000);
		try {
			List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
			paramsList.add(new BasicNameValuePair("permission", text));
			post.setEntity(new UrlEncodedFormEntity(paramsList,
					HTTP.UTF_8));
			client.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			// 获取服务器返回的数据
			String responseText = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject;

			// A reply that is not JSON gets its own toast and returns early. JSONExceptions from
			// the ret and msg lookups below fall through to the generic catch instead.
			try {
				jsonObject = new JSONObject(responseText);
			} catch (JSONException e) {
				this.runOnUiThread(new NetworkBusyToastAlt(this));
				return false;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				// 更新成功
				this.runOnUiThread(new PublicToggleTask(this, text));
			} else if (ret.equals("100001")) {
				// 需要登录
				this.runOnUiThread(new PrivatePermissionNotLoggedInToast(this));
				startActivity(new Intent(this, Login.class));
			} else {
				this.runOnUiThread(new MessageToastAlt(this, msg));
			}
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
			this.runOnUiThread(new TimeoutRefreshAlt(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new RequestErrorToastAlt(this, e));
		}
		return false;
	}

	/**
	 * Uses the same reply handling as updatePermission. Here the value travels as the
	 * comment_visible query parameter of a POST with no body to the update endpoint, and success
	 * posts PublicToggleTaskAlt with text.
	 */
	final Boolean updateCommentVisible(String text) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new NetworkUnavailableToastAlt(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		// text is joined into the URL exactly as given, so it must already be a valid query value.
		String url = "http://open.app.example/user/member/update?comment_visible="
				+ text;
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost(url);
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				30000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT,
				30000);
		try {
			client.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			// 获取服务器返回的数据
			String responseText = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject;

			try {
				jsonObject = new JSONObject(responseText);
			} catch (JSONException e) {
				this.runOnUiThread(new PrivateCommentVisibleNetworkBusyToast(this));
				return false;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				// 更新成功
				this.runOnUiThread(new PublicToggleTaskAlt(this, text));
			} else if (ret.equals("100001")) {
				// 需要登录
				this.runOnUiThread(new PrivateCommentVisibleNotLoggedInToast(this));
				startActivity(new Intent(this, Login.class));
			} else {
				this.runOnUiThread(new PrivateCommentVisibleMessageToast(this, msg));
			}
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
			this.runOnUiThread(new PrivateCommentVisibleTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new PrivateCommentVisibleRequestErrorToast(this, e));
		}
		return false;
	}
}
