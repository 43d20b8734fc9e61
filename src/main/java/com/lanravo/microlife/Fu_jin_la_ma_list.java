package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近辣妈（单列表）：同龄妈妈列表，可关注、取消关注、拉黑。
 */
public class Fu_jin_la_ma_list extends Activity implements View.OnClickListener {

	private String logTag = "Fu_jin_la_ma_list";
	PullToRefreshListView listView;
	FuJinLaMaListAdapter adapter;
	ArrayList items = new ArrayList();
	View footerView;
	private Button loadMoreButton;
	private Button backButton;
	LinearLayout loadingLayout;
	Boolean refreshing = false;
	int dpMargin;
	String fromTab;
	static int totalCount = 0;

	// 取同龄妈妈列表；reload 为 true 时从第一页重新取
	final Boolean loadList(Boolean reload) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new FuJinLaMaListNetworkUnavailableRefresh(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		int offset = reload ? 0 : items.size();
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("http://api.example/user/member/sameage");
		client.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("p", ((offset / 25) + 1) + ""));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String clientVer = AppUtils.getClientVersion(this);
			if (clientVer != null)
				params.add(new BasicNameValuePair("client_ver", clientVer));
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			String responseInfo = EntityUtils.toString(response.getEntity());
			JSONObject result;
			try {
				result = new JSONObject(responseInfo);
			} catch (JSONException e) {
				runOnUiThread(new FuJinLaMaListBusyToastRefresh(this));
				return false;
			}
			String ret = result.getString("ret");
			String msg = result.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				totalCount = result.getJSONObject("data").getInt("data_count");
				if (reload)
					items.clear();
				JSONArray array = result.getJSONObject("data").getJSONArray("data_list");
				for (int i = 0; i < array.length(); i++) {
					JSONObject row = array.getJSONObject(i);
					HashMap map = new HashMap();
					map.put("nickname", row.getString("nickname"));
					map.put("uid", row.getString("uid"));
					map.put("face", row.getString("face"));
					map.put("bbtype", row.getString("bbtype"));
					map.put("bbbirthday", row.getLong("bbbirthday"));
					map.put("bbgender", row.getInt("bbgender"));
					map.put("city", row.getString("city"));
					map.put("distance", "");
					map.put("isfollow", row.getInt("isfollow"));
					map.put("beblacklist", row.getInt("beblacklist"));
					map.put("authtype", row.getString("authtype"));
					items.add(map);
				}
				runOnUiThread(new AdapterRefreshRunnable(this, reload));
				runOnUiThread(new FuJinLaMaListFooterUpdateRunnable(this, reload));
			} else if (ret.equals("100001")) {
				runOnUiThread(new FuJinLaMaListLoginExpiredToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new FuJinLaMaListMessageToastRefresh(this, msg));
			}
			runOnUiThread(new ListRefreshRunnable(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new FuJinLaMaListRequestTimeoutTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ExceptionRefreshTask(this, e));
		}
		refreshing = false;
		return false;
	}

	// 关注（POST /haoyou/new），成功后把该行标为已关注
	static void followUser(Fu_jin_la_ma_list activity, String uid, int position) {
		try {
			if (!AppUtils.isNetworkAvailable(activity)) {
				activity.runOnUiThread(new FuJinLaMaListNetworkUnavailableToast(activity));
				return;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			JSONObject result = activity.post("http://api.example/haoyou/new", "uid", uid, null);
			if (result == null) {
				activity.runOnUiThread(new FuJinLaMaListNetworkBusyRefresh(activity));
				return;
			}
			String ret = result.getString("ret");
			if (ret.equalsIgnoreCase("0")) {
				activity.runOnUiThread(new MarkFollowedRunnable(activity, position));
			} else if (ret.equals("100001")) {
				activity.runOnUiThread(new FuJinLaMaListLoginTimeoutToast(activity));
				activity.finish();
				activity.startActivity(new Intent(activity, Login.class));
			} else {
				activity.runOnUiThread(new MessageToastRefreshRunnable(activity, result.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new FuJinLaMaListRequestTimeoutToast(activity));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new FuJinLaMaListRequestFailedToast(activity, e));
		}
	}

	// 取消关注（POST /haoyou/cancel）
	static void unfollowUser(Fu_jin_la_ma_list activity, String uid, int position) {
		try {
			if (!AppUtils.isNetworkAvailable(activity)) {
				activity.runOnUiThread(new NetworkUnavailableToastUi(activity));
				return;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			JSONObject result = activity.post("http://api.example/haoyou/cancel", "fuid", uid, null);
			if (result == null) {
				activity.runOnUiThread(new NetworkBusyToastUi(activity));
				return;
			}
			String ret = result.getString("ret");
			if (ret.equalsIgnoreCase("0")) {
				activity.runOnUiThread(new MarkUnfollowedRunnable(activity, position));
			} else if (ret.equals("100001")) {
				activity.runOnUiThread(new LoginTimeoutToastUi(activity));
				activity.finish();
				activity.startActivity(new Intent(activity, Login.class));
			} else {
				activity.runOnUiThread(new StringToastRefresh(activity, result.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new RequestTimeoutToastUi(activity));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new RequestFailedToastUi(activity, e));
		}
	}

	// 拉黑或取消拉黑（POST /user/member/black，act 0 拉黑、1 取消）
	static void blacklistUser(Fu_jin_la_ma_list activity, String uid, int position, int act) {
		try {
			if (!AppUtils.isNetworkAvailable(activity)) {
				activity.runOnUiThread(new OfflineToastRefresh(activity));
				return;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			JSONObject result = activity.post("http://api.example/user/member/black", "fuid", uid, act + "");
			if (result == null) {
				activity.runOnUiThread(new FuJinLaMaListNetworkBusyToast(activity));
				return;
			}
			String ret = result.getString("ret");
			if (ret.equalsIgnoreCase("0")) {
				activity.runOnUiThread(new BlacklistToggleRefresh(activity, position, act));
			} else if (ret.equals("100001")) {
				activity.runOnUiThread(new FuJinLaMaListNotLoginToast(activity));
				activity.finish();
				activity.startActivity(new Intent(activity, Login.class));
			} else {
				activity.runOnUiThread(new FuJinLaMaListMessageToastRunnable(activity, result.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new TimeoutRefreshTask(activity));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new ExceptionToastRefresh(activity, e));
		}
	}

	// 发一个带 uid/fuid（和 act）的表单请求；返回 null 表示回应不是 JSON
	private JSONObject post(String url, String key, String uid, String act) throws Exception {
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost post = new HttpPost(url);
		client.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
		client.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
		List params = new ArrayList();
		params.add(new BasicNameValuePair(key, uid));
		if (act != null)
			params.add(new BasicNameValuePair("act", act));
		params.add(new BasicNameValuePair("os", "android"));
		params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
		params.add(new BasicNameValuePair("client_flag", "sampleapp"));
		post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		HttpResponse response = client.execute(post);
		try {
			return new JSONObject(EntityUtils.toString(response.getEntity()));
		} catch (JSONException e) {
			return null;
		}
	}

	// 收起加载中
	final void refresh() {
		runOnUiThread(new DelayedHideLoading(this));
	}

	// 下拉刷新
	final void reload() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new ShowLoadingTask(this)).start();
		listView.onRefreshComplete();
	}

	// 点"更多"
	final void onRefreshClick() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new FuJinLaMaListHideLoadingTask(this)).start();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		dpMargin = AppUtils.dipToPx(this, 14.0f);
		fromTab = getIntent().getStringExtra("fromTab");
		setContentView(R.layout.fu_jin_la_ma_list);
		backButton = (Button) findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.xListView);
		listView.setonRefreshListener(new FuJinLaMaListRefreshCallback(this));
		listView.setOnScrollListener(new FuJinLaMaListScrollLoadListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new FuJinLaMaListTouchConsumer(this));
		footerView = LayoutInflater.from(this).inflate(R.layout.load_more_footer, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(new FuJinLaMaListRefreshClickListener(this));
		new Thread(new ShowLoadingTask(this)).start();
		Login.setTiledBackground(this, listView);
	}
}
