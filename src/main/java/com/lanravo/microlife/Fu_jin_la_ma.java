/*
 * An Android screen that lists other users from three server feeds and lets the user follow,
 * unfollow or blacklist them. Baidu location updates are started in onCreate and again on refresh,
 * and the fix held in location drives the distance labels and the coordinates that fetchNearby and
 * fetchPlaza send. Each network method runs a blocking form-encoded POST with the cookie store
 * from Login. It then parses a JSON body whose ret field picks success, session expiry (100001) or
 * a server message, and list feeds turn each item into a HashMap for the adapters. UI changes from
 * these methods go through runOnUiThread or through messageHandler and listHandler, so the
 * requests are meant for a background thread like the one getNearbyUsers starts. The lifecycle
 * hooks report to MobclickAgent and CrashHandler, and also to SessionTracker when tabName is null.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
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

public class Fu_jin_la_ma extends Activity implements
		OnClickListener {
	/**
	 * Also written into CrashHandler.className in both onCreate and onResume, so the crash handler
	 * names this screen again after the user returns from another one.
	 */
	private String logTag = "Fu_jin_la_ma";
	private SharedPreferences prefs;
	/**
	 * Replaced by a new client on every startLocation call; the single locationListener instance
	 * is registered with each new client.
	 */
	public LocationClient locationClient = null;
	public FuJinLaMaLocationReceiver locationListener = new FuJinLaMaLocationReceiver(this);
	/**
	 * Created in onCreate and receives each parsed page from fetchNearby, with message code 1 for
	 * a refresh and 0 for an appended page.
	 */
	private PageLoadHandler messageHandler;
	private RelativeLayout titleLayout;
	ImageView refreshButton;
	RelativeLayout firstTabLayout;
	RelativeLayout secondTabLayout;
	RelativeLayout thirdTabLayout;
	RelativeLayout dragLayer;
	/**
	 * initDragView compares this against the R.id.tab1 to tab3 ids, so the starting value 1
	 * matches none of them until it is reassigned.
	 */
	int currentTab = 1;

	PullToRefreshListView sameAgeListView;
	PullToRefreshListView plazaListView;
	PullToRefreshListView myBangListView;
	int itemWidth;
	@SuppressWarnings("unused")
	private int itemHeight;
	/**
	 * The sizes of these lists are the offsets that the fetch methods turn into page numbers;
	 * fetchPlaza and fetchNearby clear their lists in place on refresh.
	 */
	ArrayList nearbyList = new ArrayList();
	ArrayList plazaList = new ArrayList();
	ArrayList sameAgeList = new ArrayList();
	int textSize;
	FuJinLaMaNearbyAdapter nearbyAdapter;
	Boolean isLoading = false;
	private Boolean isRefreshing = false;
	LinearLayout loadingLayout;
	TextView firstTabText;
	TextView secondTabText;
	TextView thirdTabText;
	boolean hasScrolled = false;
	private Boolean isLoadingMore = false;
	Boolean isTourist;
	int dragStartX;
	int dragStartY;
	int currentX;
	String filterType = "1";
	/**
	 * Sent as the "t" field by fetchPlaza; fetchNearby posts to the same endpoint with "t" fixed
	 * at "5" instead.
	 */
	private String plazaType = "6";
	private Button backButton;
	NearbyUserAdapter plazaAdapter;
	FuJinLaMaSameAgeAdapter myBangAdapter;
	MemberScoreAdapter sameAgeAdapter;
	/**
	 * Null until a fix is stored; fetchNearby sends no request while it is null, and the distance
	 * code labels users as unreachable when it is null.
	 */
	BDLocation location;
	int locationType = 2; // 1=获取到经纬度
	private Button headerButton;
	/**
	 * Sent as "btype" by fetchPlaza; the empty default is the same value fetchNearby always sends.
	 */
	private String bangType = "";
	/**
	 * Copied into each list item as "fromTab"; when null, onDestroy recycles the header views and
	 * the SessionTracker hooks run.
	 */
	String tabName;
	View footerView;
	View headerView;
	View placeholderView;
	/**
	 * Used only when fetchPlaza converts signature HTML into Spanned text, so inline images in
	 * signatures are resolved through it.
	 */
	private Html.ImageGetter imageGetter = new FuJinLaMaImageGetter(this);
	private OnClickListener itemClickListener = new FuJinLaMaTabClickListener(this);
	/**
	 * Static, so every instance and all three fetch methods overwrite the same count; the last
	 * successful response wins.
	 */
	static int totalCount = 0;
	/**
	 * Created in onCreate and receives fetchMyBang's pages, with message code 1 for a refresh and
	 * 0 for a next page.
	 */
	private FuJinLaMaSameAgePageHandler listHandler;

	/**
	 * Loads one page of 25 same-age members, builds a HashMap per member with a formatted
	 * distance, and passes the page to listHandler instead of touching sameAgeList here. Every
	 * exit returns false, so callers learn the outcome only from the posted UI tasks.
	 */
	Boolean fetchMyBang(Boolean isRefresh) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new FuJinLaMaNetUnavailableToast(this));
				return false;
			}
		} catch (SocketException ex) {
			// If the availability check itself throws, the method carries on and tries the request
			// anyway.
			ex.printStackTrace();
		}

		// The page is derived from how many items are already held: with 50 items, 50/25+1 asks
		// for page 3. Because of integer division, 30 items also gives page 2. A refresh forces
		// offset 0 and so page 1.
		int offset = 0;
		if (sameAgeList != null) {
			offset = sameAgeList.size();
		}
		if (isRefresh)
			offset = 0;

		// Posted before the blocking request so the UI reacts while the thread waits up to 60
		// seconds for the connection and the read.
		this.runOnUiThread(new FuJinLaMaShowViewTask(this));

		DefaultHttpClient httpClient;
		httpClient = HttpClientFactory.createClient();
		HttpPost httpRequest = new HttpPost(
				"http://api.example/user/member/sameage");

		// 读取超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60000);
		// 连接超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("p", ((offset / 25) + 1) + ""));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));

			String clientVer = AppUtils.getClientVersion(this);
			if (clientVer != null)
				params.add(new BasicNameValuePair("client_ver", clientVer));

			HttpEntity httpEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpRequest.setEntity(httpEntity);
			// Reuses the stored login cookies, which carry the session that the server checks
			// before it answers with ret 100001.
			httpClient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			HttpEntity resEntity = httpResponse.getEntity();
			String responseInfo = EntityUtils.toString(resEntity);
			JSONObject myResult;
			try {
				// A body that is not JSON, such as an HTML error page, shows the busy toast and
				// returns before any list or handler is touched.
				myResult = new JSONObject(responseInfo);
			} catch (JSONException e) {
				this.runOnUiThread(new FuJinLaMaBusyToast(this));
				return false;
			}

			// A missing ret, msg or data_count key throws JSONException into the outer catch,
			// which shows the error toast and skips FuJinLaMaFinishTask.
			String ret = myResult.getString("ret");
			String msg = myResult.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				totalCount = myResult.getJSONObject("data").getInt(
						"data_count");
				// Any missing or mistyped key in any item aborts the whole page, so nothing from
				// this response reaches listHandler; the finish task still runs afterwards.
				try {
					ArrayList totalList = new ArrayList();
					JSONArray thisArray = myResult.getJSONObject("data")
							.getJSONArray("data_list");

					for (int i = 0; i < thisArray.length(); i++) {
						JSONObject thisObject = thisArray.getJSONObject(i);

						String nickname = thisObject.getString("nickname");
						String uid = thisObject.getString("uid");
						String bangs = thisObject.getString("bangs");
						String favorites = thisObject.getString("favorites");
						int diff = thisObject.getInt("diff");
						String idolnum = thisObject.getString("idolnum");
						int isfollow = thisObject.getInt("isfollow");
						String city = thisObject.getString("city");
						int beblacklist = thisObject.getInt("beblacklist");
						String fansnum = thisObject.getString("fansnum");
						String signature = thisObject.getString("signature");
						String tscores = thisObject.getString("scores");
						String face = thisObject.getString("face");
						String bbtype = thisObject.getString("bbtype");
						Long bbbirthday = thisObject.getLong("bbbirthday");
						String lvicon = thisObject.getString("lvicon");
						String lv = thisObject.getString("lv");
						String daren = thisObject.getString("daren");
						String authtype = thisObject.getString("authtype");
						String bbgender = thisObject.getString("bbgender");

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

						// The server can send the text "null" for either coordinate, and this
						// check catches that before getDouble would throw. The jingdu and weidu
						// values are passed in the same positions as this device's longitude and
						// latitude.
						String weidu = thisObject.getString("weidu");
						String jingdu = thisObject.getString("jingdu");
						if (weidu == null || jingdu == null
								|| weidu.equalsIgnoreCase("null")
								|| jingdu.equalsIgnoreCase("null"))
							map.put("distance", "无法获取距离");
						else {
							Double myWeidu = thisObject.getDouble("weidu");
							Double myJingdu = thisObject.getDouble("jingdu");

							if (location != null) {
								double dis = AppUtils.getDistance(
										location.getLongitude(), location
												.getLatitude(), myJingdu,
										myWeidu);
								// Distances are labelled by size, assuming getDistance returns
								// metres: 57 becomes "<100m", 456.6 becomes "457m", and 2340 is
								// divided to 2.34 and rounded to "2km", so anything from 1500 up
								// to 2499 shows as "2km".
								if (dis < 1000) {
									if (dis < 100) {
										map.put("distance", "<100m");
									} else {
										map.put("distance", Math.round(dis) + "m");
									}
								} else {
									dis = dis / 1000;
									map.put("distance",
											Math.round(dis) + "km");
								}
							} else {
								map.put("distance", "无法获取距离");
							}
						}

						map.put("tscores", tscores);
						map.put("fromTab", tabName);
						map.put("authtype", authtype);
						map.put("bbgender", bbgender);

						totalList.add(map);
					}
					// Sent only after the whole array has parsed; the message code tells the
					// handler whether to replace the list (1) or append to it (0).
					listHandler.obtainMessage(isRefresh ? 1 : 0, totalList).sendToTarget();

					refreshAdapters();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (ret.equals("100001")) {
				// For tourist accounts a 100001 reply is ignored with no toast and no redirect;
				// other accounts close this screen and open Login.
				if (!isTourist) {
					this.runOnUiThread(new FuJinLaMaLoginTimeoutToast(this));
					finish();
					startActivity(new Intent(this, Login.class));
				}
			} else {
				this.runOnUiThread(new FuJinLaMaMessageToast(this, msg));
			}
			// Runs after success, session expiry or a server message alike, but not when an
			// exception jumps to one of the catches below.
			this.runOnUiThread(new FuJinLaMaFinishTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaRequestTimeoutToast(this));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaErrorToast(this, e));
		} catch (IOException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaErrorToast(this, e));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaErrorToast(this, e));
		}

		// Reached after every handled outcome, including success, so the return value never
		// signals that data arrived.
		return false;
	}

	/**
	 * Builds and starts a fresh client on each call with GPS enabled, gcj02 coordinates and
	 * caching disabled; results come back through locationListener, which is registered before
	 * start so no early result is missed.
	 */
	void startLocation(Context context) {
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("gcj02"); // 设置坐标类型
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setScanSpan(300 * 1);
		option.disableCache(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * Walks the view tree depth first, detaching each background drawable's callback so the
	 * drawable no longer refers to its view, and then empties each group. Any exception during the
	 * walk is swallowed, so a partial cleanup ends without an error.
	 */
	private void recycleViews(View view) {
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);

		try {
			if (view instanceof ViewGroup) {
				// The children are visited before removeAllViews because getChildAt would return
				// nothing once the group is emptied.
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Replaces the tab's child tagged "first" with a blue box tagged "move" at the same size and
	 * position inside dragLayer. The tab must already be laid out, or the copied width and height
	 * are zero, and a missing "first" tag causes a NullPointerException.
	 */
	private void showDragView(RelativeLayout tabLayout) {
		TextView firstText = (TextView) tabLayout.findViewWithTag("first");

		itemWidth = firstText.getWidth();
		itemHeight = firstText.getHeight();

		LayoutParams layoutParams = new LayoutParams(itemWidth, itemHeight);
		// The child's offset plus its parent's offset gives its position one level up, which is
		// the coordinate space used for the box inside dragLayer. For example, a child at left 20
		// in a parent at left 100 gets leftMargin 120.
		layoutParams.leftMargin = firstText.getLeft()
				+ ((RelativeLayout) firstText.getParent()).getLeft();
		layoutParams.topMargin = firstText.getTop()
				+ ((RelativeLayout) firstText.getParent()).getTop();

		// The start point is 50 pixels right of the box's left edge; with the figures above,
		// dragStartX is 170.
		dragStartX = ((RelativeLayout) firstText.getParent()).getLeft()
				+ firstText.getLeft() + 50;

		TextView dragView = new TextView(this);
		dragView.setTag("move");
		dragView.setGravity(Gravity.CENTER);
		dragView.setBackgroundResource(R.drawable.blue_box);
		dragLayer.addView(dragView, layoutParams);

		// Removed only after its geometry has been read, since the reads above depend on its
		// parent and position.
		tabLayout.removeView(firstText);
	}

	/**
	 * These three static helpers give callers that hold the activity access to the private follow,
	 * unfollow and blacklist requests, passing the list position through unchanged.
	 */
	static void followUser(Fu_jin_la_ma a, String uid, int position) {
		a.addFriend(uid, position);
	}

	static void unfollowUser(Fu_jin_la_ma a, String fuid, int position) {
		a.cancelFriend(fuid, position);
	}

	static void removeFromBlacklist(Fu_jin_la_ma a, String fuid, int position, int act) {
		a.blacklist(fuid, position, act);
	}

	/**
	 * Sends a follow request for uid with 30-second timeouts and, on ret 0, posts FollowUpdateTask
	 * with the list position so only that row changes. Unlike the list fetches, every failure
	 * other than a connect timeout ends in the same generic error toast.
	 */
	private void addFriend(String uid, int position) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new NetworkOfflineTask(this));
				return;
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}

		DefaultHttpClient httpClient;
		httpClient = HttpClientFactory.createClient();
		HttpPost httpRequest = new HttpPost(
				"http://api.example/haoyou/new");

		// 读取超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 30000);
		// 连接超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("uid", uid));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));

			String clientVer = AppUtils.getClientVersion(this);
			if (clientVer != null)
				params.add(new BasicNameValuePair("client_ver", clientVer));

			HttpEntity httpEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpRequest.setEntity(httpEntity);
			httpClient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			HttpEntity resEntity = httpResponse.getEntity();
			String responseInfo = EntityUtils.toString(resEntity);
			JSONObject myResult;
			try {
				myResult = new JSONObject(responseInfo);
			} catch (JSONException e) {
				this.runOnUiThread(new NetworkBusyRetryTask(this));
				return;
			}

			String ret = myResult.getString("ret");
			String msg = myResult.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				// The position must still index the same row when the task runs, because the list
				// can change while this request is in flight.
				this.runOnUiThread(new FollowUpdateTask(this, position));
			} else if (ret.equals("100001")) {
				if (!isTourist) {
					this.runOnUiThread(new NotLoggedInNotifyTask(this));
					finish();
					startActivity(new Intent(this, Login.class));
				}
			} else {
				this.runOnUiThread(new ShowMessageNotifyTask(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaRequestTimeoutNotifyTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaExceptionToastTask(this, e));
		}
	}

	/**
	 * Sends act unchanged to the blacklist endpoint for fuid; on success ToggleBlacklistTask
	 * receives the same position and act, so the server and the row apply the same direction.
	 */
	private void blacklist(String fuid, int position, int act) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new FuJinLaMaNetworkUnavailableTask(this));
				return;
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}

		DefaultHttpClient httpClient;
		httpClient = HttpClientFactory.createClient();
		HttpPost httpRequest = new HttpPost(
				"http://api.example/user/member/black");

		// 读取超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 30000);
		// 连接超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("fuid", fuid));
			// Sent as its decimal string, for example act 1 becomes "1".
			params.add(new BasicNameValuePair("act", act + ""));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));

			String clientVer = AppUtils.getClientVersion(this);
			if (clientVer != null)
				params.add(new BasicNameValuePair("client_ver", clientVer));

			HttpEntity httpEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpRequest.setEntity(httpEntity);
			httpClient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			HttpEntity resEntity = httpResponse.getEntity();
			String responseInfo = EntityUtils.toString(resEntity);
			JSONObject myResult;
			try {
				myResult = new JSONObject(responseInfo);
			} catch (JSONException e) {
				this.runOnUiThread(new NetworkCongestedTask(this));
				return;
			}

			String ret = myResult.getString("ret");
			String msg = myResult.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				this.runOnUiThread(new ToggleBlacklistTask(this, position, act));
			} else if (ret.equals("100001")) {
				if (!isTourist) {
					this.runOnUiThread(new NotLoggedInRetryTask(this));
					finish();
					startActivity(new Intent(this, Login.class));
				}
			} else {
				this.runOnUiThread(new ShowMessageRetryTask(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new RequestTimeoutRetryTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaRequestErrorToastTask(this, e));
		}
	}

	/**
	 * Loads one page of the plaza feed and, unlike the other two list fetches, adds each item
	 * straight into plazaList on the calling thread before posting the adapter and footer tasks.
	 * Every exit returns false.
	 */
	final Boolean fetchPlaza(Boolean isRefresh) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new FuJinLaMaOfflineToast(this));
				return false;
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}

		int offset = 0;
		if (plazaList != null) {
			offset = plazaList.size();
		}
		if (isRefresh)
			offset = 0;

		this.runOnUiThread(new FuJinLaMaShowListTask(this));

		DefaultHttpClient httpClient;
		httpClient = HttpClientFactory.createClient();
		HttpPost httpRequest = new HttpPost(
				"http://api.example/bang/plaza");

		// 读取超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60000);
		// 连接超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("p", ((offset / 25) + 1) + ""));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("t", plazaType));
			params.add(new BasicNameValuePair("btype", bangType));
			// When locationType is 1, location is read here without a null check, so a location
			// fix has to be stored whenever that value is set.
			if (locationType == 1) {
				params.add(new BasicNameValuePair("w", location.getLatitude()
						+ ""));
				params.add(new BasicNameValuePair("j", location.getLongitude()
						+ ""));
			}
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));

			String clientVer = AppUtils.getClientVersion(this);
			if (clientVer != null)
				params.add(new BasicNameValuePair("client_ver", clientVer));

			HttpEntity httpEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpRequest.setEntity(httpEntity);
			httpClient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			HttpEntity resEntity = httpResponse.getEntity();
			String responseInfo = EntityUtils.toString(resEntity);
			JSONObject myResult;
			try {
				myResult = new JSONObject(responseInfo);
			} catch (JSONException e) {
				this.runOnUiThread(new FuJinLaMaNetworkErrorTask(this));
				return false;
			}

			String ret = myResult.getString("ret");
			String msg = myResult.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				totalCount = myResult.getJSONObject("data").getInt(
						"data_count");
				try {

					// Cleared only after ret 0 has been checked, so a failed refresh keeps the
					// items that were already shown.
					if (isRefresh)
						plazaList.clear();

					JSONArray thisArray = myResult.getJSONObject("data")
							.getJSONArray("data_list");

					for (int i = 0; i < thisArray.length(); i++) {
						JSONObject thisObject = thisArray.getJSONObject(i);

						String nickname = thisObject.getString("nickname");
						String uid = thisObject.getString("uid");
						String bangs = thisObject.getString("bangs");
						String favorites = thisObject.getString("favorites");
						String idolnum = thisObject.getString("idolnum");
						String fansnum = thisObject.getString("fansnum");
						// The signature goes through TextFormatter and then Html.fromHtml, so this
						// feed stores styled Spanned text where fetchMyBang stores the raw string.
						Spanned signature = Html.fromHtml(
								TextFormatter.format(thisObject.getString("signature")), imageGetter,
								null);
						String tscores = thisObject.getString("scores");
						String face = thisObject.getString("face");
						String bbtype = thisObject.getString("bbtype");
						String bbbirthday = thisObject
								.getString("bbbirthday");
						String lvicon = thisObject.getString("lvicon");
						String lv = thisObject.getString("lv");
						String daren = thisObject.getString("daren");
						String authtype = thisObject.getString("authtype");
						String bbgender = thisObject.getString("bbgender");

						HashMap map = new HashMap();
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

						// Here the distance comes from the server as a number and is stored
						// without formatting; when no coordinates were sent, the key is left out.
						if (locationType == 1) {
							double distance = thisObject.getDouble("distance");
							map.put("distance", distance);
						}

						map.put("tscores", tscores);
						map.put("fromTab", tabName);
						map.put("authtype", authtype);
						map.put("bbgender", bbgender);

						plazaList.add(map);
					}

					// Both tasks are skipped if any item fails to parse, but the items parsed
					// before the failure are already in plazaList.
					this.runOnUiThread(new FuJinLaMaAdapterRefreshTask(this,
							isRefresh));
					this.runOnUiThread(new FuJinLaMaFooterUpdateTask(this,
							isRefresh));
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Called whether or not the items parsed, so FuJinLaMaDelayedHideTask is posted on
				// every successful ret.
				refreshAdapters();

			} else if (ret.equals("100001")) {
				if (!isTourist) {
					this.runOnUiThread(new FuJinLaMaLoginExpiredToast(
							this));
					finish();
					startActivity(new Intent(this, Login.class));
				}
			} else {
				this.runOnUiThread(new FuJinLaMaInfoToast(this, msg));
			}
			this.runOnUiThread(new FuJinLaMaCloseTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaTimeoutNoticeTask(this));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaFailureToast(this, e));
		} catch (IOException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaFailureToast(this, e));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaFailureToast(this, e));
		}

		return false;
	}

	/**
	 * Sends an unfollow request for fuid with a shorter 10-second timeout and, on ret 0, posts
	 * UnfollowUpdateTask for the same list position.
	 */
	private void cancelFriend(String fuid, int position) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new FuJinLaMaOfflineToast(this));
				return;
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}

		DefaultHttpClient httpClient;
		httpClient = HttpClientFactory.createClient();
		HttpPost httpRequest = new HttpPost(
				"http://api.example/haoyou/cancel");

		// 读取超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 10000);
		// 连接超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("fuid", fuid));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));

			String clientVer = AppUtils.getClientVersion(this);
			if (clientVer != null)
				params.add(new BasicNameValuePair("client_ver", clientVer));

			HttpEntity httpEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpRequest.setEntity(httpEntity);
			httpClient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			HttpEntity resEntity = httpResponse.getEntity();
			String responseInfo = EntityUtils.toString(resEntity);
			JSONObject myResult;
			try {
				myResult = new JSONObject(responseInfo);
			} catch (JSONException e) {
				this.runOnUiThread(new FuJinLaMaNetworkBusyToastTask(this));
				return;
			}

			String ret = myResult.getString("ret");
			String msg = myResult.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				this.runOnUiThread(new UnfollowUpdateTask(this, position));
			} else if (ret.equals("100001")) {
				if (!isTourist) {
					this.runOnUiThread(new FuJinLaMaNotLoggedInToastTask(this));
					finish();
					startActivity(new Intent(this, Login.class));
				}
			} else {
				this.runOnUiThread(new FuJinLaMaShowMessageTask(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaRequestTimeoutTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new FailureToastTask(this, e));
		}
	}

	/**
	 * Loads one page of nearby users from the plaza endpoint with type 5, sending this device's
	 * coordinates. It builds per-user maps with a formatted distance and the last-visit time, then
	 * hands the page to messageHandler. Every exit returns false.
	 */
	final Boolean fetchNearby(Boolean isRefresh) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new FuJinLaMaNetworkDownTask(this));
				return false;
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}

		int offset = 0;
		if (nearbyList != null) {
			offset = nearbyList.size();
		}
		if (isRefresh)
			offset = 0;

		this.runOnUiThread(new FuJinLaMaShowLoadingTask(this));

		DefaultHttpClient httpClient;
		httpClient = HttpClientFactory.createClient();
		HttpPost httpRequest = new HttpPost(
				"http://api.example/bang/plaza");

		// 读取超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60000);
		// 连接超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("p", ((offset / 25) + 1) + ""));
			params.add(new BasicNameValuePair("ps", "25"));
			// These fields match what fetchPlaza sends, with the type fixed at 5 and an empty
			// btype.
			params.add(new BasicNameValuePair("t", "5"));
			params.add(new BasicNameValuePair("btype", ""));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));

			String clientVer = AppUtils.getClientVersion(this);
			if (clientVer != null)
				params.add(new BasicNameValuePair("client_ver", clientVer));

			// Checked after the common fields are built but before any request, so with no fix the
			// screen switches to its loading view and nothing is sent.
			if (location == null) {
				this.runOnUiThread(new FuJinLaMaSwitchToLoadingTask(this));
				return false;
			}

			this.runOnUiThread(new FuJinLaMaSwitchToListTask(this));

			params.add(new BasicNameValuePair("w", location.getLatitude() + ""));
			params
					.add(new BasicNameValuePair("j", location.getLongitude()
							+ ""));

			HttpEntity httpEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpRequest.setEntity(httpEntity);
			httpClient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			HttpEntity resEntity = httpResponse.getEntity();
			String responseInfo = EntityUtils.toString(resEntity);
			JSONObject myResult;
			try {
				myResult = new JSONObject(responseInfo);
			} catch (JSONException e) {
				this.runOnUiThread(new FuJinLaMaBusyTask(this));
				return false;
			}

			String ret = myResult.getString("ret");
			String msg = myResult.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				totalCount = myResult.getJSONObject("data").getInt(
						"data_count");
				try {
					// nearbyList is emptied here, while the new page travels to messageHandler as
					// a separate list.
					if (isRefresh)
						nearbyList.clear();

					JSONArray thisArray = myResult.getJSONObject("data")
							.getJSONArray("data_list");
					ArrayList totalList = new ArrayList();

					for (int i = 0; i < thisArray.length(); i++) {
						JSONObject thisObject = thisArray.getJSONObject(i);

						String nickname = thisObject.getString("nickname");
						String uid = thisObject.getString("uid");
						String fansnum = thisObject.getString("fansnum");
						int bbgender = thisObject.getInt("bbgender");
						String face = thisObject.getString("face");
						String bbtype = thisObject.getString("bbtype");
						Long bbbirthday = thisObject.getLong("bbbirthday");
						// The long is turned into a string and parsed back before
						// AppUtils.formatTime formats it, so a value that is not numeric fails in
						// getLong and aborts the page.
						String lastvisit = thisObject.getLong("lastvisit") + "";
						lastvisit = AppUtils.formatTime(Long.parseLong(lastvisit));
						String posts = thisObject.getString("posts");
						String topics = thisObject.getString("topics");
						String isphoto = thisObject.getString("isphoto");
						int photos = thisObject.getInt("photos");
						String auth_type = thisObject.getString("authtype");

						HashMap map = new HashMap();
						map.put("photos", photos);
						map.put("isphoto", isphoto);
						map.put("lastvisit", lastvisit);
						map.put("posts", posts);
						map.put("topics", topics);
						map.put("lv", sameAgeListView);
						map.put("nickname", nickname);
						map.put("uid", uid);
						map.put("fansnum", fansnum);
						map.put("face", face);
						map.put("bbtype", bbtype);
						map.put("bbbirthday", bbbirthday);
						map.put("bbgender", bbgender);
						map.put("authtype", auth_type);

						String weidu = thisObject.getString("weidu");
						String jingdu = thisObject.getString("jingdu");
						if (weidu == null || jingdu == null
								|| weidu.equalsIgnoreCase("null")
								|| jingdu.equalsIgnoreCase("null"))
							map.put("distance", "无法获取距离");
						else {
							Double myWeidu = thisObject.getDouble("weidu");
							Double myJingdu = thisObject.getDouble("jingdu");

							if (location != null) {
								double dis = AppUtils.getDistance(
										location.getLongitude(), location
												.getLatitude(), myJingdu,
										myWeidu);
								if (dis < 1000) {
									if (dis < 100)
										map.put("distance", "<100m");
									else
										map.put("distance", Math.round(dis)
												+ "m");
								} else {
									dis = dis / (double) 1000;
									map.put("distance",
											Math.round(dis) + "km");
								}
							} else {
								map.put("distance", "无法获取距离");
							}
						}

						totalList.add(map);
					}

					// The code 1 means a refresh and 0 an appended page, the same convention
					// fetchMyBang uses with listHandler.
					messageHandler.obtainMessage(isRefresh ? 1 : 0, totalList).sendToTarget();

					refreshAdapters();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				refreshAdapters();

			} else if (ret.equals("100001")) {
				if (!isTourist) {
					this.runOnUiThread(new FuJinLaMaBusyNoticeTask(this));
					finish();
					startActivity(new Intent(this, Login.class));
				}
			} else {
				this.runOnUiThread(new FuJinLaMaNoticeToast(this, msg));
			}
			this.runOnUiThread(new FuJinLaMaRefreshFinishTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaTimeoutTask(this));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaErrorToastTask(this, e));
		} catch (IOException e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaErrorToastTask(this, e));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new FuJinLaMaErrorToastTask(this, e));
		}

		return false;
	}

	/**
	 * Only posts FuJinLaMaDelayedHideTask to the UI thread, so it is safe to call from the
	 * background fetch threads.
	 */
	final void refreshAdapters() {
		this.runOnUiThread(new FuJinLaMaDelayedHideTask(this));
	}

	// 按当前选中的标签页（以控件 id 区分）生成拖动块
	void initDragView() {
		// Any other value, including the starting value 1, creates no drag box.
		switch (currentTab) {
		case R.id.tab1:
			showDragView(firstTabLayout);
			break;
		case R.id.tab2:
			showDragView(secondTabLayout);
			break;
		case R.id.tab3:
			showDragView(thirdTabLayout);
			break;
		default:
			break;
		}
	}

	/**
	 * Only sets hasScrolled; no tab views are built here.
	 */
	void initTabs() {
		hasScrolled = true;
	}

	/**
	 * Shows the loading layout on the calling thread, so it must be called from the UI thread, and
	 * then runs FuJinLaMaRefreshTask on a new background thread.
	 */
	void getNearbyUsers() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new FuJinLaMaRefreshTask(this)).start();
	}

	/**
	 * Restarts location instead of fetching directly, so new data depends on the location
	 * callbacks that follow.
	 */
	protected final void refreshData() {
		loadingLayout.setVisibility(View.VISIBLE);
		startLocation(this.getApplicationContext());
		// Ends the pull-to-refresh state right away instead of waiting for any request to finish.
		sameAgeListView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		// The refresh button starts a new location client, the same path refreshData takes, and
		// the back button closes the screen.
		if (v == refreshButton) {
			startLocation(this.getApplicationContext());
		} else if (v == backButton) {
			finish();
		}
	}

	/**
	 * Creates both handlers before any fetch can post to them, reads the tourist flag, and wires
	 * the list, loading overlay, header and buttons. Location starts last, after every view that
	 * later callbacks touch has been looked up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = logTag;
		messageHandler = new PageLoadHandler(this);
		listHandler = new FuJinLaMaSameAgePageHandler(this);
		textSize = AppUtils.dipToPx(this, 14.0f);
		// Android requires window features to be requested before setContentView adds the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_nearby_people);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Read once here; the 100001 handling in every request checks this value to decide whether
		// to redirect to Login.
		isTourist = prefs.getBoolean("tourist_binding", false);

		refreshButton = (ImageView) findViewById(R.id.btnRight);
		refreshButton.setOnClickListener(this);
		refreshButton.setVisibility(View.GONE);

		titleLayout = (RelativeLayout) findViewById(R.id.llHeadContent);

		sameAgeListView = (PullToRefreshListView) findViewById(R.id.xListView);
		sameAgeListView.setonRefreshListener(new FuJinLaMaCallback(this));
		sameAgeListView.setOnScrollListener(new FuJinLaMaLoadMoreScrollListener(
				this));

		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new FuJinLaMaConsumeTouchListener(this));
		// Inflated with no parent so that only its button can be looked up and wired; it is not
		// added to any view in this method.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.pull_to_refresh_header, null);
		headerButton = (Button) headerView
				.findViewById(R.id.pull_to_refresh_text2);
		headerButton
				.setOnClickListener(new FuJinLaMaRefreshClickListener(this));

		backButton = (Button) findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);

		Login.setTiledBackground(this, titleLayout);

		sameAgeListView.setVisibility(View.VISIBLE);
		// The first data load follows from location startup, not from a direct fetch call.
		startLocation(this.getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The header views are only recycled when tabName is null, and System.gc is then only a
		// hint to the runtime.
		if (tabName == null) {
			View relativeLayout = findViewById(R.id.llHeadContent);
			recycleViews(relativeLayout);
			System.gc();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for the back key without calling super.onKeyDown, so that method's own
		// back handling is skipped; all other keys go to the default.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only pauses MainTab.sharedWidgetB when it exists, so this screen can run without it.
		MobclickAgent.onPause(this);
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Set again here because another screen can change the shared CrashHandler.className while
		// this one is in the background.
		CrashHandler.className = logTag;

		// SessionTracker is resumed here and stopped in onStop only when tabName is null, so the
		// two calls stay paired for that case.
		if (tabName == null)
			SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (tabName == null)
			SessionTracker.onStop(this);
	}

}
