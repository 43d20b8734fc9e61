/*
 * Lists the groups a user has joined, fetched 25 per page from a joinlist endpoint. loadBangList
 * makes the blocking HTTP call, parses each group into a HashMap, and posts every list, adapter,
 * footer and error change to the UI thread with runOnUiThread. onCreate, reload, refresh and
 * onNewIntent each start a worker thread, and the receiver registered in onCreate calls refresh. A
 * null fromTab extra marks the screen as standalone: only then does it track sessions and recycle
 * its views. A non-null fromTab makes onKeyDown skip the default Back handling.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiaRuDeMamaBang extends Activity implements OnClickListener {

	private Button backButton;
	PullToRefreshListView listView;
	private LinearLayout topLayout;
	LinearLayout loadingLayout;
	JiaRuListAdapter adapter;

	private JiaRuDeMamaBang$updateUnJoinBang refreshReceiver;
	private String tag = "JiaRuDeMamaBang";
	ArrayList bangList = new ArrayList();
	private String unjoinPath = "/bang/unjoin";
	Boolean loading = false;

	private String userId;

	/**
	 * Blocking, so it must run off the UI thread; every path returns false. A reLoad fetches page
	 * 0 and replaces bangList; otherwise the next page is appended.
	 */
	Boolean loadBangList(Boolean reLoad) {

		try {
			if (!AppUtils.isNetworkAvailable(this)) {

				runOnUiThread(new NetworkUnavailableRetryRunnable(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		int pageno = 1;

		// page index from the number of items already loaded
		int skipPageno = 0;
		if (bangList != null)
			skipPageno = bangList.size();
		// Rounds the loaded count up to a page number: 0 items gives 0, 25 gives 1, and 30 gives
		// 30/25+1 = 2. A reload forces 0 regardless.
		pageno = skipPageno % 25 == 0 ? skipPageno
				/ 25 : skipPageno / 25 + 1;
		if (reLoad)
			pageno = 0;

		DefaultHttpClient httpClient = HttpClientFactory.create();
		String httpUrl = "http://open.momclub.example/bang/joinlist";
		HttpPost httpPost = new HttpPost(httpUrl);
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);

		try {

			List nameValuePairs = new ArrayList();

			nameValuePairs.add(new BasicNameValuePair("uid", userId));
			nameValuePairs.add(new BasicNameValuePair("p", pageno + ""));
			nameValuePairs.add(new BasicNameValuePair("ps",
					25 + ""));
			nameValuePairs.add(new BasicNameValuePair("os", "android"));
			nameValuePairs.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis()
					+ ""));
			nameValuePairs.add(new BasicNameValuePair("client_flag", "momclub"));
			String versionInfo = AppUtils.getVersionName(this);
			if (versionInfo != null)
				nameValuePairs
						.add(new BasicNameValuePair("client_ver", versionInfo));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));

			// The cookie store from Login is set on the client before execute, so the request
			// carries its cookies.
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(httpPost);

			// 响应处理-----------------------
			HttpEntity resEntity = response.getEntity();
			String info = EntityUtils.toString(resEntity);
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(info);
			} catch (JSONException ex) {

				// A body that is not JSON counts as a busy network and ends the load without
				// touching the list.
				runOnUiThread(new NetworkBusyRetryRunnable(this));
				return false;
			}
			// A missing ret or msg key throws JSONException here, which falls through to the
			// generic catch and the error-refresh runnable.
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				// bangCount is static, so the total row count from the last response is shared by
				// all instances.
				bangCount = jsonObject.getJSONObject("data").getInt("row_count");
				try {
					JSONArray array = jsonObject.getJSONObject("data")
							.getJSONArray("bang_list");

					ArrayList page = new ArrayList();

					for (int i = 0; i < array.length(); i++) {
						jsonObject = array.getJSONObject(i);

						String bid = jsonObject.getString("bid");
						String type = jsonObject.getString("type");
						String title = jsonObject.getString("title");
						String bangicon = jsonObject.getString("bpic");
						String members = jsonObject.getString("members");
						String btopics = jsonObject.getString("btopics");
						String lastpost = jsonObject.getString("lastpost");

						String title2 = "";
						if (lastpost != null && lastpost.length() > 0) {
							// The preview text is the fifth &-separated piece, taken after
							// "topic=": "a&b&c&d&topic=Hi" gives "Hi". Without "topic=", indexOf
							// returns -1 and the substring starts at index 5.
							String temp[] = lastpost.split("&");
							if (temp.length > 4 && temp[4] != null)
								title2 = temp[4].substring(
										temp[4].indexOf("topic=") + 6,
										temp[4].length());
						}
						title2 = TextFormatter.format(title2);

						// The formatted text becomes a Spanned, with inline images resolved
						// through imageGetter.
						Spanned span = Html.fromHtml(title2, imageGetter, null);

						HashMap item = new HashMap();

						item.put("title", title);
						item.put("bid", bid);
						item.put("members", members);
						item.put("btopics", btopics);
						item.put("lastpost", lastpost);
						
						item.put("fromTab", fromTab);
						item.put("bpic", bangicon);
						item.put("subject", span);

						page.add(item);

					}

					// The list shown changes on the UI thread only; a reload clears it only after the
					// response parsed, so a failed reload keeps the old list.
					runOnUiThread(() -> {
						if (reLoad)
							bangList.clear();
						bangList.addAll(page);
					});
					// runOnUiThread calls from this worker thread are queued in order, so the
					// adapter runnable and then the footer runnable run after the list change
					// above.
					runOnUiThread(new JiaRuDeMamaBangUpdateAdapterRunnable(this, reLoad));

					runOnUiThread(new FooterVisibilityRunnable(this, reLoad));

				} catch (JSONException ex) {

					ex.printStackTrace();
				}
			} else if (ret.equals("100001")) {
				// For ret 100001, a toast is queued, then this activity finishes and Login is
				// started from the worker thread.
				runOnUiThread(new JiaRuDeMamaBangNotLoggedInToastRunnable(this));
				finish();

				Intent intent = new Intent(JiaRuDeMamaBang.this, Login.class);
				startActivity(intent);
				return false;
			} else {
				// Any other ret passes the server's msg to a UI-thread runnable.
				runOnUiThread(new ShowMessageRefreshRunnable(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutRetryRunnable(this));

		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new ShowErrorRefreshRunnable(this, e));
		}
		return false;
	}

	private void recycleView(View v) {
		/**
		 * clean memory
		 */
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					recycleView(((ViewGroup) v).getChildAt(i));
				}
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	void notifyChange() {
		runOnUiThread(new HideLoadingDelayTask(this));
	}

	/**
	 * The loading overlay is shown on the calling thread before the worker starts, so reload must
	 * be called on the UI thread.
	 */
	void reload() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new JiaRuReloadTask(this)).start();
	}

	private Html.ImageGetter imageGetter = new HtmlImageGetter(this);

	public final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new JiaRuDeMamaBangReloadRunnable(this)).start();
		
		// onRefreshComplete runs right after the thread starts, so the pull-to-refresh header
		// closes without waiting for the data.
		listView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}
	}

	static int bangCount = 0;
	int padding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;

		// 18dp converted to pixels for this screen's density.
		padding = AppUtils.dip2px(this, 18F);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jia_ru_de_mama_bang);
		listView = (PullToRefreshListView) findViewById(R.id.mama_bang_list);
		backButton = (Button) findViewById(R.id.mybang_backbutton);
		Intent intent = getIntent();
		userId = intent.getStringExtra("uid");

		topLayout = (LinearLayout) findViewById(R.id.jrdmb_topbarLayout);

		backButton.setOnClickListener(this);

		fromTab = getIntent().getStringExtra("fromTab");

		loadingLayout = (LinearLayout) findViewById(R.id.layout_bang_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new JiaRuDeMamaBangNoopTouchListener(this));
		listView.setonRefreshListener(new RetryCallback(this));

		listView.setOnScrollListener(new JiaRuScrollListener(this));

		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// Inflated with no parent, so the root's layout params from the XML are not applied until
		// the ListView adds it.
		footerView = layoutInflater.inflate(R.layout.load_more_footerview_layout, null);

		loadMoreButton = (Button) footerView
				.findViewById(R.id.listview_load_more_data_btn);
		loadMoreProgress = (ProgressBar) footerView
				.findViewById(R.id.listview_load_more_data_progress);
		loadMoreButton.setOnClickListener(new JoinedBangLoadMoreClickListener(this));

		// The footer is added before the first load thread starts, since older ListView versions
		// accept footers only before setAdapter.
		listView.addFooterView(footerView);

		new Thread(new ReloadRunnableAlt(this)).start();
		
		IntentFilter intentFilter = new IntentFilter(
				"Refresh_my_bang_action");
		refreshReceiver = new JiaRuDeMamaBang$updateUnJoinBang(this);
		// The receiver registered here is unregistered in onDestroy. The two must stay paired, or
		// Android reports a leaked receiver.
		registerReceiver(refreshReceiver, intentFilter);

		Login.setTiledBackground(this, topLayout);

	}

	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;

	View footerView;

	
	protected void onDestroy() {
		super.onDestroy();

		unregisterReceiver(refreshReceiver);

		if (fromTab == null) {
			recycleView(findViewById(R.id.mybang_home_layout));
			System.gc();
		}
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.update();
		}

	}

	private String fromTab;

	@Override
	public boolean onKeyDown(int i, KeyEvent keyEvent) {
		// the back key is swallowed when shown inside a tab
		if (fromTab != null) {
			// Returning false skips super.onKeyDown, so this activity does not finish itself on
			// Back.
			if (i == KeyEvent.KEYCODE_BACK) {
				return false;
			}
		}
		return super.onKeyDown(i, keyEvent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent is not called, so getIntent and fromTab keep their values from the first
		// launch; the list is reloaded on a new thread.
		runOnUiThread(new JiaRuDeMamaBangShowProgressRunnable(this));
		new Thread(new ReloadRunnableAltTwo(this)).start();

	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.update();
		}
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = tag;

		// Session start and end are both skipped in the tab-hosted case, which keeps them paired.
		if (fromTab == null) {
			SessionTracker.startSession(this);
		}

	}

	protected void onStop() {
		super.onStop();
		if (fromTab == null) {
			SessionTracker.endSession(this);
		}
	}
}
