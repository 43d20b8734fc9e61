/*
 * Shows a server-supplied, paged list of boards for one topic and board type, and lets the user
 * join or leave a board. onCreate reads the topic, type, title and entry tab from the launching
 * intent, wires the pull-to-refresh list, footer and back button, registers a receiver for
 * "Refresh_my_bang_action" and starts a location client. loadDataList posts form fields, parses
 * the JSON reply into one HashMap per board and passes the batch to ListUpdateHandler; every toast
 * goes through runOnUiThread because the network methods block and run off the main thread.
 * joinBang and exitBang post a bid to their own endpoints, and a successful join broadcasts the
 * refresh action, which this screen's own receiver also catches and answers with refreshBangList.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块列表（主题分类）
 */
public class GuangChang_hot_bang_list extends Activity implements View.OnClickListener {
	/**
	 * Written into CrashHandler.className in onCreate and again in onResume.
	 */
	private String logTag = "GuangChang_hot_bang_list";

	/**
	 * Static, so the last data_count from the server is shared by every instance of this screen.
	 */
	static int dataCount = 0;
	TopicListAdapter bangListAdapter;
	/**
	 * Raw list whose size sets the next page number in loadDataList; its entries are the per-board
	 * HashMaps.
	 */
	ArrayList bangList = new ArrayList();
	Context context;
	LinearLayout loadingLayout;
	Boolean isLoading = false;
	int titleTextSizePx;

	/**
	 * Context-registered receiver; it checks the action again even though its filter holds only
	 * this one action.
	 */
	public class updateMyBang extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("Refresh_my_bang_action"))
				refreshBangList();
		}

	}

	private SharedPreferences preferences;
	private ListUpdateHandler handler;

	/***
	 * 获取服务器版块列表
	 * 
	 * @param isRefresh
	 *            是否是刷新操作，true加最新的帖子，false加载更多帖子
	 */
	Boolean loadDataList(Boolean isRefresh) {
		// Blocks on HTTP, so call it from a worker thread; it returns false on every path, and
		// successful results reach the list only through handler messages. If the network check
		// throws SocketException, the request is still attempted.
		try {
			if (AppUtils.isNetworkAvailable(GuangChang_hot_bang_list.this)) {
			} else {
				runOnUiThread(new GuangChangHotBangListNetworkDownToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		// Page size is fixed at 25: 30 items already loaded give p = 30/25 + 1 = 2, 50 items give
		// p = 3; a refresh forces list_size to 0, so p = 1.
		int list_size = 0;
		if (bangList != null) {
			list_size = bangList.size();
		}
		if (isRefresh)
			list_size = 0;
		DefaultHttpClient customerHttpClient = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("https://api.service.example/bang/plaza");
		// The list request allows 60 s for both connect and socket read, twice the join and quit
		// limit.
		customerHttpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		customerHttpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("p", "" + (list_size / 25 + 1)));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("t", topic));
			params.add(new BasicNameValuePair("btype", bangType));
			// With a fix, the coordinates are sent as w (latitude) and j (longitude) and also
			// saved under the same keys in the "config" preferences; without one, both fields are
			// still sent with null values.
			if (null != this.location) {
				params.add(new BasicNameValuePair("w", "" + this.location.getLatitude()));
				params.add(new BasicNameValuePair("j", "" + this.location.getLongitude()));
				preferences.edit().putString("w", this.location.getLatitude() + "").commit();
				preferences.edit().putString("j", this.location.getLongitude() + "").commit();
			} else {
				params.add(new BasicNameValuePair("w", null));
				params.add(new BasicNameValuePair("j", null));
			}
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", String.valueOf(System.currentTimeMillis())));
			params.add(new BasicNameValuePair("client_flag", "demoapp"));
			String ver = AppUtils.getClientVersion(GuangChang_hot_bang_list.this);
			if (null != ver)
				params.add(new BasicNameValuePair("client_ver", ver));
			// Form body is URL-encoded as UTF-8, so board titles and topics in Chinese survive the
			// post.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			post.setEntity(entity);
			// Reuses the login cookies so the server can identify the user; the join and quit
			// requests do the same.
			customerHttpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = customerHttpClient.execute(post);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject object;
			try {
				object = new JSONObject(strResult);
			} catch (JSONException e2) {
				runOnUiThread(new HotBangBusyToastAndHide(GuangChang_hot_bang_list.this));
				return false;
			}
			// getString throws JSONException if "ret" or "msg" is missing, which lands in the
			// generic Exception handler below and shows the error toast.
			String ret = object.getString("ret");
			String msg = object.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				JSONObject dataObject = object.getJSONObject("data");
				// Total count reported by the server, separate from the number of rows in this
				// page.
				dataCount = dataObject.getInt("data_count");
				// 获取data_list参数
				try {
					JSONArray dataArray = object.getJSONObject("data").getJSONArray("data_list");
					String bid = "";
					String title = "";
					String bpic = "";
					Object subject = "";
					String members = "";
					String btopics = "";
					String bposts = "";
					String address = "";
					String isjoin = "";
					String lastpost = "";

					// Built fresh for each response; what happens to the list (replace or append)
					// is decided by the message code sent below.
					ArrayList items = new ArrayList();

					for (int i = 0; i < dataArray.length(); i++) {
						dataObject = dataArray.getJSONObject(i);
						bid = dataObject.getString("bid");
						dataObject.getString("type");
						title = dataObject.getString("title");
						bpic = dataObject.getString("bpic");
						members = dataObject.getString("members");
						btopics = dataObject.getString("btopics");
						bposts = dataObject.getString("bposts");
						address = dataObject.getString("address");
						lastpost = dataObject.getString("lastpost");
						// Subject defaults to an empty string whenever lastpost is empty or not in
						// the expected shape, so every map holds a subject.
						if (lastpost != null && lastpost.length() > 0) {
							String[] part = lastpost.split("&");
							// lastpost is split on "&" and its fifth piece must contain "topic=";
							// for "a&b&c&d&topic=hi" the subject text is "hi".
							if (part.length > 4 && part[4] != null) {
								if (part[4].indexOf("topic=") >= 0) {
									String topicText = part[4].substring(part[4].indexOf("topic=") + 6, part[4].length());
									topicText = TextFormatter.format(topicText);

									// Converted to a Spanned through imageGetter, so inline images
									// in the last post are resolved by HotBangImageGetter.
									Spanned htmlLastPost = Html.fromHtml(topicText, imageGetter, null);
									subject = htmlLastPost;
								} else
									subject = "";
							} else
								subject = "";
						} else
							subject = "";
						isjoin = dataObject.getString("isjoin");

						HashMap map = new HashMap();
						map.put("bid", bid);
						map.put("title", title);
						map.put("bpic", bpic);
						map.put("members", members);
						map.put("btopics", btopics);
						map.put("lastpost", lastpost);
						map.put("bposts", bposts);
						map.put("address", address);
						map.put("subject", subject);
						map.put("isjoin", isjoin);
						map.put("fromTab", fromTab);
						items.add(map);
					}
					// Message code 1 marks a refresh (page 1) and 0 a load-more page; the items
					// list travels as the message object.
					if (isRefresh)
						handler.obtainMessage(1, items).sendToTarget();
					else
						handler.obtainMessage(0, items).sendToTarget();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (ret.equals("100001")) {
				runOnUiThread(new HotBangLoginToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new HotBangMessageToast(this, msg));
			}
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
			runOnUiThread(new HotBangTimeoutToast(this));
		} catch (Exception e11) {
			e11.printStackTrace();
			runOnUiThread(new HotBangErrorToastAndHide(this, e11));
		}
		return false;
	}

	/***
	 * 退出版块
	 * 
	 * @param bid
	 *            版块id
	 */
	Boolean exitBang(String bid) {
		// Same network gate as loadDataList: no network gives a toast and false, and a
		// SocketException from the check lets the request proceed.
		try {
			if (AppUtils.isNetworkAvailable(this)) {
			} else {
				runOnUiThread(new HotBangNetworkToastOnly(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		// Join and quit use a 30 s connect and read timeout.
		DefaultHttpClient customerHttpClient = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("https://api.service.example/bang/quit");
		customerHttpClient.getParams().setIntParameter("http.socket.timeout", 30000);
		customerHttpClient.getParams().setIntParameter("http.connection.timeout", 30000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("bid", bid));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", String.valueOf(System.currentTimeMillis())));
			params.add(new BasicNameValuePair("client_flag", "demoapp"));
			String ver = AppUtils.getClientVersion(GuangChang_hot_bang_list.this);
			if (null != ver)
				params.add(new BasicNameValuePair("client_ver", ver));
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			post.setEntity(entity);
			// Uses the context field set in onCreate, so this must not run before onCreate has
			// finished.
			customerHttpClient.setCookieStore(Login.getCookieStore(context.getApplicationContext()));
			HttpResponse response = customerHttpClient.execute(post);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject object;
			try {
				object = new JSONObject(strResult);
			} catch (JSONException e2) {
				runOnUiThread(new GuangChangHotBangListExitBangBusyToast(this));
				return false;
			}
			String ret = object.getString("ret");
			String msg = object.getString("msg");
			// True only for ret "0"; login expiry, other codes, bad JSON and exceptions all return
			// false.
			if (ret.equalsIgnoreCase("0"))
				return true;
			else if (ret.equals("100001")) {
				runOnUiThread(new GuangChangHotBangListLoginTimeoutToast(this));
				finish();
				startActivity(new Intent(this.context, Login.class));
			} else {
				runOnUiThread(new EmptyTask(this));
			}
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
			// 提示超时
			runOnUiThread(new GuangChangHotBangListRequestTimeoutToast(this));
		} catch (Exception e11) {
			e11.printStackTrace();
			runOnUiThread(new GuangChangHotBangListRequestFailedToast(this, e11));
		}
		return false;
	}

	/***
	 * 加入版块
	 * 
	 * @param bid
	 *            版块id
	 * @return 是否加入成功
	 */
	final boolean joinBang(String bid) {
		// Stays false unless the server answers ret "0", so callers can rely on the result to
		// update the UI.
		boolean isJoinSuccess = false;
		try {
			if (AppUtils.isNetworkAvailable(GuangChang_hot_bang_list.this)) {
			} else {
				runOnUiThread(new GuangChangHotBangListNetworkUnavailableToast(this));
				return isJoinSuccess;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient customerHttpClient = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("https://api.service.example/bang/join");
		customerHttpClient.getParams().setIntParameter("http.socket.timeout", 30000);
		customerHttpClient.getParams().setIntParameter("http.connection.timeout", 30000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("bid", bid));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", String.valueOf(System.currentTimeMillis())));
			params.add(new BasicNameValuePair("client_flag", "demoapp"));
			String ver = AppUtils.getClientVersion(GuangChang_hot_bang_list.this);
			if (null != ver)
				params.add(new BasicNameValuePair("client_ver", ver));
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			post.setEntity(entity);
			customerHttpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = customerHttpClient.execute(post);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject object;
			try {
				object = new JSONObject(strResult);
			} catch (JSONException e2) {
				runOnUiThread(new GuangChangHotBangListNetworkBusyToast(this));
				return isJoinSuccess;
			}
			String ret = object.getString("ret");
			String msg = object.getString("msg");
			// The broadcast also reaches this activity's own updateMyBang receiver, so a
			// successful join triggers refreshBangList here as well as on the my-boards page.
			if (ret.equalsIgnoreCase("0")) {
				// 加入成功时，通知我的版块页刷新列表
				Intent intent = new Intent();
				intent.setAction("Refresh_my_bang_action");
				sendBroadcast(intent);

				// Runs RefreshDoneTask on the UI thread before the method returns true.
				runOnUiThread(new RefreshDoneTask(this));
				isJoinSuccess = true;
			} else if (ret.equals("100001")) {
				runOnUiThread(new NoLoginToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new GuangChangHotBangListShowMessageToast(this, msg));
			}
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
			// 提示超时
			runOnUiThread(new GuangChangHotBangListRequestTimeoutToastTask(this));
		} catch (Exception e11) {
			e11.printStackTrace();
			runOnUiThread(new ExceptionToast(this, e11));
		}
		return isJoinSuccess;
	}

	/**
	 * Safe to call from any thread, since the footer work is posted to the UI thread.
	 */
	final void refreshDone() {
		runOnUiThread(new HideFooterTask(this));
	}

	/** 显示加载中并在后台加载列表 */
	final void gotoMyUpdatedTopics() {
		// Must run on the UI thread because it changes loadingLayout before starting the worker.
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new StopLoadingTask(this)).start();
	}

	PullToRefreshListView pullRefreshList;
	View footerView;
	private Button loadMoreButton;
	private ProgressBar footerProgress;
	/** 左上角返回按钮 */
	private Button backButton;
	/** 标题 */
	private TextView titleView;
	private RelativeLayout rootLayout;
	private String topic;
	private String bangType;
	private String title;
	/** 入口来自于哪个tab */
	private String fromTab;
	/**
	 * Created with the field initialisers, before onCreate, and passed to Html.fromHtml for each
	 * subject.
	 */
	private Html.ImageGetter imageGetter = new HotBangImageGetter(this);

	protected final void refreshBangList() {
		// Shows the loading overlay, then reloads on a new thread so the HTTP call stays off the
		// main thread.
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new RefreshTopicsTask(this)).start();
		// Called right after the thread starts, so the pull header closes before the reload has
		// finished.
		pullRefreshList.onRefreshComplete();
	}

	@Override
	public void onClick(View view) {
		// Only the back button is handled; other views registered here are ignored.
		if (view == backButton) {
			finish();
		}
	}

	private updateMyBang myBangReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Private "config" preferences, where loadDataList stores the last latitude and longitude.
		preferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);
		handler = new ListUpdateHandler(this);
		// Single static slot naming the current screen for crash reports.
		CrashHandler.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		titleTextSizePx = AppUtils.dipToPx(this, 18.0F);
		setContentView(R.layout.guangchang_hot_bang_list);
		myBangReceiver = new updateMyBang();
		// From API 33, the receiver is registered as not exported so only broadcasts from this app
		// reach it; older versions use the plain overload.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(myBangReceiver, new IntentFilter("Refresh_my_bang_action"), RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(myBangReceiver, new IntentFilter("Refresh_my_bang_action"));
		}
		context = this;
		titleView = (TextView) findViewById(R.id.title_textview);
		backButton = (Button) findViewById(R.id.leftbutton);
		rootLayout = (RelativeLayout) findViewById(R.id.bang_list_topic_root);
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.bang_list);

		// Extras may be null if the launcher omits them; they are passed as-is into the list
		// request.
		topic = this.getIntent().getStringExtra("t");
		bangType = this.getIntent().getStringExtra("btype");
		title = this.getIntent().getStringExtra("title");
		titleView.setText(title);
		fromTab = this.getIntent().getStringExtra("fromTab");

		backButton.setOnClickListener(this);
		// Pulling down reloads the list through ReloadAction; scrolling hands load-more decisions
		// to LoadMoreScrollListener.
		pullRefreshList.setonRefreshListener(new ReloadAction(this)); // 下拉列表刷新监听
																		// 重新加载列表
		pullRefreshList.setOnScrollListener(new LoadMoreScrollListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		// Overlay starts visible so the first load shows progress; its own touch listener is
		// attached.
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new GuangChangHotBangListTouchConsumer(this));

		// Inflated without a parent; it is not added to the list in this method.
		footerView = LayoutInflater.from(this).inflate(R.layout.listview_more, null);

		loadMoreButton = (Button) footerView.findViewById(R.id.loadmore);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.loadmore_progress);
		loadMoreButton.setOnClickListener(new ListClickListener(this));
		Login.setTiledBackground(this, rootLayout);

		/***
		 * 百度定位整合
		 */
		Context myApp = this.getApplicationContext();
		// Built on the application context rather than the activity, and stopped in onDestroy.
		this.locationClient = new LocationClient(myApp); // 声明LocationClient类
		this.locationClient.registerLocationListener(this.locationListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("gcj02"); // 返回的定位结果坐标类型为gcj02
		option.setServiceName("com.baidu.location.service_v2.9");
		// Caching is disabled and scans repeat, so location keeps updating while the screen lives.
		option.setScanSpan(300); // 设置发起定位请求的间隔时间为300ms
		option.disableCache(true); // 禁止启用缓存定位
		this.locationClient.setLocOption(option);
		this.locationClient.start(); // 调用此方法开始定位

	}

	// 百度定位
	BDLocation location;
	/**
	 * Both are public and shared with LocationListener, which is given this activity.
	 */
	public LocationClient locationClient = null;
	public LocationListener locationListener = new LocationListener(
			GuangChang_hot_bang_list.this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate; without it the receiver would outlive
		// the activity.
		unregisterReceiver(myBangReceiver);
		// Null check guards the location teardown; the listener is removed before the client is
		// stopped.
		if (null != this.locationClient) {
			this.locationClient.unRegisterLocationListener(this.locationListener);
			this.locationClient.stop();
		}
		if (null != MainTab.sharedWidgetB)
			MainTab.sharedWidgetB.hide();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// onCreate does not run again for a reused activity, so the new intent's extras replace
		// the old topic, type, title and tab here.
		topic = intent.getStringExtra("t");
		bangType = intent.getStringExtra("btype");
		title = intent.getStringExtra("title");
		titleView.setText(title);
		fromTab = intent.getStringExtra("fromTab");

		loadingLayout.setVisibility(View.VISIBLE);
		// Reloads on a worker thread so the list matches the new topic.
		new Thread(new ReloadTopicsTask(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (null != MainTab.sharedWidgetB)
			MainTab.sharedWidgetB.hide();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Set again on every resume so the static crash label points back to this screen.
		CrashHandler.className = logTag;
		// Session tracking runs only when no entry tab was given; screens opened from a tab skip
		// it.
		if (null == fromTab)
			com.elrora.statistics.SessionTracker.onActivityResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Matches the resume check, so tracking start and stop stay paired for the same fromTab
		// value.
		if (null == fromTab)
			com.elrora.statistics.SessionTracker.onActivityStop(this);
	}
}
