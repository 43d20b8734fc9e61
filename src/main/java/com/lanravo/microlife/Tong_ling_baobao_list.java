/*
 * Shows a paged list of same-age baby users fetched from a remote endpoint, with pull-to-refresh,
 * a load-more footer, and follow, unfollow and blacklist actions per row. The network methods make
 * blocking HTTP POSTs with the login cookie store. They hand every visible change back through
 * runOnUiThread or through the ResultHandler, which receives each parsed page. A Baidu
 * LocationClient started in onCreate and stopped in onDestroy feeds the location field, which is
 * used to label each user's distance. The fromTab field decides whether session tracking and view
 * recycling happen.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class Tong_ling_baobao_list extends Activity implements View.OnClickListener {

	/**
	 * Also written to CrashHandler.className in onCreate and again in onResume, so that value
	 * follows whichever screen was last created or resumed.
	 */
	private String tag = "Tong_ling_baobao_list";

	private Button backButton;

	private TextView titleView;

	private RelativeLayout rootLayout;

	PullToRefreshListView pullRefreshList;
	// 对应pullRefreshList
	ArrayList dataList = new ArrayList();

	TongLingBaoBaoListAdapter listAdapter;

	Boolean loading = false;

	/**
	 * Receives each parsed page as a message whose what is 1 for a refresh and 0 for an appended
	 * page.
	 */
	private ResultHandler handler;

	/**
	 * While this is null, every row built by fetchData gets the "无法获取距离" label instead of a
	 * distance.
	 */
	BDLocation location;
	public LocationClient locationClient = null;
	/**
	 * Registered with locationClient in onCreate and unregistered in onDestroy before the client
	 * is stopped.
	 */
	public TongLingBaobaoListLocationReceiver locationListener = new TongLingBaobaoListLocationReceiver(Tong_ling_baobao_list.this);

	/**
	 * 加载更多按钮的视图
	 */
	View footerView;
	/**
	 * 加载更多按钮
	 */
	private Button loadMoreButton;
	LinearLayout loadingLayout;

	/**
	 * Null means the screen runs on its own: only then are sessions tracked and views recycled.
	 * The value is also copied into every row map.
	 */
	String fromTab;

	/**
	 * Static, so every instance shares it. Each successful fetch overwrites it with
	 * data.data_count.
	 */
	static int totalCount = 0;

	/**
	 * Shows the loading overlay and starts the worker on a new thread. The pull-to-refresh header
	 * is closed at once, not when the data arrives.
	 */
	protected final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new TongLingBaobaoListShowLoadingRunnable(this)).start();
		pullRefreshList.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tongling_baobao_list);

		handler = new ResultHandler(this);

		titleView = ((TextView) findViewById(R.id.info_title));
		backButton = ((Button) findViewById(R.id.backbutton));
		rootLayout = ((RelativeLayout) findViewById(R.id.rootLayout));
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.userlist);

		titleView.setText("同龄宝宝");

		backButton.setOnClickListener(this);
		pullRefreshList
				.setonRefreshListener(new DetailsLoadCallback(this));
		pullRefreshList.setOnScrollListener(new TongLingBaobaoListLoadMoreScrollListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout
				.setOnTouchListener(new TongLingBaobaoListConsumeTouchListener(this));

		// Inflated with no parent. Its loadMoreButton is wired here, but this method never adds
		// the footer to the list.
		footerView = LayoutInflater.from(this)
				.inflate(R.layout.button_grey, null);
		loadMoreButton = (Button) footerView
				.findViewById(R.id.loadMoreButton);
		loadMoreButton
				.setOnClickListener(new ListRefreshClickListener(this));
		Login.setTiledBackground(this, rootLayout);

		// 定位
		Context context = getApplicationContext();
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(locationListener); // 注册通知
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("gcj02");
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setScanSpan(300);
		option.disableCache(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The listener is unregistered before the client is stopped, so no location callback
		// reaches a destroyed activity.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		// Recycling happens only when fromTab is null, the same condition that gates
		// SessionTracker in onResume and onStop.
		if (fromTab == null) {
			recycleViews(findViewById(R.id.rootLayout));
			System.gc();
		}
	}

	/**
	 * Walks the tree depth-first. It clears each background drawable's callback so the drawable no
	 * longer refers to its view, then empties each group. Any exception thrown during the walk is
	 * swallowed.
	 */
	private void recycleViews(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				// Children are visited before removeAllViews, because removing them first would
				// leave nothing to recurse into.
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Dismissed on pause so the shared MainTab widget does not stay up over another screen.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = tag;
		if (fromTab == null) {
			SessionTracker.startSession(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (fromTab == null) {
			SessionTracker.endSession(this);
		}
	}

	/**
	 * Always returns false. Results reach the list only through handler messages and runOnUiThread
	 * tasks. If the network check throws SocketException, the trace is printed and the request
	 * goes ahead anyway.
	 */
	Boolean fetchData(Boolean isRefresh) {

		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new TongLingBaobaoListNetworkUnavailableToastTask(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		// The page number is derived from the row count. With 50 rows and num 25, p = 50/25+1 = 3.
		// With 30 rows, p = 30/25+1 = 2, so a short page is requested again. A refresh always
		// sends p = 1.
		int page_start = 0;
		if (dataList != null) {
			page_start = dataList.size();
		}
		if (isRefresh) {
			page_start = 0;
		}

		int num = 25;
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost("http://open.mombox.example/user/member/sameage");
		// Both the read and connect timeouts are 60000 ms here, longer than the 30000 and 10000 ms
		// used by the row actions.
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("p", page_start / num + 1 + ""));
			nvps.add(new BasicNameValuePair("ps", num + ""));
			nvps.add(new BasicNameValuePair("os", "android"));
			nvps.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			nvps.add(new BasicNameValuePair("client_flag", "mombox"));
			String client_ver = AppUtils.getVersionName(this);
			if (client_ver != null) {
				nvps.add(new BasicNameValuePair("client_ver", client_ver));
			}

			request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			// The session cookies come from Login, so the server sees the logged-in user.
			httpClient.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = httpClient.execute(request);

			String result = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = null;

			// A body that is not JSON shows the busy toast and returns before DetailsHideRunnable
			// is posted at the end of the method.
			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new TongLingBaobaoListNetworkBusyToastTask(this));
				return false;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			// "0" means success. "100001" is handled as not logged in: a toast, then this screen
			// finishes and Login opens. Any other code shows the server's msg.
			if (ret.equalsIgnoreCase("0")) {

				totalCount = jsonObject.getJSONObject("data").getInt(
						"data_count");
				// The whole page is built in tempList before anything is sent. A JSONException on
				// any item drops the entire page, and updateList is not called.
				try {
					ArrayList tempList = new ArrayList();
					JSONArray dataListArray = jsonObject.getJSONObject(
							"data").getJSONArray("data_list");
					// 解析json
					for (int i = 0; i < dataListArray.length(); i++) {

						JSONObject temp = dataListArray.getJSONObject(i);
						String nickname = temp.getString("nickname");
						String uid = temp.getString("uid");
						String bangs = temp.getString("bangs");
						String favorites = temp.getString("favorites");
						int diff = temp.getInt("diff");
						String idolnum = temp.getString("idolnum");
						int isfollow = temp.getInt("isfollow");
						String city = temp.getString("city");
						int beblacklist = temp.getInt("beblacklist");
						String fansnum = temp.getString("fansnum");
						String signature = temp.getString("signature");
						String scores = temp.getString("scores");
						String face = temp.getString("face");
						String bbtype = temp.getString("bbtype");
						Long bbbirthday = temp.getLong("bbbirthday");
						// 用户等级的icon
						String lvicon = temp.getString("lvicon");
						String lv = temp.getString("lv");
						// 是否为达人
						String daren = temp.getString("daren");
						// 认证类型
						String authtype = temp.getString("authtype");
						// 宝宝性别
						String bbgender = temp.getString("bbgender");

						HashMap map = new HashMap();
						map.put("beblacklist", beblacklist);
						map.put("diff", diff);
						map.put("isfollow", isfollow);
						map.put("city", city);
						map.put("lvicon", lvicon);
						map.put("lv", lv);
						map.put("daren", daren);
						map.put("nickname", nickname);
						map.put("uid", uid);
						map.put("bangs", bangs);
						map.put("favorites", favorites);
						map.put("idolnum", idolnum);
						map.put("fansnum", fansnum);
						map.put("face", face);
						map.put("bbtype", bbtype);
						map.put("bbbirthday", bbbirthday);
						map.put("signature", signature);
						String weidu = temp.getString("weidu");
						String jingdu = temp.getString("jingdu");

						// org.json's getString returns the text "null" for a JSON null, so that
						// text is excluded before getDouble is called.
						if (weidu != null && jingdu != null
								&& !weidu.equalsIgnoreCase("null")
								&& !jingdu.equalsIgnoreCase("null")) {
							Double latitude = temp.getDouble("weidu");
							Double longitude = temp.getDouble("jingdu");

							if (location != null) {
								// Arguments go longitude first, then latitude: the device
								// position, then the other user's position.
								double distance = AppUtils
										.DistanceOfTwoPoints(
												location.getLongitude(),
												location.getLatitude(),
												longitude, latitude);
								// The labels read the result as metres. For example, 99.6 gives
								// "<100m", 456.7 gives "457m", 1499 rounds 1.499 to "1km", and
								// 2600 rounds 2.6 to "3km".
								if (distance < 1000) {
									if (distance < 100) {
										map.put("distance", "<100m");
									} else {
										long d = Math.round(distance);
										map.put("distance", d + "m");
									}
								} else {
									long d = Math.round(distance / 1000);
									map.put("distance", d + "km");
								}
							} else {
								map.put("distance", "无法获取距离");
							}
						} else {
							map.put("distance", "无法获取距离");
						}
						map.put("tscores", scores);
						map.put("fromTab", fromTab);
						map.put("authtype", authtype);
						map.put("bbgender", bbgender);
						tempList.add(map);
					}
					// The what value tells the handler whether to replace the rows (1, refresh) or
					// append them (0).
					handler
							.obtainMessage(isRefresh ? 1 : 0, tempList)
							.sendToTarget();
					updateList();

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (ret.equals("100001")) {
				runOnUiThread(new TongLingBaobaoListNotLoggedInToastTask(this));
				// finish is called before Login is started, so pressing back from Login does not
				// return to this list.
				finish();
				Intent i = new Intent(this, Login.class);
				startActivity(i);
			} else {
				runOnUiThread(new DetailsMessageDismiss(this, msg));
			}

			// Posted after every ret branch, but skipped when the response is unparsable or an
			// exception escapes to the catch blocks below. In those cases only the toast or
			// dismiss runnables run.
			runOnUiThread(new DetailsHideRunnable(this));

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new DetailsTimeoutDismiss(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new DetailsFailDismiss(this, e));
		}
		return false;
	}
	/**
	 * 更新列表
	 */
	final void updateList() {
		Tong_ling_baobao_list.this.runOnUiThread(new TongLingBaobaoListDelayedHideRunnable(this));
	}

	/**
	 * Sends a follow request for uid with 30000 ms timeouts. On success FollowMarkRunnable
	 * receives the row position, so position must still match the row when the reply arrives.
	 */
	void followUser(String uid, int position) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new DetailsNetworkUnavailableDismiss(this));
				return;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost("http://open.mombox.example/haoyou/new");
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 30000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);

		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("uid", uid));
			request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			httpClient.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = httpClient.execute(request);

			String result = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = null;

			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new DetailsBusyDismiss(this));
				return;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new FollowMarkRunnable(this, position));
			} else if (ret.equals("100001")) {
				runOnUiThread(new DetailsNotLoggedInToast(this));
				finish();
				Intent i = new Intent(this, Login.class);
				startActivity(i);
			} else {
				runOnUiThread(new DetailsMessageToast(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new DetailsTimeoutToastDismiss(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailureToastRunnable(this, e));
		}
	}

	/**
	 * The action value is sent unchanged as "act" and passed to BlacklistToggleRunnable with the
	 * row position on success. Errors follow the same ret handling as fetchData.
	 */
	void setBlacklist(String fuid, int position, int action) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new TongLingBaobaoListNetworkUnavailableToast(this));
				return;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost("http://open.mombox.example/user/member/black");
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 30000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);

		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("fuid", fuid));
			nvps.add(new BasicNameValuePair("act", action + ""));
			request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			httpClient.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = httpClient.execute(request);

			String result = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = null;

			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new TongLingBaobaoListNetworkBusyToast(this));
				return;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new BlacklistToggleRunnable(this, position, action));
			} else if (ret.equals("100001")) {
				runOnUiThread(new TongLingBaobaoListNotLoggedInToast(this));
				finish();
				Intent i = new Intent(this, Login.class);
				startActivity(i);
			} else {
				runOnUiThread(new TongLingBaobaoListMessageToastRunnable(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TongLingBaobaoListRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailureToastAlt(this, e));
		}
	}

	/**
	 * Uses the shortest timeouts of the row actions, 10000 ms. On success UnfollowItemRunnable
	 * receives the row position.
	 */
	void unfollowUser(String fuid, int position) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new TongLingBaobaoListNetworkUnavailableToastRunnable(this));
				return;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost("http://open.mombox.example/haoyou/cancel");
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 10000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 10000);

		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("fuid", fuid));
			request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			httpClient.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = httpClient.execute(request);

			String result = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = null;

			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new TongLingBaobaoListNetworkBusyToastRunnable(this));
				return;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new UnfollowItemRunnable(this, position));
			} else if (ret.equals("100001")) {
				runOnUiThread(new TongLingBaobaoListNotLoggedInToastRunnable(this));
				finish();
				Intent i = new Intent(this, Login.class);
				startActivity(i);
			} else {
				runOnUiThread(new TongLingBaobaoListMessageToastTask(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TongLingBaobaoListRequestTimeoutToastRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailureToastTask(this, e));
		}
	}

	void loadMore() {
		// Shows the loading overlay on the calling thread, then does the rest of the work on a new
		// thread.
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new TongLingBaobaoListHideLoadingRunnable(this)).start();
	}
}
