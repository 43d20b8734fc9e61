package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanravo.adapter.NearGroupAdapter;

import java.net.SocketException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Groups near the member's position (Baidu location), nearest first, paged; an optional keyword
 * (extra "keyword", with a "title") narrows them.
 */
public class GroupChatNear extends BaseActivity {

	private Button backButton;
	private TextView titleView;
	private NearMessageHandler handler;

	PullToRefreshListView listView;
	NearGroupAdapter adapter;
	ArrayList groupList = new ArrayList();
	LinearLayout loadingLayout;
	View headerView;
	LocationClient locationClient;
	BDLocation location;
	// NearLocationListener keeps the latitude in longitude and the longitude in latitude;
	// searchNearGroups takes them in that order.
	double longitude;
	double latitude;
	int pageIndex = 1;
	int totalCount = 0;
	String keyword = "";
	boolean loading = false;

	/** Hides the loading layout (after a short delay) on the UI thread. */
	static void resetLoading(GroupChatNear chat) {
		chat.runOnUiThread(new NearDelayedHideScheduler(chat));
	}

	/** The footer's "more" button: loads the next page. */
	static void onHeaderButtonClick(GroupChatNear chat) {
		chat.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new NearLocateReloadTask(chat)).start();
	}

	/** Pull to refresh: loads the first page again. */
	final void reloadGroups() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new NearLocateLoadTask(this)).start();
		listView.onRefreshComplete();
	}

	/** Loads the first page (isRefresh) or the page after page. */
	final Boolean searchNearGroups(Double lat, Double lon, int page, String keyword, boolean isRefresh) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NearNetworkDownToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		int p = isRefresh ? 1 : page + 1;
		String url;
		try {
			url = "http://api.group.example/group/near?lat=" + lat + "&lon=" + lon + "&p=" + p + "&ps=20&keyword="
					+ URLEncoder.encode(keyword == null ? "" : keyword, "UTF-8") + "&os=android&client_flag=sampleapp&timestamp="
					+ System.currentTimeMillis() + "&client_ver=" + AppUtils.getVersionName(this);
		} catch (java.io.UnsupportedEncodingException e) {
			return false;
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(new HttpGet(url));
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject jsonData;
			try {
				jsonData = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new NearNetworkBusyToast(this));
				return false;
			}
			String ret = jsonData.getString("ret");
			String msg = jsonData.getString("msg");
			if (ret.equals("0")) {
				JSONObject data = jsonData.getJSONObject("data");
				totalCount = data.getInt("count");
				JSONArray list = data.getJSONArray("groups");
				ArrayList groups = new ArrayList();
				for (int i = 0; i < list.length(); i++) {
					JSONObject jo = list.getJSONObject(i);
					HashMap map = new HashMap();
					map.put("gid", jo.getString("gid"));
					map.put("title", jo.getString("title"));
					map.put("members", jo.getString("members"));
					map.put("icon", jo.getString("icon"));
					map.put("level", jo.getString("level"));
					map.put("introduction", jo.getString("introduction"));
					map.put("dist", jo.getString("dist"));
					groups.add(map);
				}
				pageIndex = p;
				if (isRefresh || groups.size() > 0)
					handler.obtainMessage(isRefresh ? 0 : 1, groups).sendToTarget();
				resetLoading(this);
				return true;
			} else if (ret.equals("100001")) {
				runOnUiThread(new NearNotLoggedInToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new NearMessageToast(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new NearTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new NearErrorToast(this, e));
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_near);
		if (getIntent().getStringExtra("keyword") != null)
			keyword = getIntent().getStringExtra("keyword");
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		if (getIntent().getStringExtra("title") != null)
			titleView.setText(getIntent().getStringExtra("title"));
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		listView.setonRefreshListener(new NearRefreshCallbackAdapter(this));
		listView.setOnScrollListener(new NearScrollLoadListener(this));
		headerView = LayoutInflater.from(this).inflate(R.layout.list_group_footer, null);
		headerView.findViewById(R.id.continue_req).setOnClickListener(new NearRefreshClickListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new NoopTouchListenerNear(this));
		handler = new NearMessageHandler(this);

		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new NearLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == backButton)
			finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null)
			locationClient.stop();
	}
}
