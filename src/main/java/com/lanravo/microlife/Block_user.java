package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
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
 * 管理员封号：选封号原因（含天数，"0" 天为永久），填备注后提交，结果返回个人资料页。
 */
public class Block_user extends Activity implements View.OnClickListener {

	private String uid;
	private Button backButton;
	private RelativeLayout durationLayout;
	private RelativeLayout blockLayout;
	private TextView notesInput;
	LinearLayout loadingView;
	TextView optionNameText;
	TextView summaryNameText;
	TextView daysText;
	TextView descriptionText;
	String[] optionNames;
	String[] optionIds;
	String[] optionDays;
	String[] optionDescriptions;
	int selectedIndex = 0;
	String selectedOptionId;

	// 提交封号（POST /admin/operation，operation=ban）
	final Boolean refreshView() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new BlockUserNetworkToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.create();
		HttpPost request = new HttpPost("http://open.appservice.example/admin/operation");
		httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60 * 1000);
		httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);
		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("action", "user"));
			nvps.add(new BasicNameValuePair("uid", uid));
			nvps.add(new BasicNameValuePair("operation", "ban"));
			nvps.add(new BasicNameValuePair("reason", selectedOptionId));
			nvps.add(new BasicNameValuePair("days", optionDays[selectedIndex]));
			nvps.add(new BasicNameValuePair("notes", notesInput.getText().toString()));
			request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(request);
			JSONObject root;
			try {
				root = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException e) {
				runOnUiThread(new BlockUserBusyToast(this));
				return false;
			}
			String ret = root.getString("ret");
			String msg = root.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new BlockSuccessTask(this));
			} else if (ret.equals("100001")) {
				runOnUiThread(new BlockUserNotLoggedToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new BlockUserMessageToast(this, msg));
			}
			runOnUiThread(new BlockUserReloadTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new BlockUserTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new BlockUserExceptionToast(this, e));
		}
		return false;
	}

	// 收起加载中
	final void finishBlock() {
		runOnUiThread(new BlockUserDelayedTask(this));
	}

	@Override
	public void onClick(View v) {
		if (v == blockLayout) {
			loadingView.setVisibility(View.VISIBLE);
			new Thread(new BlockUserRunTask(this)).start();
		} else if (v == durationLayout) {
			new AlertDialog.Builder(this).setTitle("封号原因")
					.setSingleChoiceItems(optionNames, selectedIndex, new DurationPickerListener(this)).show();
		} else if (v == backButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.block_user);
		backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		String nickname = getIntent().getStringExtra("nickname");
		if (TextUtils.isEmpty(nickname)) {
			Toast.makeText(this, "用户名不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		uid = getIntent().getStringExtra("uid");
		((TextView) findViewById(R.id.uid)).setText(uid);
		((TextView) findViewById(R.id.nickname)).setText(nickname);
		optionNames = getResources().getStringArray(R.array.block_option_names);
		optionIds = getResources().getStringArray(R.array.block_option_ids);
		optionDays = getResources().getStringArray(R.array.block_option_days);
		optionDescriptions = getResources().getStringArray(R.array.block_option_descriptions);
		selectedOptionId = optionIds[0];
		optionNameText = (TextView) findViewById(R.id.optionNameText);
		optionNameText.setText(optionNames[0]);
		summaryNameText = (TextView) findViewById(R.id.summaryNameText);
		summaryNameText.setText(optionNames[0]);
		daysText = (TextView) findViewById(R.id.daysText);
		daysText.setText(optionDays[0].equals("0") ? "永久" : optionDays[0] + "天");
		descriptionText = (TextView) findViewById(R.id.descriptionText);
		descriptionText.setText(optionDescriptions[0]);
		durationLayout = (RelativeLayout) findViewById(R.id.durationLayout);
		durationLayout.setOnClickListener(this);
		blockLayout = (RelativeLayout) findViewById(R.id.blockLayout);
		blockLayout.setOnClickListener(this);
		notesInput = (TextView) findViewById(R.id.notesInput);
		loadingView = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingView.setOnTouchListener(new BlockUserTouchConsumer(this));
	}
}
