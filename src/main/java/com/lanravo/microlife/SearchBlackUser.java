/*
 * Shows users found by a keyword search, taken from the "search_content" extra, and lets the user
 * change each one's blacklist state. loadData posts the keyword to the server in pages of 25 and
 * appends one HashMap per user to the shared results list. It then queues adapter and footer
 * updates on the UI thread. changeBlacklist sends a user id and an action, and on success queues a
 * toggle task for that list position. Static bridge methods give the package's runnables and
 * listeners access to these private methods. The first load starts on a new thread from onCreate,
 * and pull-to-refresh goes through refresh().
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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

public class SearchBlackUser extends Activity implements View.OnClickListener {
	SearchBlackUserAdapter adapter;
	private Button backButton;
	PullToRefreshListView listView;
	LinearLayout containerLayout;
	private String keyword;
	View footerView; // listview增加footer
	private Button loadMoreButton; // listview增加button
	private ProgressBar loadMoreProgress; // listview增加progressbar
	Boolean isLoading = false;
	private int textSizePx;
	/**
	 * Static, so it is shared by every instance. Each successful search overwrites it with the
	 * server's data_count.
	 */
	static int totalCount = 0;

	private String tag = "SearchBlackUser";
	/**
	 * Holds raw HashMaps keyed by beblacklist, nickname, uid, face, bbtype and bbbirthday. Rows
	 * are added on the loading thread, and UI refreshes are queued only after the additions.
	 */
	ArrayList results = new ArrayList();

	// 搜素数据
	private Boolean loadData(Boolean reload) {

		// loadData blocks on HTTP I/O and touches views only through runOnUiThread. If the network
		// is unavailable it queues a toast and returns before sending anything.
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new SearchBlackUserLoadNetUnavailableToast(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// Appending starts at the current row count; a reload starts at 0.
		int loadStartIndex = 0;

		if (results != null) {
			loadStartIndex = results.size();
		}
		if (reload) {
			loadStartIndex = 0;
		}
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost request = new HttpPost("http://open.service.example/find/");
		// 设置请求超时为60秒
		client.getParams().setIntParameter("http.socket.timeout", 60 * 1000);
		client.getParams().setIntParameter("http.connection.timeout",
				60 * 1000);
		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("s", this.keyword));
			params.add(new BasicNameValuePair("t", "3"));
			// The page number is loadStartIndex / 25 + 1 using integer division. For example, 0
			// rows gives page 1 and 50 rows gives page 3. With 30 rows it gives page 2 again,
			// which is the page already partly loaded.
			params.add(new BasicNameValuePair("p", (loadStartIndex / 25) + 1
					+ ""));
			params.add(new BasicNameValuePair("ps", "25"));
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// Sends the cookies kept by Login, so the request carries the user's session.
			client.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			String resultString = EntityUtils.toString(entity);

			JSONObject personInfo = null;
			// A body that isn't JSON queues a busy toast and returns, leaving results untouched.
			try {
				personInfo = new JSONObject(resultString);
			} catch (JSONException localJSONException1) {
				runOnUiThread(new SearchBlackUserLoadBusyToast(this));
				return false;
			}
			// If "ret" or "msg" is missing, getString throws; the outer catch then queues the
			// error toast.
			String ret = personInfo.getString("ret");
			String msg = personInfo.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				// totalCount is updated before the list is parsed, so it changes even if data_list
				// later fails to parse.
				totalCount = personInfo.getJSONObject("data").getInt(
						"data_count");

				try {

					// Rows are cleared only after ret is "0", so a failed reload keeps the old
					// rows on screen.
					if (reload) {
						results.clear();
					}
					JSONArray array = personInfo.getJSONObject("data")
							.getJSONArray("data_list");

					// Any missing field throws a JSONException and ends the loop. Rows added
					// before that point stay in results, but no adapter refresh is queued; only
					// the msg toast is.
					for (int i = 0; i < array.length(); i++) {
						JSONObject everyNotice = array.getJSONObject(i);
						String nickname = everyNotice.getString("nickname");
						String uid = everyNotice.getString("uid");
						String face = everyNotice.getString("face");
						String bbtype = everyNotice.getString("bbtype");
						int beblacklist = everyNotice.getInt("beblacklist");
						Long birthday = everyNotice.getLong("bbbirthday");
						HashMap map = new HashMap();
						map.put("beblacklist", beblacklist);
						map.put("nickname", nickname);
						map.put("uid", uid);
						map.put("face", face);
						map.put("bbtype", bbtype);
						map.put("bbbirthday", birthday);
						results.add(map);
					}

					// Both tasks are queued in this order, so the adapter is refreshed before the
					// footer is updated.
					runOnUiThread(new SearchBlackUserAdapterRefresh(this,
							reload));
					runOnUiThread(new SearchBlackUserFooterUpdate(this, reload));
				} catch (JSONException e1) {
					runOnUiThread(new SearchBlackUserMessageToast(this, msg));
				}
			} else if (ret.equals("100001")) {
				runOnUiThread(new SearchBlackUserNotLoggedInToast(this));
				// For ret "100001", it finishes this screen and then opens Login.
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new SearchBlackUserInfoToast(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new SearchBlackUserTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SearchBlackUserErrorToast(this, e));
		}
		// Every path returns false. Outcomes reach the user only through the queued UI tasks.
		return false;

	}

	/**
	 * 回收视图：解除背景回调并递归移除子视图
	 */
	private void recycleView(View view) {
		// Same teardown as in SearchBlack: callbacks are cleared and children removed depth-first.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if ((view instanceof ViewGroup)) {
				ViewGroup localViewGroup = (ViewGroup) view;
				int temp = 0;
				while (temp < localViewGroup.getChildCount()) {
					recycleView(localViewGroup.getChildAt(temp));
					temp++;
				}
				localViewGroup.removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	// 修改用户的黑名单状态
	private void changeBlacklist(String fuid, int position, int action) {

		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new SearchBlackUserNetUnavailableToast(this));
				return;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		DefaultHttpClient client = HttpClientFactory.createClient();
		// This request uses 30-second timeouts, compared with 60 seconds for the search.
		HttpPost request = new HttpPost(
				"http://open.service.example/user/member/black");
		// 设置请求超时为30秒
		client.getParams().setIntParameter("http.socket.timeout", 30 * 1000);
		client.getParams().setIntParameter("http.connection.timeout",
				30 * 1000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("fuid", fuid));
			// The same action value goes to the toggle task together with the position, so the row
			// can be updated without reloading.
			params.add(new BasicNameValuePair("act", action + ""));
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			client.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			String resultString = EntityUtils.toString(entity);

			JSONObject personInfo = null;
			try {
				personInfo = new JSONObject(resultString);
			} catch (JSONException localJSONException1) {
				runOnUiThread(new SearchBlackUserBusyToast(this));
				return;
			}
			String ret = personInfo.getString("ret");
			String msg = personInfo.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new SearchBlackUserBlacklistToggle(this, position, action));
			} else if (ret.equals("100001")) {
				runOnUiThread(new SearchBlackUserLoginExpiredToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new SearchBlackUserPlainToast(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new SearchBlackUserRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SearchBlackUserRequestErrorToast(this, e));
		}
	}

	/**
	 * Lets the package's runnables queue this work through the static refresh(a) bridge.
	 */
	private void postUiTask() {
		runOnUiThread(new SearchBlackUserDelayedHide(this));
	}

	/**
	 * Loading blocks on HTTP, so it runs on a new thread rather than inline.
	 */
	private void startBackgroundTask() {
		new Thread(new SearchBlackUserNextPageLoader(this)).start();
	}

	/**
	 * Static bridges through which the package's runnables and listeners call private methods of a
	 * given instance.
	 */
	static Boolean loadData(SearchBlackUser a, Boolean reload) {
		return a.loadData(reload);
	}

	static void refresh(SearchBlackUser a) {
		a.postUiTask();
	}

	static void onSearchClick(SearchBlackUser a) {
		a.startBackgroundTask();
	}

	static void updateBlacklist(SearchBlackUser a, String fuid, int position, int action) {
		a.changeBlacklist(fuid, position, action);
	}

	/**
	 * onRefreshComplete is called right after the loader thread starts, without waiting for the
	 * data to arrive.
	 */
	protected final void refresh() {
		containerLayout.setVisibility(View.VISIBLE);
		new Thread(new SearchBlackUserRetryLoader(this)).start();

		this.listView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		// Only backButton is given this listener, so any click here finishes the screen.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.lanravo.microlife.AppConfig.className = tag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		textSizePx = AppUtils.dipToPx(this, 18.0F);
		setContentView(R.layout.mn);
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		// If the extra is missing, keyword is null and is still sent as "s".
		keyword = getIntent().getStringExtra("search_content");
		listView = (PullToRefreshListView) findViewById(R.id.chatters_listview);
		listView.setonRefreshListener(new SearchBlackUserCallback(this));
		listView.setOnScrollListener(new SearchBlackUserScrollListener(this));
		containerLayout = (LinearLayout) findViewById(R.id.content_layout);
		containerLayout.setVisibility(View.VISIBLE);
		containerLayout
				.setOnTouchListener(new SearchBlackUserTouchBlocker(this));
		footerView = LayoutInflater.from(this).inflate(R.layout.load_more_view,
				null);
		loadMoreButton = (Button) footerView
				.findViewById(R.id.more_topic_btn_id);
		loadMoreProgress = (ProgressBar) footerView
				.findViewById(R.id.progress_more_id);
		loadMoreButton
				.setOnClickListener(new SearchBlackUserClickListener(this));
		// The first load starts after every listener is attached, so results can arrive only after
		// the list is wired up.
		new Thread(new SearchBlackUserFirstPageLoader(this)).start();

		Login.setTiledBackground(this, listView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.dismiss();
		}
		recycleView(findViewById(R.id.main_layout));
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The shared widget is dismissed on pause as well as on destroy.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		com.lanravo.microlife.AppConfig.className = tag;
		SessionTracker.onActivityResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onActivityStop(this);
	}

}
