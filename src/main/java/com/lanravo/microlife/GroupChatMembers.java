/*
 * Screen listing the members of one group, whose id arrives as the gid intent extra. onCreate and
 * refreshMembers start worker threads. loadMembers fetches the member list as JSON with the login
 * cookies, turns each member into a map and posts the list to the UI thread. Errors, timeouts and
 * server code 100001 are reported through UI-thread tasks, and 100001 also opens Login.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanravo.adapter.UserListAdapter;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatMembers extends BaseActivity {

	private String tag = "GroupChatMembers";

	private Button backButton;

	/**
	 * Empty until onCreate reads the gid extra. It stays empty when the intent has no extras, and
	 * becomes null when extras exist but gid is absent.
	 */
	String groupId = "";
	UserListAdapter memberAdapter;
	LinearLayout loadingLayout;
	PullToRefreshListView memberList;
	ArrayList members = new ArrayList();

	/**
	 * Returns false on every path. All UI work is posted with runOnUiThread, so this is meant to
	 * run off the UI thread.
	 */
	Boolean loadMembers(final String gid) {
		try {
			if (AppUtils.isNetworkAvailable(this) == false) {
				runOnUiThread(new GroupChatMembersNetworkErrorTask(this));
				return false;
			}
		} catch (SocketException e1) {
			// A SocketException from the network check is printed, and the request still goes
			// ahead.
			e1.printStackTrace();
		}
		String urlStr = "http://api.group.example/group/members?gid=" + gid
				+ "&os='android'&client_flag='sampleapp'&timestamp="
				+ System.currentTimeMillis() + "&client_ver='"
				+ AppUtils.getVersionName(this) + "'";
		DefaultHttpClient client = null;
		HttpGet request = null;
		client = HttpClientFactory.createClient();
		request = new HttpGet(urlStr);
		HttpParams params = client.getParams();
		// Both timeouts are 60 seconds, given in milliseconds.
		params.setIntParameter("http.socket.timeout", 1000 * 60);
		params.setIntParameter("http.connection.timeout", 1000 * 60);
		try {
			client.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = client.execute(request);
			String strResult = EntityUtils.toString(response.getEntity());
			String responseLog = "groups+" + strResult;
			JSONObject jsonData = null;
			try {
				jsonData = new JSONObject(strResult);
			} catch (JSONException e) {
				// A body that is not JSON returns early, so GroupChatMembersDismissTask is never
				// posted.
				runOnUiThread(new GroupChatMembersBusyTask(this));
				return false;
			}
			String ret = jsonData.getString("ret");
			String msg = jsonData.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				// members is shown by the adapter: the new list takes its place on the UI thread
				ArrayList loaded = new ArrayList();
				try {
					JSONObject data = jsonData.getJSONObject("data");
					JSONArray entryList = data.getJSONArray("member");
					for (int i = 0; i < entryList.length(); i++) {
						JSONObject entry = entryList.getJSONObject(i);
						String mId = entry.getString("uid");
						String mName = entry.getString("nickname");
						String mIcon = entry.getString("headicon");
						String role = entry.getString("role");

						// Each member becomes a map with the keys uid, nickname, headicon and
						// role, the same names as in the JSON.
						HashMap map = new HashMap();
						map.put("uid", mId);
						map.put("nickname", mName);
						map.put("headicon", mIcon);
						map.put("role", role);
						loaded.add(map);
					}

					// Posted even when the member array is empty.
					runOnUiThread(new GroupChatMembersAdapterTask(this, loaded));
				} catch (JSONException e) {
					// One missing field aborts the whole list, so no list is posted, although the
					// dismiss task still runs.
					e.printStackTrace();
				}
			} else {
				// 如果是其他错误
				if (ret.equals("100001")) {
					// Code 100001 posts a toast, closes this screen and opens Login. Other nonzero
					// codes toast the server's msg.
					runOnUiThread(new GroupChatMembersLoginTimeoutTask(this));
					finish();
					startActivity(new Intent(GroupChatMembers.this, Login.class));
				} else {
					runOnUiThread(new GroupChatMembersToastTask(this, msg));
				}
			}
			// Posted after every parsed response, whatever ret was.
			runOnUiThread(new GroupChatMembersDismissTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// Must stay before the Exception clause, which covers ConnectTimeoutException as a
			// subclass.
			runOnUiThread(new GroupChatMembersTimeoutTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new GroupChatMembersErrorTask(this, e));
		}
		return false;
	}

	/**
	 * Same depth-first release as in the hot screen: background callbacks are detached and each
	 * ViewGroup is emptied after its children, with exceptions swallowed.
	 */
	private void releaseViews(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					releaseViews(((ViewGroup) v).getChildAt(i));
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	void postUiUpdate() {
		runOnUiThread(new GroupChatMembersHideDelayTask(this));
	}

	/**
	 * Shows the overlay and starts the reload on a worker thread. It then ends the pull-to-refresh
	 * indicator at once, without waiting for the load to finish.
	 */
	protected final void refreshMembers() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new GroupChatMembersReloadTask(this)).start();
		memberList.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == backButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// CrashHandler.className is static, so each new screen overwrites it.
		CrashHandler.className = tag;

		setContentView(R.layout.group_chat_member);

		memberList = (PullToRefreshListView) findViewById(R.id.contentListView);
		memberList.setonRefreshListener(new GroupChatMembersRefreshCallback(
				this));

		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout
				.setOnTouchListener(new GroupChatMembersTouchBlocker(this));
		// Extras are checked before reading gid, so an intent without extras leaves groupId empty.
		if (this.getIntent().getExtras() != null) {
			groupId = this.getIntent().getStringExtra("gid");
		}

		// The first load starts here, after groupId is set and while the overlay is visible.
		new Thread(new GroupChatMembersRefreshTask(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// sharedWidgetB is static on MainTab and may be null.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.refresh();
		}
		releaseViews(findViewById(R.id.root_layout));
		System.gc();
	}

}
