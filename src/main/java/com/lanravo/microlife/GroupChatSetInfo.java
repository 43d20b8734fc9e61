/*
 * Changes the user's nickname in one group. onClick reads the input, shows the overlay and runs
 * SetInfoSubmitTask on a new thread. updateNickname then posts a form with the session cookies to
 * the setinfo endpoint and reports the outcome through runOnUiThread. A ret of 100001 finishes
 * this screen and opens Login. The gid comes from the launching intent's gid extra, read in
 * onCreate.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatSetInfo extends BaseActivity {
	private Button backButton;
	private Button saveButton;
	private String tag = "GroupChatSetInfo";
	private EditText nicknameInput;
	/**
	 * Copied from the input on each save tap, on the UI thread, before the worker thread starts.
	 */
	String nickname = "";
	/**
	 * Set in onCreate from the gid extra; it is null if the launcher left that extra out.
	 */
	String gid = "";
	/**
	 * Overlay shown while a save is running.
	 */
	LinearLayout container;


	final Boolean updateNickname(
			String gid, String nickname)
			{
		// 如果没有网络，则提示并返回
		try {
			// Only a SocketException from the check is swallowed, and the post then goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
        	   this.runOnUiThread(new SetInfoNetworkUnavailableToast(this));
        	   return false;
            }
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// A new client per call, with a 60 second connect timeout and a 60 second read timeout.
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		// 建立HTTP Post联机
		HttpPost httpRequest = new HttpPost("http://api.group.example/user/setinfo");

		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT,
				60000);
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT,
				60000);
		try {
			// 添加参数
			List<NameValuePair> nameParams = new ArrayList<NameValuePair>();
			nameParams.add(new BasicNameValuePair("gid", gid));
			// An empty nickname sends no nickname field at all, only gid and the client fields.
			if (nickname != null && nickname.length() > 0)
				nameParams.add(new BasicNameValuePair("nickname", nickname));
			nameParams.add(new BasicNameValuePair("os", "android"));
			nameParams.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis()+""));
			nameParams.add(new BasicNameValuePair("client_flag",
					"demoapp"));
			String ver = AppUtils.getClientVersion(this);
			// client_ver is left out when the version is null.
			if (ver != null) {
				nameParams.add(new BasicNameValuePair("client_ver", ver));
			}
			// Form values are URL-encoded as UTF-8, so non-ASCII nicknames arrive intact.
			httpRequest.setEntity(new UrlEncodedFormEntity(nameParams, "UTF-8"));

			// 取得HTTP response
			// HttpPost 请求
					httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			HttpEntity entity = httpResponse.getEntity();
			// 普通字符串
			String result = EntityUtils.toString(entity);

			JSONObject jsonObjs = null;
			try {
				jsonObjs = new JSONObject(result);
			} catch (JSONException e) {
				// Non-JSON bodies return early, so SetInfoDismissTask below is not posted for
				// them.
				this.runOnUiThread(new SetInfoNetworkBusyToast(this));
				return false;
			}
			// A missing ret or msg throws here and is reported through SetInfoErrorToast.
			String status = jsonObjs.getString("ret");
			String message = jsonObjs.getString("msg");
			// ret 0 is success, 100001 finishes this screen and opens Login, and any other code
			// shows msg.
			if (status.equalsIgnoreCase("0")) {
				this.runOnUiThread(new SetInfoSavedToast(this));
			} else if (status.equals("100001")) {
				this.runOnUiThread(new SetInfoNotLoggedInToast(this));
				finish();
				this.startActivity(new Intent(GroupChatSetInfo.this,
						Login.class));
			} else {
				this.runOnUiThread(new SetInfoMessageToast(this, message));
			}
			// Runs for every parsed response, even after finish in the 100001 case.
			this.runOnUiThread(new SetInfoDismissTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new SetInfoTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new SetInfoErrorToast(this, e));
		}
		// Always false; the posted toasts carry the result.
		return false;
	}

	// 在UI线程上更新界面
	void hideProgress() {
		this.runOnUiThread(new SetInfoHideProgressScheduler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		this.setContentView(R.layout.groupchat_setter_nickname);
		this.container = (LinearLayout) findViewById(R.id.chat_loading);
		// Returning true consumes touches on the overlay, so the controls under it can't be
		// pressed while a save is running.
		this.container.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		this.backButton = (Button) this.findViewById(R.id.button_back);
		this.saveButton = (Button) this.findViewById(R.id.button_save);
		this.backButton.setOnClickListener(this);
		this.saveButton.setOnClickListener(this);
		this.nicknameInput = (EditText) this
				.findViewById(R.id.edit_content);
		this.gid = this.getIntent().getStringExtra("gid");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == this.backButton) {
			this.finish();
		} else if (v == saveButton) {
			this.nickname = this.nicknameInput.getText().toString();
			this.container.setVisibility(View.VISIBLE);
			// The request runs off the UI thread; updateNickname posts its UI work back with
			// runOnUiThread.
			new Thread(new SetInfoSubmitTask(this)).start();
		}
	}
}
