/*
 * Shows the administrators of one group chat, fetched from a members endpoint with the login
 * cookies. onCreate reads the group id from the "gid" extra, shows the loading layer and starts a
 * loader thread. onResume shows the layer again and starts another thread, so a new activity has
 * two running at first. loadAdmins blocks on network I/O, keeps only members whose role is "1" in
 * adminList, and makes every screen change through runOnUiThread. onDestroy refreshes the tab
 * badges and detaches the view tree.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanravo.adapter.AdminRoleAdapter;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatAdmin extends BaseActivity implements View.OnClickListener {
	LinearLayout loadingLayout;
	private Button backButton;
	private LinearLayout settingsLayout;

	/**
	 * HashMap rows with uid, nickname, headicon and role, cleared and refilled by loadAdmins
	 * before the adapter dispatch is posted.
	 */
	ArrayList adminList = new ArrayList();

	/**
	 * Replaced by the "gid" extra in onCreate and forwarded to the admin settings screen.
	 */
	String groupId = "";

	ListView listView;
	
	AdminAdapterHandler handler;
	AdminRoleAdapter adapter;
	
	// Hides the loading view (after a short delay) on the UI thread
	void onLoadFinished() {
		runOnUiThread(new AdminHideDelayRunnable(this));
	}
	
	/**
	 * Returns false on every path, so results reach the screen only through posted runnables.
	 * Steps: network check, GET with the login cookie store and 60 s timeouts, JSON parse, then a
	 * branch on ret.
	 */
	Boolean loadAdmins(String gid) {
		// 建立连接并且获取反馈
		try {
			// If the availability check throws SocketException, the check is skipped and the
			// request is still attempted.
			if (!AppUtils.isNetworkAvailable(this)) {
				GroupChatAdmin.this.runOnUiThread(new AdminNetworkUnavailableRunnable(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		// gid is URL-encoded; os, client_flag and client_ver are sent wrapped in literal single
		// quotes, and the timestamp makes every URL different.
		String uri = "http://api.group.service.example/group/members?gid=" + Uri.encode(gid)
				+ "&os='android'&client_flag='clientapp'&timestamp=" + System.currentTimeMillis() + "&client_ver='"
				+ AppUtils.getVersionName(this) + "'";

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpGet request = new HttpGet(uri);
		// 设置超时时间
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		httpclient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		try {
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse response = httpclient.execute(request);
			String data = EntityUtils.toString(response.getEntity());

			String log = "groups+" + data;

			JSONObject res;
			try {
				// A body that is not JSON, such as an HTML error page, is reported as network busy
				// and returns before AdminFinishRunnable is posted.
				res = new JSONObject(data);
			} catch (JSONException ex) {
				GroupChatAdmin.this.runOnUiThread(new AdminNetworkBusyRunnable(this));
				return false;
			}

			// getString throws when "ret" or "msg" is missing, which ends in the generic Exception
			// handler.
			final String ret = res.getString("ret");
			String msg = res.getString("msg");

			if (ret.equalsIgnoreCase("0")) { // 获取成功
				// Cleared only when ret is "0", so error replies leave the previous admins in
				// place.
				adminList.clear();

				try {

					JSONArray responseArray = res.getJSONObject("data").getJSONArray("member");

					for (int i = 0; i < responseArray.length(); i++) {
						JSONObject temp = responseArray.getJSONObject(i);

						String tempUid = temp.getString("uid");
						String tempNick = temp.getString("nickname");
						String tempIcon = temp.getString("headicon");
						String tempRole = temp.getString("role");

						// Example: members with roles "0", "1" and "1" yield two rows.
						if (tempRole.equals("1")) {
							HashMap map = new HashMap();
							map.put("uid", tempUid);
							map.put("nickname", tempNick);
							map.put("headicon", tempIcon);
							map.put("role", tempRole);
							adminList.add(map);
						}
					}

					// Posted only after the whole member array has been parsed.
					GroupChatAdmin.this.runOnUiThread(new AdminHandlerDispatch(this));

				} catch (JSONException ex) {
					ex.printStackTrace();
				}
			} else if (ret.equals("100001")) { // 未登录
				GroupChatAdmin.this.runOnUiThread(new AdminNotLoggedInRunnable(this));
				// For ret 100001 this screen closes and Login opens; AdminFinishRunnable below is
				// still posted.
				finish();

				Intent intent = new Intent(GroupChatAdmin.this, Login.class);
				startActivity(intent);
			} else { // 其他错误 服务器返回错误信息

				GroupChatAdmin.this.runOnUiThread(new AdminMessageRunnable(this, msg));
			}

			// Posted for every reply that parsed as JSON, whatever ret was, but not when parsing
			// or the connection failed.
			GroupChatAdmin.this.runOnUiThread(new AdminFinishRunnable(this));

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// Must come before the generic handler because ConnectTimeoutException is a subclass
			// of Exception; Java rejects the reverse order.
			GroupChatAdmin.this.runOnUiThread(new AdminTimeoutRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			GroupChatAdmin.this.runOnUiThread(new AdminErrorRunnable(this, e));
		}
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_member_list);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		settingsLayout = (LinearLayout) findViewById(R.id.admin_setting_layout);
		settingsLayout.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.follow_list);

		loadingLayout = (LinearLayout) findViewById(R.id.progress_layout);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new AdminTouchBlocker(this));

		handler = new AdminAdapterHandler(this);

		Intent is = getIntent();
		groupId = is.getStringExtra("gid"); // 获取穿过来的group id

		new Thread(new AdminLoadRunnable(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (MainTab.sharedWidget != null)
			MainTab.sharedWidget.refreshTabBadges();

		// R.id.rl serves as the root of the layout, and recycleViews walks the tree from there.
		View currentView = findViewById(R.id.rl);
		// 释放画布占用的内存
		recycleViews(currentView);
		System.gc();
	}

	@Override
	public void onClick(View v) {
		// BaseActivity's onClick runs first for every click before the back and settings checks.
		super.onClick(v);

		if (v == backButton) // 返回主界面
			finish();

		else if (v == settingsLayout)
		{
			Intent intent = new Intent();

			intent.setClass(GroupChatAdmin.this, GroupChatSettingAdmin.class);
			intent.putExtra("gid", groupId);
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadingLayout.setVisibility(View.VISIBLE);
		// On the first resume this thread starts alongside the one launched in onCreate.
		new Thread(new AdminRefreshRunnable(this)).start();
	}

	// 对用过的ImageView进行内存释放
	private void recycleViews(View v) {
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);

		try {
			// Children are visited before removeAllViews so the loop still sees them; any
			// exception stops the walk without a report.
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					recycleViews(((ViewGroup) v).getChildAt(i));

				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception ex) {
		}
	}
	
}
