package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码：原密码、新密码、确认新密码。
 */
public class Change_password extends Activity implements View.OnClickListener {

	private String logTag = "Change_password";
	private Button backButton;
	private Button submitButton;
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	LinearLayout loadingLayout;
	private boolean changed = false;

	// 提交（POST /user/member/changepwd，密码与登录时一样以 md5 传）
	final Boolean changePassword(String oldPassword, String newPassword) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ChangePasswordNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("http://open.api.example/user/member/changepwd");
		client.getParams().setIntParameter("http.socket.timeout", 30000);
		client.getParams().setIntParameter("http.connection.timeout", 30000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("oldpassword", Md5Util.md5(oldPassword)));
			params.add(new BasicNameValuePair("password", Md5Util.md5(newPassword)));
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException e) {
				runOnUiThread(new ChangePasswordNetworkBusyToast(this));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				changed = true;
				runOnUiThread(new ChangePasswordSuccessToast(this));
			} else if (ret.equals("100001")) {
				runOnUiThread(new ChangePasswordNotLoggedInToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ChangePasswordMessageToast(this, msg));
			}
			runOnUiThread(new FinishTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ChangePasswordRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ChangePasswordErrorToastTask(this, e));
		}
		return false;
	}

	// 修改成功后关闭本页
	final boolean shouldFinish() {
		return changed;
	}

	// 收起加载中
	final void showLoadingView() {
		runOnUiThread(new ChangePasswordDelayedHideStarter(this));
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == submitButton) {
			final String oldPassword = oldPasswordInput.getText().toString();
			final String newPassword = newPasswordInput.getText().toString();
			if (oldPassword.length() == 0 || newPassword.length() == 0) {
				Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
			} else if (!newPassword.equals(confirmPasswordInput.getText().toString())) {
				Toast.makeText(this, "两次输入的新密码不一致", Toast.LENGTH_LONG).show();
			} else {
				loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new Runnable() {
					public void run() {
						changePassword(oldPassword, newPassword);
					}
				}).start();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.change_password);
		backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		oldPasswordInput = (EditText) findViewById(R.id.oldPasswordInput);
		newPasswordInput = (EditText) findViewById(R.id.newPasswordInput);
		confirmPasswordInput = (EditText) findViewById(R.id.confirmPasswordInput);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingLayout.setOnTouchListener(new ChangePasswordTouchBlocker(this));
	}
}
