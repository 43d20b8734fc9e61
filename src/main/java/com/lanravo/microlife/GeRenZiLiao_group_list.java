package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravo.adapter.GroupItemListAdapter;
import com.lanravo.model.GroupItem;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 某用户加入的群列表（从个人资料页进入，extra uid）。
 */
public class GeRenZiLiao_group_list extends Activity implements View.OnClickListener {

	private String logTag = "GeRenZiLiao_group_list";
	String uid;
	ArrayList groups = new ArrayList();
	GroupItemListAdapter adapter;
	PullToRefreshListView listView;
	View footerView;
	private Button loadMoreButton;
	private Button closeButton;
	LinearLayout loadingLayout;
	boolean loading = true;
	private int page = 1;

	// 取第 page 页的群；refresh 为 true 时从第一页重新取
	final Boolean loadGroups(String userId, Boolean refresh) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableRunnable(this));
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (refresh) {
			page = 1;
		} else {
			page++;
		}
		String path = "http://api.group.example/user/groups?uid=" + Uri.encode(userId) + "&p=" + page
				+ "&ps=20&os=android&timestamp=" + System.currentTimeMillis();
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpGet get = new HttpGet(path);
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(get);
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException e) {
				if (!refresh) {
					page--;
				}
				runOnUiThread(new NetworkBusyRunnable(this));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				ArrayList items = new ArrayList();
				JSONArray array = json.getJSONObject("data").getJSONArray("groups");
				for (int i = 0; i < array.length(); i++) {
					JSONObject jo = array.getJSONObject(i);
					GroupItem group = new GroupItem(jo.getString("gid"), jo.getString("title"),
							jo.getString("members"), jo.getString("icon"), "", jo.getString("introduction"), "",
							jo.getString("level"), "", jo.getJSONObject("moderator").getString("uid"));
					group.setVisible(jo.getString("visible"));
					items.add(group);
				}
				runOnUiThread(new ListUpdateRunnable(this, refresh, items));
			} else if (ret.equals("100001")) {
				runOnUiThread(new GeRenZiLiaoGroupListNotLoggedInToastTask(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ToastRefreshTask(this, msg));
			}
			runOnUiThread(new GeRenZiLiaoGroupListHideLoadingTask(this));
		} catch (ConnectTimeoutException e) {
			if (!refresh) {
				page--;
			}
			e.printStackTrace();
			runOnUiThread(new TimeoutRunnable(this));
		} catch (Exception e) {
			if (!refresh) {
				page--;
			}
			e.printStackTrace();
			runOnUiThread(new ErrorToastRunnable(this, e));
		}
		return false;
	}

	// 收起加载中
	final void hideLoading() {
		runOnUiThread(new DelayedRunnable(this));
	}

	// 点"更多"
	final void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new HideLoadingRunnable(this)).start();
	}

	// 下拉刷新
	final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new GroupRefreshTask(this)).start();
		listView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ge_ren_zi_liao_group_list);
		uid = getIntent().getStringExtra("uid");
		closeButton = (Button) findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this);
		TextView titleText = (TextView) findViewById(R.id.titlebar_text);
		titleText.setText("全部群");
		listView = (PullToRefreshListView) findViewById(R.id.user_grouplist);
		listView.setonRefreshListener(new RefreshCallback(this));
		listView.setOnScrollListener(new GeRenZiLiaoGroupScrollLoadListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new TouchConsumer(this));
		footerView = LayoutInflater.from(this).inflate(R.layout.load_more_footer, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(new RetryClickListener(this));
		new Thread(new ShowLoadingRunnable(this)).start();
		Login.setTiledBackground(this, listView);
	}
}
