/*
 * Fetches the child tags of a parent id and lays them out in a scrolling container. onCreate
 * configures the container, reads pid and the title from the intent, shows the loading overlay and
 * starts a worker thread. loadTags does the blocking request on that thread and hands UI work back
 * through runOnUiThread tasks. The reply's ret code decides whether the grid is built, the user is
 * sent to Login, or the server message is shown.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dir_more extends Activity implements View.OnClickListener {
	LinearLayout loadingLayout;
	private TextView titleView;
	private Button backButton;
	private String tag = "Dir_more";
	LinearLayout listContainer;
	ArrayList tagItems = new ArrayList();
	ArrayList tagMaps = new ArrayList();
	private ElasticScrollView scrollView;
	/**
	 * Overwritten by the intent extra in onCreate; if that extra is absent it becomes null.
	 */
	String pid = "";
	String fromName = "";

	/**
	 * Runs on a worker thread. parentId is concatenated into the query string as is, so a null id
	 * becomes the text "null". The request is a POST with no body, and every path returns false.
	 */
	final Boolean loadTags(String parentId) {
		try {
			if (false) {
				throw (SocketException) null;
			}
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new DirMoreNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		String url = "http://api.babyhub.example/knowledge/common/tag?pid="
				+ parentId;
		DefaultHttpClient httpClient = HttpClientFactory.createClient();
		HttpPost httpPost = new HttpPost(url);
		httpClient.getParams().setIntParameter("http.socket.timeout",
				60000);
		httpClient.getParams().setIntParameter(
				"http.connection.timeout", 60000);
		try {
			// Sends Login's cookies so the server sees the session; a "100001" reply means not
			// logged in.
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient
					.execute(httpPost);
			String responseString = EntityUtils.toString(response
					.getEntity());
			JSONObject json = null;
			try {
				json = new JSONObject(responseString);
			} catch (JSONException e) {
				runOnUiThread(new DirMoreNetworkBusyToast(this));
				return false;
			}

			// A missing ret or msg throws JSONException here, which falls to the generic Exception
			// handler below.
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				// 解析返回的json数据
				try {
					JSONArray tagArray = json
							.getJSONArray("data");
					HashMap tagMap;
					// 10 dp converted to pixels for the current density, e.g. 20 px at density
					// 2.0.
					int margin = AppUtils.dipToPx(this, 10.0F);
					// runOnUiThread from a worker queues tasks in order, so this task runs before
					// AddGridViewTask.
					this.runOnUiThread(new AddMarginedItemTask(this, margin));
					
					ArrayList<HashMap> mapslist = new ArrayList<HashMap>();
					// Each tag becomes a map with keys tagid and name; an empty data array still
					// posts AddGridViewTask with an empty list.
					for (int j = 0; j < tagArray.length(); j++) {
						JSONObject item = tagArray
								.getJSONObject(j);
						String tagId = item.getString("tagid");
						String name = item.getString("name");
						tagMap = new HashMap();
						tagMap.put("tagid", tagId);
						tagMap.put("name", name);
						mapslist.add(tagMap);
					}
					runOnUiThread(new AddGridViewTask(this, mapslist));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				if (ret.equals("100001")) {
					runOnUiThread(new DirMoreNotLoggedInToast(this));// 未登录处理
					// finish comes before Login starts, so Back does not return to this screen.
					finish();
					startActivity(new Intent(this, Login.class));
				} else {
					runOnUiThread(new ShowToastTask(this, msg));
				}

			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new DirMoreTimeoutRunnable(this));// 连接超时
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new DirMoreErrorRunnable(this, e));// 其他异常
		}
		return false;
	}

	static void hideLoading(Dir_more dirMore) {
		dirMore.runOnUiThread(new DirMoreDelayedHideScheduler(dirMore));
	}

	@Override
	public void onClick(View view) {
		if (view == this.backButton)
			finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(1);//去掉标题栏(让Activity不显示标题栏)
		AppConfig.className = this.tag;

		this.setContentView(R.layout.dir_more);
		Login.setTiledBackground(this, findViewById(R.id.bottom));
		this.backButton = ((Button) findViewById(R.id.title_back));
		this.backButton.setOnClickListener(this);
		this.titleView = (TextView) findViewById(R.id.title);
		this.scrollView = (ElasticScrollView) findViewById(R.id.scrollView);
		this.listContainer = (LinearLayout) this.scrollView
				.findViewById(R.id.listContainer);
		int margin = AppUtils.dipToPx(this, 10.0F);
		// -1 for both sizes is MATCH_PARENT; margins are 10 dp on the left, right and bottom, none
		// on top.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				-1, -1);
		layoutParams.setMargins(margin, 0, margin, margin);
		this.listContainer.setLayoutParams(layoutParams);
		// Orientation 1 is LinearLayout.VERTICAL, so tag rows stack downward.
		this.listContainer.setOrientation(1);
		this.loadingLayout = ((LinearLayout) findViewById(R.id.loading_layout));
		this.loadingLayout.setOnTouchListener(new DirMoreNoTouchListener(this));

		if (this.getIntent() != null) {
			this.pid = this.getIntent().getStringExtra("pid");
			this.fromName = this.getIntent().getStringExtra("from_name");
			this.titleView.setText(this.fromName);
		}

		loadingLayout.setVisibility(View.VISIBLE);
		// The overlay is shown before loading starts; DirMoreRefreshTask runs off the UI thread.
		new Thread(new DirMoreRefreshTask(this)).start();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();

		// Reassigned on each resume because other screens write the same static.
		AppConfig.className = this.tag;

		com.elrora.statistics.SessionTracker.onResume(this);
	}

	protected void onStop() {
		super.onStop();
		com.elrora.statistics.SessionTracker.onStop(this);
	}
}
