/*
 * Admin screen that lifts a ban on one user. onCreate reads "uid" and "nickname" from the intent,
 * closing at once if the nickname is empty. Tapping unblockLayout shows the loading overlay and
 * starts RetryUnblockTask on a new thread. unblockUser blocks on a form POST of action, uid,
 * operation "unban" and the notes text, sent with the Login cookies, and reports each outcome by
 * posting a task with runOnUiThread.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Unblock_user extends Activity implements View.OnClickListener {
	private TextView uidView;
	private TextView nicknameView;
	private RelativeLayout unblockLayout;
	private String uid;
	int padding;
	private RelativeLayout rootLayout; 
	/**
	 * Visible while a request runs; its touch listener keeps taps from reaching the form.
	 */
	LinearLayout loadingLayout;//加载时的进度及消息
	private Button backButton;
	private TextView notesInput;
	private Html.ImageGetter imageGetter = new UnblockUserHtmlImageGetter(this);
	
	/**
	 * Always returns false; the outcome reaches the user only through the posted tasks.
	 */
	final Boolean unblockUser() {
		try {
			// With no network, NetworkErrorUnblockTask is posted and nothing is sent; a
			// SocketException from the check is printed and ignored.
			if (AppUtils.isNetworkAvailable(this) == false) {
				runOnUiThread(new NetworkErrorUnblockTask(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		
		DefaultHttpClient httpClient = HttpClientFactory.create();
		HttpPost request = new HttpPost("http://open.appservice.example/admin/operation");
		httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60 * 1000);
		httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);
		// Post
		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("action", "user"));
			nvps.add(new BasicNameValuePair("uid", uid));
			nvps.add(new BasicNameValuePair("operation", "unban"));
			// Notes are read from notesInput at the moment of the request.
			nvps.add(new BasicNameValuePair("notes", notesInput.getText().toString()));
			request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			CookieStore myCookie = Login.getCookieStore((getApplicationContext()));
			httpClient.setCookieStore(myCookie);

			// Execute the request
			HttpResponse response = httpClient.execute(request);
			String responseJson = EntityUtils.toString(response.getEntity());
			JSONObject root;
			try {
				root = new JSONObject(responseJson);
			} catch (JSONException e) {
				// JSON 损坏
				runOnUiThread(new BusyNetworkRetryRunnable(this));
				return false;
			}
			// A missing "ret" or "msg" throws and lands in the generic catch.
			String ret = root.getString("ret");
			String msg = root.getString("msg");
			// "0" success, "100001" not logged in (close and open Login), anything else shows msg.
			if (ret.equalsIgnoreCase("0")) {
				// 操作成功
				runOnUiThread(new UnblockSuccessRunnable(this));
			} else if (ret.equals("100001")) {
				// 用户未登录
				runOnUiThread(new UnblockUserNotLoggedInToastRunnable(this));
				finish();
				// 跳转到登录页面
				Intent intent0 = new Intent(this, Login.class);
				startActivity(intent0);
			} else {
				// ret != 0 && ret != 100001
				runOnUiThread(new ToastThenRetryRunnable(this, msg));
			}
			// Posted after every parsed answer, success or not, but not after bad JSON, a timeout
			// or another exception.
			runOnUiThread(new ReloadUnblockTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutToastUnblockTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			// 其他错误
			runOnUiThread(new ErrorToastUnblockTask(this, e));
		}
		
		return false;
	}

	/**
	 * Posts HideUnblockAfterDelayTask, so it can be called from any thread.
	 */
	private void updateUiState() {
		runOnUiThread(new HideUnblockAfterDelayTask(this));
	}

	/**
	 * Package-level static bridge that lets other classes in this package reach the private
	 * updateUiState.
	 */
	static void access$1100(Unblock_user a) {
		a.updateUiState();
	}
	
	@Override
	public void onClick(View v) {
		if (v == unblockLayout) {
			// The overlay is shown on the UI thread before the worker thread starts.
			loadingLayout.setVisibility(View.VISIBLE);
			Thread loadingThread = new Thread(new RetryUnblockTask(this));
			loadingThread.start();
		} else if (v == backButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.unblock_user_layout);
		backButton = (Button)findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		uidView = (TextView) findViewById(R.id.uid);
		nicknameView = (TextView) findViewById(R.id.nickname);
		unblockLayout = (RelativeLayout)findViewById(R.id.unblockLayout);
		unblockLayout.setOnClickListener(this);
		notesInput = (TextView) findViewById(R.id.notesInput);
		String nickname = getIntent().getStringExtra("nickname");
		// A null or empty nickname shows a toast and returns early, so uid, padding and
		// loadingLayout are never set.
		if (TextUtils.isEmpty(nickname)) {
			Toast.makeText(this, "用户名不能为空", Toast.LENGTH_LONG).show();
			finish();
			return ;
		}
		// uid is not checked and is sent as read.
		uid = getIntent().getStringExtra("uid");
		uidView.setText(uid);
		nicknameView.setText(nickname);
		padding = AppUtils.dip2px(this, 20.0F);
		
		rootLayout = (RelativeLayout) findViewById(R.id.rootlayout); 
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingLayout.setOnTouchListener(new ConsumeUnblockTouchListener(this));
		
		Login.setTiledBackground(this.getApplicationContext(), rootLayout);
	}
}
