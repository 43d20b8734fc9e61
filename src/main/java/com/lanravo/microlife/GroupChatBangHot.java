/*
 * Lists the groups filed under one bang id, fetched from a tag endpoint with the login cookies and
 * shown in a pull-to-refresh list. onCreate reads "bid", shows the loading layer and starts a
 * reload thread; pull gestures go to BangHotCallback. loadGroups turns each group into a HashMap
 * and sends the whole batch to BangHotListHandler as message 0. Errors and the finish step are
 * posted through runOnUiThread. onDestroy refreshes the tab badges and detaches the view tree.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanravo.adapter.GroupListAdapter;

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

public class GroupChatBangHot extends BaseActivity {
	PullToRefreshListView listView;
	LinearLayout loadingLayout;
	/**
	 * Rows for the list adapter. loadGroups never writes here itself; it only sends batches to the
	 * handler.
	 */
	ArrayList groups = new ArrayList();

	GroupListAdapter adapter;

	String bangId = "";

	/**
	 * Receives message what=0 whose obj is a new ArrayList of group maps.
	 */
	private BangHotListHandler handler;

	private Button backButton;

	/**
	 * Starts at 0 and is set to 1 on each loadGroups call; the request itself sends no page value.
	 */
	private int pageIndex = 0; // 页面下标

	// Static entry point for loading the groups of a bang
	static Boolean fetchGroups(GroupChatBangHot hot, String bid) {
		return hot.loadGroups(bid);
	}

	// Hides the loading view (after a short delay) on the UI thread
	void onLoadFinished() {
		runOnUiThread(new BangHotHideDelayRunnable(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_list);
		listView = (PullToRefreshListView) findViewById(R.id.follow_list);

		listView.setonRefreshListener(new BangHotCallback(this));

		backButton = (Button) findViewById(R.id.back);
		// Passing the activity compiles because BaseActivity supplies the click-listener
		// interface; onClick below only handles back after calling super.
		backButton.setOnClickListener(this);

		loadingLayout = (LinearLayout) findViewById(R.id.progress_layout);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new BangHotTouchBlocker(this));

		handler = new BangHotListHandler(this);

		// 重要，获取bid
		Intent is = getIntent();
		bangId = is.getStringExtra("bid");

		// The first load runs off the UI thread because loadGroups blocks on the network.
		new Thread(new BangHotReloadRunnable(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (MainTab.sharedWidget != null)
			MainTab.sharedWidget.refreshTabBadges();

		// 释放画布占用的内存
		View currentView = findViewById(R.id.rl);
		recycleViews(currentView);
		System.gc();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		if (v == backButton) // 返回主界面
		{
			finish();
		}
	}

	/**
	 * Shows the loading layer, starts a refresh thread and immediately marks the pull complete, so
	 * the list header collapses before the data arrives.
	 */
	protected final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new BangHotRefreshRunnable(this)).start();
		listView.onRefreshComplete();
	}

	/**
	 * Returns false on every path. Steps: network check, GET with the login cookie store and 60 s
	 * timeouts, JSON parse, then a branch on ret: "0" builds the batch, "100001" sends the user to
	 * Login, and any other value shows msg.
	 */
	Boolean loadGroups(String bid) {
		// 建立连接并且获取反馈
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				GroupChatBangHot.this.runOnUiThread(new BangHotNetworkUnavailableRunnable(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		pageIndex = 1; // 初始化页面下标

		// bid is URL-encoded; os, client_flag and client_ver are sent wrapped in literal single
		// quotes.
		String uri = "http://api.group.service.example/tag/bang?bid=" + Uri.encode(bid) + "&os='android'&client_flag='clientapp'&timestamp="
				+ System.currentTimeMillis() + "&client_ver='" + AppUtils.getVersionName(this) + "'";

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
				// A body that is not JSON is reported as network busy and returns before
				// BangHotFinishRunnable is posted.
				res = new JSONObject(data);
			} catch (JSONException ex) {
				GroupChatBangHot.this.runOnUiThread(new BangHotNetworkBusyRunnable(this));
				return false;
			}

			final String ret = res.getString("ret");
			String msg = res.getString("msg");

			if (ret.equalsIgnoreCase("0")) { // 获取成功
				try {

					// Each of the eight fields is read with getString, so one group missing a key
					// aborts the whole batch and no message is sent.
					JSONArray responseArray = res.getJSONObject("data").getJSONArray("groups");

					// Built in a local list so the handler always gets a complete batch rather
					// than a list still being filled.
					ArrayList tempGroups = new ArrayList();

					for (int i = 0; i < responseArray.length(); i++) {
						HashMap map = new HashMap();

						JSONObject temp = responseArray.getJSONObject(i);

						String tempgid = temp.getString("gid");
						String tempuid = temp.getString("uid");
						String templev = temp.getString("level");
						String temptitle = temp.getString("title");
						String tempicon = temp.getString("icon");
						String tempmem = temp.getString("members");
						String tempfollow = temp.getString("isJoin");
						String tempinfo = temp.getString("introduction");

						map.put("gid", tempgid);
						map.put("uid", tempuid);
						map.put("level", templev);
						map.put("title", temptitle);
						map.put("icon", tempicon);
						map.put("members", tempmem);
						map.put("introduction", tempinfo);
						map.put("isJoin", tempfollow);
						tempGroups.add(map);
					}

					// An empty groups array sends nothing and leaves the list as it was. Example:
					// a reply with 3 groups gives one message holding 3 maps.
					if (tempGroups.size() > 0) {
						// 将获取到的组列表发送给handler更新
						handler.obtainMessage(0, tempGroups).sendToTarget();
					}

				} catch (JSONException ex) {
					ex.printStackTrace();
				}
			} else if (ret.equals("100001")) { // 未登录
				GroupChatBangHot.this.runOnUiThread(new BangHotNotLoggedInRunnable(this));
				// For ret 100001 the message is posted, this screen finishes and Login starts;
				// BangHotFinishRunnable below is still posted.
				finish();

				Intent intent = new Intent(GroupChatBangHot.this, Login.class);
				startActivity(intent);
			} else { // 其他错误 服务器返回错误信息
				GroupChatBangHot.this.runOnUiThread(new BangHotMessageRunnable(this, msg));
			}

			// Posted after any reply that parsed as JSON, and skipped when the body was not JSON
			// or the request threw.
			GroupChatBangHot.this.runOnUiThread(new BangHotFinishRunnable(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			GroupChatBangHot.this.runOnUiThread(new BangHotTimeoutRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			GroupChatBangHot.this.runOnUiThread(new BangHotErrorRunnable(this, e));
		}
		return false;
	}

	// 对用过的ImageView进行内存释放
	private void recycleViews(View v) {
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);

		try {
			// Children are cleared before removeAllViews so the loop still reaches them; an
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
