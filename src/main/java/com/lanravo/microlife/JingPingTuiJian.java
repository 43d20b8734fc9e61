/*
 * Shows a list of recommended apps read from a boutique endpoint. loadProductList makes the
 * blocking HTTP call on a worker thread and turns each entry into a HashMap of appid, name, icon,
 * description and downurl. It sends each page to the JingPingResultHandler created in onCreate,
 * while errors and server messages become UI-thread tasks. onCreate, refresh and onNewIntent each
 * start a worker thread. The lifecycle hooks report to MobclickAgent and SessionTracker and update
 * MainTab.sharedWidgetB when it is set.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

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

/**
 * Boutique app list, loaded 25 per page on a worker thread and handed to JingPingResultHandler for
 * the UI.
 */
public class JingPingTuiJian extends Activity implements OnClickListener {

	private Button backButton;
	ListView listView;
	private LinearLayout topLayout;
	LinearLayout loadingLayout;
	JingPingListAdapter adapter;

	/**
	 * Created in onCreate before the first load thread starts; loadProductList sends every
	 * successfully parsed page to it.
	 */
	private JingPingResultHandler handler;

	private String tag = "JingPingTuiJian";
	ArrayList items = new ArrayList();

	Boolean loading = false;

	/**
	 * Every path returns false. This method reads items only for its size and never changes it;
	 * list changes go through handler.
	 */
	Boolean loadProductList(Boolean reLoad) {

		try {
			if (!AppUtils.isNetworkAvailable(this)) {

				runOnUiThread(new JingPingTuiJianNetworkUnavailableToastTask(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		int pageno = 1;

		// page index from the number of items already loaded
		int skipPageno = 0;
		if (items != null)
			skipPageno = items.size();
		// Turns the loaded count into a page number, rounding up: 0 items gives 0, 50 gives 2, and
		// 60 gives 60/25+1 = 3. A reload asks for page 0.
		pageno = skipPageno % 25 == 0 ? skipPageno / 25
				: skipPageno / 25 + 1;
		if (reLoad)
			pageno = 0;

		DefaultHttpClient httpClient = HttpClientFactory.create();
		String httpUrl = "http://open.momclub.example/common/app/boutique";
		HttpPost httpPost = new HttpPost(httpUrl);
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);

		try {

			List nameValuePairs = new ArrayList();

			// Unlike the joined-list request, no uid is sent; the server gets only paging and
			// client fields.
			nameValuePairs.add(new BasicNameValuePair("ostype", "android"));
			
			nameValuePairs.add(new BasicNameValuePair("p", pageno + ""));
			nameValuePairs.add(new BasicNameValuePair("ps", 25 + ""));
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

				// A non-JSON body is reported as a busy network, and nothing is sent to handler.
				runOnUiThread(new JingPingTuiJianNetworkBusyToastTask(this));
				return false;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				// productCount is static, so the last data_count is shared by all instances.
				productCount = jsonObject.getJSONObject("data").getInt("data_count");
				try {
					JSONArray array = jsonObject.getJSONObject("data")
							.getJSONArray("data_list");

					ArrayList productList = new ArrayList();
					for (int i = 0; i < array.length(); i++) {
						jsonObject = array.getJSONObject(i);
						
						String appId = jsonObject.getString("appid");
						String pname = jsonObject.getString("name");
						String icon = jsonObject.getString("icon");
						String description = jsonObject.getString("description");
						String downurl = jsonObject.getString("downurl");
						
						HashMap item = new HashMap();

						item.put("appid", appId);
						item.put("name", pname);
						item.put("icon", icon);
						item.put("description", description);
						item.put("downurl", downurl);

						productList.add(item);

					}
					// what is 1 for a reload and 0 for an append, and obj is the parsed page,
					// which may be empty.
					handler.obtainMessage(reLoad ? 1 : 0, productList).sendToTarget();
					notifyAdapter();

				} catch (JSONException ex) {

					// A JSONException from data or from any entry drops the whole page: nothing
					// reaches handler and notifyAdapter is not called.
					ex.printStackTrace();
				}
			} else if (ret.equals("100001")) {
				// For ret 100001, a toast is queued, then this activity finishes and Login is
				// started.
				runOnUiThread(new JingPingTuiJianNotLoggedInToastTask(this));
				finish();

				Intent intent = new Intent(JingPingTuiJian.this, Login.class);
				startActivity(intent);
				return false;
			} else {
				// Any other ret passes msg to a UI-thread task.
				runOnUiThread(new ToastThenRefreshTask(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new JingPingTuiJianTimeoutToastTask(this));

		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new JingPingTuiJianErrorToastTask(this, e));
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

	/**
	 * Posts the hide-progress task through runOnUiThread, so it can be called from the worker
	 * thread.
	 */
	final void notifyAdapter() {
		runOnUiThread(new HideJingPingProgressDelayTask(this));
	}

	/**
	 * Must be called on the UI thread because it changes loadingLayout before starting the worker.
	 */
	public final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new JingPingRefreshTask(this)).start();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}
	}

	static int productCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jing_ping_tui_jian);
		// handler is assigned before the load thread is started at the end of onCreate, so the
		// first load finds it set.
		handler = new JingPingResultHandler(this);
		listView = (ListView) findViewById(R.id.mama_bang_list);
		backButton = (Button) findViewById(R.id.mybang_backbutton);
		topLayout = (LinearLayout) findViewById(R.id.jrdmb_topbarLayout);

		backButton.setOnClickListener(this);

		loadingLayout = (LinearLayout) findViewById(R.id.layout_bang_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		
		loadingLayout.setOnTouchListener(new ConsumeTouchListener(this));

		listView.setOnScrollListener(new JingPingScrollListener(this));

		/**
		 * 启动新线程初始化listView的数据内容。
		 */
		new Thread(new JingPingReloadTask(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		recycleView(findViewById(R.id.share_user_topbarLayout));
		System.gc();

		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.update();
		}
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent is not called; the progress is shown and the list is reloaded on a new thread.
		runOnUiThread(new JingPingTuiJianShowProgressTask(this));
		new Thread(new JingPingRetryTask(this)).start();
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
		// This session start pairs with endSession in onStop.
		SessionTracker.startSession(this);

	}

	protected void onStop() {
		super.onStop();
		SessionTracker.endSession(this);
	}

}
