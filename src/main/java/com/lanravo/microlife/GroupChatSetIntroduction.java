/*
 * Edits a group introduction of at most 50 characters, and the flag extra picks what saving does.
 * With flag groupchatDetail, save runs IntroductionSubmitTask on a new thread. updateIntroduction
 * then posts gid and the text with the session cookies to the admin update endpoint and reports
 * the result through runOnUiThread. With flag GroupChatNew no request is made: the text goes back
 * as the input_desc extra with RESULT_OK.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class GroupChatSetIntroduction extends BaseActivity implements
		View.OnClickListener {

	private String tag = "GroupChatSetIntroduction";
	private Button backButton;
	private Button saveButton;
	EditText introductionEdit;
	LinearLayout progressLayout;
	String gid = "";// 修改群聊需要用的gid
	/**
	 * Any value other than the two checked in onClick makes the save button do nothing beyond the
	 * length check.
	 */
	private String flag = "";// 标识：创建群？修改群信息？
	private TextView titleView;
	private String title = "";
	
	final Boolean updateIntroduction(
			String gid, String introduction)
			{
		// 如果没有网络，则提示并返回
		try {
			// Only a SocketException from the check is swallowed, and the post then goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
        	   this.runOnUiThread(new IntroductionNetworkUnavailableToast(this));
        	   return false;
            }
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// A new client per call, with a 60 second connect timeout and a 60 second read timeout.
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		// 建立HTTP Post联机
		HttpPost httpRequest = new HttpPost("http://api.group.example/admin/update");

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
			// An empty introduction leaves out the introduction field, so clearing the text sends
			// only gid and the client fields.
			if (introduction != null && introduction.length() > 0)
				nameParams
						.add(new BasicNameValuePair("introduction", introduction));
			nameParams.add(new BasicNameValuePair("os", "android"));
			nameParams.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis()+""));
			nameParams.add(new BasicNameValuePair("client_flag",
					"demoapp"));
			String ver = AppUtils.getClientVersion(this);
			if (ver != null) {
				nameParams.add(new BasicNameValuePair("client_ver", ver));
			}
			// Form values are URL-encoded as UTF-8, so non-ASCII text arrives intact.
			httpRequest.setEntity(new UrlEncodedFormEntity(nameParams, "UTF-8"));

			// 取得HTTP response
			// HttpPost 请求
					httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			HttpEntity entity = httpResponse.getEntity();

			String result = EntityUtils.toString(entity);

			result += "";

			JSONObject jsonObjs = null;
			try {
				jsonObjs = new JSONObject(result);
			} catch (JSONException e) {
				// Non-JSON bodies return early, so IntroductionDismissTask below is not posted for
				// them.
				this.runOnUiThread(new IntroductionNetworkBusyToast(this));
				return false;
			}
			// A missing ret or msg throws here and is reported through IntroductionErrorToast.
			String status = jsonObjs.getString("ret");
			String message = jsonObjs.getString("msg");
			// ret 0 is success, 100001 finishes this screen and opens Login, and any other code
			// shows msg.
			if (status.equalsIgnoreCase("0")) {
				this.runOnUiThread(new IntroductionSavedToast(this));
			} else if (status.equals("100001")) {
				this.runOnUiThread(new IntroductionNotLoggedInToast(this));
				finish();
				this.startActivity(new Intent(
						GroupChatSetIntroduction.this, Login.class));
			} else {
				this.runOnUiThread(new IntroductionMessageToast(this, message));
			}
			// Runs for every parsed response, even after finish in the 100001 case.
			this.runOnUiThread(new IntroductionDismissTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new IntroductionTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new IntroductionErrorToast(this, e));
		}
		// Always false; the posted toasts carry the result.
		return false;
	}

	// 在UI线程上更新界面
	void hideProgress() {
		this.runOnUiThread(new IntroductionHideProgressScheduler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		this.setContentView(R.layout.groupchat_setter_introduction);
		// gid, flag and title are read once here. A missing extra leaves null, and a null flag
		// matches neither branch in onClick.
		gid = getIntent().getStringExtra("gid");
		flag = getIntent().getStringExtra("flag");
		title = getIntent().getStringExtra("title");
		backButton = (Button) this.findViewById(R.id.button_back);
		saveButton = (Button) this.findViewById(R.id.button_save);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		titleView = (TextView) this.findViewById(R.id.title_view);
		titleView.setText(title);

		introductionEdit = (EditText) this
				.findViewById(R.id.edit_content);
		introductionEdit.addTextChangedListener(new IntroductionTextWatcher(this));
		progressLayout = (LinearLayout) this.findViewById(R.id.chat_loading);
		// Returning true consumes touches on the overlay, so the controls under it can't be
		// pressed while a save is running.
		progressLayout.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == backButton) {
			this.finish();
		} else if (v == saveButton) {
			String string = introductionEdit.getText().toString();
			// length() counts UTF-16 chars: 50 passes, while 51 shows a long toast and nothing is
			// saved.
			if (string.length() > 50) {
				Toast.makeText(this, "内容长度过长，不能超过50字..", 1).show();
				return;
			}
			// The comparison is case-sensitive. The text is passed into the task rather than read
			// from the EditText on the worker thread.
			if ("groupchatDetail".equals(flag)) {
				progressLayout.setVisibility(View.VISIBLE);
				new Thread(new IntroductionSubmitTask(this, string))
						.start();
			} else if ("GroupChatNew".equals(flag)) {
				Intent intent = new Intent();
				// The text is handed back to the caller as the result instead of being posted to
				// the server.
				intent.putExtra("input_desc", string);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}
}
