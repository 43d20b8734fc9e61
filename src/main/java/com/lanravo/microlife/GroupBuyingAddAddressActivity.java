/*
 * Form screen for entering a consignee's name, phone and address, either as a new entry or as an
 * edit of an existing one, chosen by the intent's "group_type" extra. Submitting checks that all
 * three trimmed fields are filled, shows a loading overlay and starts a background task.
 * addAddress and updateAddress each post the values to the server, read the string "ret" from the
 * JSON reply and either close the screen or toast a message from the UI thread. showResult then
 * posts the overlay's hiding task to the UI thread.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.model.Banner;
import com.lanravo.net.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加新地址
 */
public class GroupBuyingAddAddressActivity extends Activity implements View.OnClickListener {

	private Button cancelButton;
	private Button submitButton;
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText addressEdit;
	/**
	 * Written by onClick on the UI thread before the worker thread starts, then read by addAddress
	 * and updateAddress.
	 */
	private String consigneeName;
	private String consigneePhone;
	private String consigneeAddress;
	LinearLayout loadingLayout;
	/**
	 * Also assigned to CrashHandler.className in onCreate and onResume.
	 */
	private String tag = "GroupBuyingAddressActivity";
	private String groupType;
	private Banner groupInfo;
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		setContentView(R.layout.group_buying_add_address);
		
		cancelButton = (Button) findViewById(R.id.cancel_button);
		submitButton = (Button) findViewById(R.id.submit_button);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		addressEdit = (EditText) findViewById(R.id.address_edit);
		
		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		loadingLayout.setOnTouchListener(new GroupBuyingTouchBlocker(this));
		groupType = getIntent().getStringExtra("group_type");
		// In edit mode the Banner carries the consignee: imageUrl is the name, linkUrl the phone,
		// extra the address, and title the id sent as "cid" by updateAddress.
		if("isUpdate".equals(groupType)){
			groupInfo = (Banner) getIntent().getSerializableExtra("group_info");
			nameEdit.setText(groupInfo.getImageUrl());
			phoneEdit.setText(groupInfo.getLinkUrl());
			addressEdit.setText(groupInfo.getExtra());
		}
	}
	
	public void onClick(View v) {
		int viewId = v.getId();
		switch(viewId){
		case R.id.cancel_button:
			//取消按钮 
			finish();
			break;
		case R.id.submit_button:
			//提交按钮
			consigneeName = nameEdit.getText().toString().trim();
			consigneePhone = phoneEdit.getText().toString().trim();
			consigneeAddress = addressEdit.getText().toString().trim();
			if(!"".equals(consigneeName) && !"".equals(consigneePhone) && !"".equals(consigneeAddress)){
				//提交数据                            
				loadingLayout.setVisibility(View.VISIBLE);
				// Only "isAdd" and "isUpdate" start a task.
				if(groupType.equals("isAdd")){
					new Thread(new GroupBuyingAddressLoadTask(this)).start();
				}else if(groupType.equals("isUpdate")){
					new Thread(new GroupBuyingAddressRefreshTask(this)).start();
				}
			}else{
				//提示信息
				Toast.makeText(this, "请输入您的完整后提交..", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
	
	/**
	 * Called from worker threads, so the hiding task is posted to the UI thread rather than run
	 * here.
	 */
	final void showResult() {
		runOnUiThread(new GroupBuyingLoadingHideTask(this));
	}
	
	final boolean addAddress(){
		List params = new ArrayList();
		params.add(new BasicNameValuePair("name", consigneeName));
		params.add(new BasicNameValuePair("phone", consigneePhone));
		params.add(new BasicNameValuePair("address", consigneeAddress));
		String httpPost = HttpHelper.postForm("/tuangou/consignee/add", params);
		JSONObject json_data = null;
			try {
				// An unparseable reply shows a busy toast and returns false before showResult, so
				// the overlay is not hidden on this path.
				json_data = new JSONObject(httpPost);
			} catch (JSONException e1) {
				runOnUiThread(new GroupBuyingBusyToast(GroupBuyingAddAddressActivity.this));
				return false;
			}
			try {
				String ret = json_data.getString("ret");
				// ret is compared as a string. "0" closes the screen, but execution still falls
				// through to showResult.
				if(ret.equals("0")){
					finish();
				}else if(ret.equals("751203")){
					// on this worker thread a toast has no looper: it is shown from the UI thread
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(GroupBuyingAddAddressActivity.this, "收货地址数量超过最大限制.", Toast.LENGTH_LONG).show();
						}
					});
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A reply without "ret" returns false here, whereas updateAddress ignores the same
				// case and returns true.
				return false;
			}
		// Reached for any parseable reply with a "ret", including codes other than "0" and
		// "751203", which get no message.
		showResult();
		return true;
	}
	
	/**
	 * 修改地址
	 */
	final boolean updateAddress(){
		// Unlike addAddress, this request is built by hand, so the session cookies and the os,
		// timestamp, client_flag and client_ver fields are attached here.
		DefaultHttpClient client = AppConfig.newClient();
		HttpPost post = new HttpPost("http://open.app.example/tuangou/consignee/update");
		// Waits at most 10 seconds for data on the socket once connected.
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				10 * 1000);
		List params = new ArrayList();
		params.add(new BasicNameValuePair("cid", groupInfo.getTitle()));
		Log.v("cid", groupInfo.getTitle());
		params.add(new BasicNameValuePair("name", consigneeName));
		params.add(new BasicNameValuePair("phone", consigneePhone));
		params.add(new BasicNameValuePair("address", consigneeAddress));
		
		params.add(new BasicNameValuePair("os", "android"));
		// Milliseconds since the epoch, sent as text.
		params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
		params.add(new BasicNameValuePair("client_flag", "exampleapp"));
		String client_ver = AppUtils.getVersionName(GroupBuyingAddAddressActivity.this);
		if (client_ver != null)
			params.add(new BasicNameValuePair("client_ver", client_ver));
		
		try {
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// Attaches the saved login cookies so the server can match the update to the signed-in
			// user.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = client.execute(post);
			String result = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json_data = null;
			try {
				json_data = new JSONObject(result);
			} catch (JSONException e1) {
				runOnUiThread(new GroupBuyingRetryToast(GroupBuyingAddAddressActivity.this));
				return false;
			}
			try {
				String ret = json_data.getString("ret");
				if(ret.equals("0")){
					finish();
				}else if(ret.equals("751203")){
					runOnUiThread(new Runnable() {
						public void run() {
							// Same code 751203 as in addAddress, but here it is reported as a bad
							// id parameter.
							Toast.makeText(GroupBuyingAddAddressActivity.this, " ID参数参数错误.", Toast.LENGTH_LONG).show();
						}
					});
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			// Encoding, network or read failures show a retry toast and return false without
			// calling showResult.
			runOnUiThread(new GroupBuyingBusyRetryToast(GroupBuyingAddAddressActivity.this));
			return false;
		} 
		showResult();
		return true;
	}

	protected void onResume() {
		super.onResume();
		// Set again on each resume so the crash handler names this screen while it is in front.
		CrashHandler.className = tag;
		MobclickAgent.onResume(this);
		// The session opened here is closed in onStop, while the analytics agent is paused in
		// onPause.
		SessionTracker.startSession(this);
	}
    
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.endSession(this);
	}
 }
