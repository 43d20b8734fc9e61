/*
 * Lets the user type feedback and posts it to the server with the stored login cookies. onClick
 * checks the text, shows the loading overlay and starts FeedbackMessageToast on a new thread.
 * submitFeedback does the network work and reports back only through runOnUiThread tasks.
 * onDestroy always tears the view tree down.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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

/**
 * 意见反馈Activity
 */
public class Feedback extends Activity implements View.OnClickListener {
	// 定义返回按钮
	private Button backButton;
	private Button submitButton;
	LinearLayout loadingLayout;
	private EditText messageInput;
	/**
	 * Written to CrashHandler.className in both onCreate and onResume, so that field names this
	 * page whenever it is in front.
	 */
	private String pageName = "Feedback";

	/**
	 * Sends message once, with 30-second connect and read timeouts. ret "0" posts
	 * FeedbackSubmitSuccess, "100001" finishes this page and opens Login, any other code shows the
	 * server's msg, and a reply that is not JSON shows the busy toast. Every path returns false.
	 */
	Boolean submitFeedback(String message) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new FeedbackNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e) {
			// A SocketException from the check is only logged, and the post still goes ahead.
			e.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost("http://open.service.example/app/index/feedback");
		// 设置30s超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 30 * 1000);
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 30 * 1000);
		try {
			// 设置参数
			List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
			nvpList.add(new BasicNameValuePair("message", message));
			nvpList.add(new BasicNameValuePair("os", "android"));
			nvpList.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis()
					+ ""));
			nvpList.add(new BasicNameValuePair("client_flag", "lmbang"));

			String appVersion = AppUtils.getVersionName(this);
			if (appVersion != null) {
				nvpList.add(new BasicNameValuePair("client_ver", appVersion));
			}
			request.setEntity(new UrlEncodedFormEntity(nvpList, HTTP.UTF_8));
			// 设置cookie
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(request);
			// 取返回字符串
			String aResponse = EntityUtils
					.toString(response.getEntity());
			JSONObject jsonObj = null;
			try {
				jsonObj = new JSONObject(aResponse);
			} catch (JSONException e) {
				runOnUiThread(new FeedbackNetworkBusyToast(this));
				return false;
			}
			String ret = jsonObj.getString("ret");
			// 处理结果
			String msg = jsonObj.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new FeedbackSubmitSuccess(this));
			} else {
				if (ret.equals("100001")) {
					// 当前没有登录,转入登录界面
					runOnUiThread(new FeedbackNotLoggedIn(this));
					finish();
					startActivity(new Intent(this, Login.class));
				} else {
					runOnUiThread(new FeedbackSubmitMessageToast(this,msg));
				}
			}
		} catch (ConnectTimeoutException e) {
			// This clause has to precede the Exception clause, since ConnectTimeoutException is
			// its subtype.
			e.printStackTrace();
			runOnUiThread(new FeedbackTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new FeedbackErrorToast(this,e));
		}
		return false;
	}

	/**
	 * 递归方法回收控件
	 * 
	 * @param view
	 */
	private void recycleViews(View view) {
		// Clears each background drawable's callback, recurses into children, then empties the
		// ViewGroup; exceptions anywhere in the walk are swallowed.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		} else if (view == submitButton) {
			String message = messageInput.getText().toString();
			// Empty text sends nothing and leaves the overlay hidden; text of only spaces still
			// counts as non-empty and is sent.
			if (message != null && message.length() > 0) {
				loadingLayout.setVisibility( View.VISIBLE);
				new Thread(new FeedbackMessageToast(this,message)).start();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className =  pageName;	
		// Must run before setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback);
		// 下拉刷新进度条
		loadingLayout = (LinearLayout) findViewById(R.id.jiazaizhong_layout);			
		backButton = (Button) findViewById(R.id.back_button);
		submitButton = (Button) findViewById(R.id.submit_button);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		messageInput = (EditText) findViewById(R.id.feedback_body);

		RelativeLayout pageLayout = (RelativeLayout) findViewById(R.id.page_layout);
		Login.setTiledBackground(
				getApplicationContext(), pageLayout);
		
		// Keeps the soft keyboard shown whenever this window has focus, so typing can begin at
		// once.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	/**
	 * Runs on every destroy, unlike Fans, which recycles only when it stands alone.
	 */
	protected void onDestroy() {
		super.onDestroy();
		View rootView = findViewById(R.id.page_layout);
		recycleViews(rootView);
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();		
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CrashHandler.className =  pageName;	
		MobclickAgent.onResume(this);
		// Paired with SessionTracker.onActivityStop in onStop.
		SessionTracker.onActivityResume(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onActivityStop(this);
	}
}
