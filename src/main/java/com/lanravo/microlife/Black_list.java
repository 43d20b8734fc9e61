/*
 * Lists the users the signed-in member has blacklisted, 25 per page, in a pull-to-refresh list.
 * Worker threads call requestBlackList, which posts the page request with the login cookies and
 * builds a page of HashMaps off the UI thread. It then replaces or extends members on the UI
 * thread before queuing the adapter refresh and the footer update. requestBlack sends a single
 * blacklist change for one user id and runs LoadResetTask when the server accepts it. Loads start
 * on new threads from loadMore, refresh and onCreate, while loadingLayout is shown as an overlay.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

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
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Black_list extends Activity implements View.OnClickListener {
	private Button backButton;
	private EditText searchBox;
	View footerView;
	PullToRefreshListView listView;
	BlackListAdapter adapter;
	private Button loadMoreButton;
	private String tag = "Black_list";
	private RelativeLayout rootLayout;

	/**
	 * Changed only inside the runnable that requestBlackList posts to the UI thread; its size sets
	 * the next page number.
	 */
	ArrayList members = new ArrayList(); // Entries of all loaded pages
	Boolean isLoading = false;
	LinearLayout loadingLayout;

	/**
	 * Blocking, so it must be called from a worker thread. Every path returns false, and results
	 * arrive through the tasks posted to the UI thread.
	 */
	Boolean requestBlackList(Boolean isReload) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new BlackListFetchNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		// With 25 members loaded, the request asks for p = 25 / 25 + 1 = 2; a reload asks for page
		// 1 however many are loaded.
		int begin = 0;
		if (members != null) {
			begin = members.size();
		}
		if (isReload) {
			begin = 0;
		}
		DefaultHttpClient client = null;
		client = HttpClientFactory.getHttpClient();
		HttpPost post = new HttpPost("http://open.app.example/user/member/blacklist");
		// Socket and connect timeouts are 30 seconds each.
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);

		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("p", new StringBuilder(String.valueOf(begin / 25 + 1)).toString()));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString()));
			params.add(new BasicNameValuePair("client_flag", "mobileapp"));
			String client_ver = AppUtils.getClientVersion(Black_list.this);
			if (client_ver != null) {
				params.add(new BasicNameValuePair("client_ver", client_ver));
			}

			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse response;

			response = client.execute(post);
			String responseString = EntityUtils.toString(response.getEntity());
			JSONObject obj = null;
			try {
				obj = new JSONObject(responseString);
			} catch (JSONException e) {
				runOnUiThread(new BlackListFetchNetworkBusyToast(this));
				return false;
			}
			String ret = obj.getString("ret");
			String msg = obj.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				JSONObject dataObj = obj.getJSONObject("data");
				// The server's total is kept in the static totalCount, shared by every Black_list
				// instance.
				totalCount = dataObj.getInt("data_count");

				try {
					// Copied into final locals so the anonymous Runnable can capture them; rows
					// are built here on the worker thread and only merged on the UI thread.
					final boolean clearFirst = isReload;
					final ArrayList pageItems = new ArrayList();
					JSONArray arr = dataObj.getJSONArray("data_list");

					for (int i = 0; i < arr.length(); i++) {
						JSONObject rowObj = arr.getJSONObject(i);
						String nickname = rowObj.getString("nickname");
						String uid = rowObj.getString("uid");
						String face = rowObj.getString("face");
						String bbtype = rowObj.getString("bbtype");
						Long bbbirthday = rowObj.getLong("bbbirthday");

						HashMap item = new HashMap();
						item.put("nickname", nickname);
						item.put("uid", uid);
						item.put("face", face);
						item.put("bbtype", bbtype);
						item.put("bbbirthday", bbbirthday);
						pageItems.add(item);
					}

					// Runnables posted with runOnUiThread from one thread run in order, so this
					// members update comes before AdapterRefreshTask and FooterToggleTask.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (clearFirst) {
								members.clear();
							}
							members.addAll(pageItems);
						}
					});

					AdapterRefreshTask r = new AdapterRefreshTask(this, isReload);
					runOnUiThread(r);

					FooterToggleTask r1 = new FooterToggleTask(this, isReload);
					runOnUiThread(r1);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (ret.equals("100001")) {
				// 没有登录
				BlackListFetchNotLoggedInToast r = new BlackListFetchNotLoggedInToast(this);
				runOnUiThread(r);
				finish();
				Intent i = new Intent(Black_list.this, Login.class);
				startActivity(i);
			} else {
				BlackListFetchMessageToastReloadTask r5 = new BlackListFetchMessageToastReloadTask(this, msg);
				runOnUiThread(r5);
			}
			// Posted after every parsed response, including the not-logged-in and error-message
			// branches, but not after an exception.
			Runnable r5 = new BlackListReloadTask(this);
			runOnUiThread(r5);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new BlackListFetchRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			ExceptionToastReloadTask r2 = new ExceptionToastReloadTask(this, e);
			runOnUiThread(r2);
		}

		return false;
	}

	/**
	 * Recursively clears background drawable callbacks and empties every ViewGroup, children
	 * first; an exception ends the walk silently.
	 */
	private void releaseViews(View v) {
		Drawable d = v.getBackground();
		if (d != null)
			d.setCallback(null);
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					this.releaseViews(vg.getChildAt(i));
				}
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Blocking; sends fuid with act 1. On ret 0, LoadResetTask runs directly on this calling
	 * thread instead of being posted to the UI thread.
	 */
	void requestBlack(String fuid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new BlackListUpdateNetworkUnavailableToast(this));
				return;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient client = null;
		client = HttpClientFactory.getHttpClient();
		HttpPost post = new HttpPost("http://open.app.example/user/member/black");
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);

		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("fuid", fuid));
			params.add(new BasicNameValuePair("act", "1"));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString()));
			params.add(new BasicNameValuePair("client_flag", "mobileapp"));
			String client_ver = AppUtils.getClientVersion(Black_list.this);
			if (client_ver != null) {
				params.add(new BasicNameValuePair("client_ver", client_ver));
			}

			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse response = client.execute(post);
			String responseString = EntityUtils.toString(response.getEntity());
			JSONObject obj = null;
			try {
				obj = new JSONObject(responseString);
			} catch (JSONException e) {
				runOnUiThread(new BlackListUpdateNetworkBusyToast(this));
				return;
			}
			String ret = obj.getString("ret");
			String msg = obj.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				new LoadResetTask(this).run();
			} else if (ret.equals("100001")) {
				// 没有登录
				runOnUiThread(new BlackListUpdateNotLoggedInToast(this));
				finish();
				Intent i = new Intent(Black_list.this, Login.class);
				startActivity(i);
			} else {
				runOnUiThread(new BlackListUpdateMessageToastReloadTask(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new BlackListUpdateRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new BlackListExceptionToastReloadTask(this, e));
		}
	}

	/**
	 * Static entry point that only calls requestBlack, so the network work happens on the caller's
	 * thread.
	 */
	static void loadItem(Black_list a, String fuid) {
		a.requestBlack(fuid);
	}

	void finishLoading() {
		runOnUiThread(new BlackListDelayedHideTask(this));
	}

	/**
	 * Shows the overlay, then runs LoadIdleTask on a new thread.
	 */
	void loadMore() {
		loadingLayout.setVisibility(View.VISIBLE);
		Thread t = new Thread(new LoadIdleTask(this));
		t.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		this.releaseViews(findViewById(R.id.parent_container));
		System.gc();

	}

	/**
	 * Static, so it outlives the activity and keeps the count from the last successful fetch.
	 */
	static int totalCount = 0;

	/**
	 * Also called by the broadcast receiver; onRefreshComplete runs right after the thread starts
	 * and does not wait for the load.
	 */
	protected final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);

		Thread t = new Thread(new LoadFirstPageTask(this));
		t.start();
		listView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == searchBox) {
			Intent intent = new Intent(Black_list.this, SearchBlack.class);
			startActivity(intent);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = tag;
		// Feature id 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
		requestWindowFeature(1);
		setContentView(R.layout.black_list);

		backButton = (Button) findViewById(R.id.black_backbtn);
		searchBox = (EditText) findViewById(R.id.searchBlack_Box);
		searchBox.setOnClickListener(this);
		rootLayout = (RelativeLayout) findViewById(R.id.parent_container);

		listView = (PullToRefreshListView) findViewById(R.id.black_listView);

		backButton.setOnClickListener(this);

		listView.setonRefreshListener(new BlackListCallback(this));
		listView.setOnScrollListener(new BlackListScrollLoadListener(this));

		loadingLayout = (LinearLayout) findViewById(R.id.water_parent_loading_layout);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new BlackListTouchConsumer(this));

		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with no parent and not added to listView in this method; loadMoreButton's
		// listener is set here for later use.
		footerView = inflater.inflate(R.layout.load_more_button_layout, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.load_more_button);
		loadMoreButton.setOnClickListener(new BlackListRetryClickListener(this));

		// The first page loads on a worker thread while the overlay is visible.
		Thread t = new Thread(new BlackListLoadPageTask(this));
		t.start();

		Login.setTiledBackground(this, rootLayout);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Also releases MainTab's shared image loader on every pause.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.release();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppConfig.className = tag;
		SessionTracker.start(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.stop(this);
	}

}
