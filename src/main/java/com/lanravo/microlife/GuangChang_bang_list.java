/*
 * Shows a pull-to-refresh, paged list of groups from a form-encoded POST, and lets the user join
 * or quit a group through similar POSTs. Each network method blocks on HTTP, checks connectivity
 * first, sends form fields with the login cookie store, and reads a JSON reply whose "ret" code
 * picks success, a return to Login on 100001, or a toast carrying "msg". Every view change from
 * those methods goes through runOnUiThread. Loaded rows are HashMaps kept in bangList, which the
 * adapter bangHelper reads. onCreate reads the list type and title from the Intent and starts a
 * location client; the location field is sent with each list request.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuangChang_bang_list extends Activity implements View.OnClickListener {
	/**
	 * Copied into CrashHandler.className in onCreate and again in onResume.
	 */
	private String logTag="GuangChang_bang_list";
	/**
	 * Static, so every instance of this screen shares the last data_count from the server; it is
	 * overwritten on each successful load.
	 */
	static int totalCount = 0;
	/**
	 * Raw list of HashMap rows, one per group, with the keys put in loadBangList; its size decides
	 * which page is requested next, and the shown code changes it only inside runOnUiThread.
	 */
	ArrayList bangList = new ArrayList();
	GuangChangBangListAdapter bangHelper;
	PullToRefreshListView pullToRefreshList;
	LinearLayout loadingLayout;
	View footerView;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	Context context;
	Boolean isLoading = false;
	public LocationClient locationClient = null;
	public BangLocationListener locationListener = new BangLocationListener(
			this);
	/**
	 * Read by loadBangList; when null, the request sends w and j with null values.
	 */
	BDLocation location;
	/**
	 * type, bangType, pageTitle and fromTab come from the Intent extras "t", "btype", "title" and
	 * "fromTab" in onCreate and onNewIntent; a null fromTab gates view release and session
	 * tracking.
	 */
	private String type;
	private String bangType;
	private String pageTitle;
	private String fromTab;
	/**
	 * Loads images found in the HTML subject of each row's last post.
	 */
	private Html.ImageGetter imageGetter=new GuangChangBangListDrawableImageGetter(this);
	/**
	 * 18 dp converted to pixels in onCreate.
	 */
	int cornerRadiusPx;
	private Button backButton;
	private TextView titleView;
	private RelativeLayout rootLayout;

	//加载数据
	Boolean loadBangList(Boolean isRefresh) {
		try {
			// With no network, posts the no-network runnable and returns at once; a
			// SocketException from the check is only logged, and the request still goes ahead.
			if (!AppUtils.isNetworkAvailable(GuangChang_bang_list.this)){
				runOnUiThread(new BangListNetworkUnavailableHide(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		// Paging offset is the current row count, or 0 on refresh so the first page comes back.
		int curCount = 0;
		if (bangList != null) {
			curCount = bangList.size();
		}
		if (isRefresh) {
			curCount = 0;
		}
		// Each call builds its own client with 60-second socket and connect timeouts.
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost request = new HttpPost("http://open.community.example/bang/plaza");
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout",
				60000);
		try {
			List<BasicNameValuePair> paramsPost = new ArrayList<BasicNameValuePair>();
			// Pages are 1-based with 25 rows each: 50 rows loaded gives 50/25+1 = 3, and a refresh
			// gives 0/25+1 = 1.
			paramsPost.add(new BasicNameValuePair("p", curCount
					/ 25 + 1 + ""));
			paramsPost.add(new BasicNameValuePair("ps", "25"));
			paramsPost.add(new BasicNameValuePair("t", type));
			paramsPost.add(new BasicNameValuePair("btype", bangType));
			if (location != null) {
				paramsPost.add(new BasicNameValuePair("w", location
						.getLatitude() + ""));
				paramsPost.add(new BasicNameValuePair("j", location
						.getLongitude() + ""));
			} else {
				paramsPost.add(new BasicNameValuePair("w", null));
				paramsPost.add(new BasicNameValuePair("j", null));
			}
			paramsPost.add(new BasicNameValuePair("os", "android"));
			paramsPost.add(new BasicNameValuePair("timestamp",
					(System.currentTimeMillis()) + ""));
			paramsPost.add(new BasicNameValuePair("client_flag", "communityapp"));
			// client_ver is sent only when the version name is known.
			String oldVer = AppUtils.getVersionName(this);
			if (oldVer != null) {
				paramsPost.add(new BasicNameValuePair("client_ver", oldVer));
			}
			request.setEntity(new UrlEncodedFormEntity(paramsPost, "UTF-8"));
			// The cookie store from Login carries the session, which the 100001 branch below
			// treats as expired.
			client.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(request);
			String responseStr = EntityUtils
					.toString(response.getEntity());
			JSONObject json = null;
			// A reply that isn't JSON shows the busy toast and returns; a missing ret or msg makes
			// getString throw JSONException, which the outer Exception handler catches.
			try {
				json = new JSONObject(responseStr);
			} catch (JSONException e) {
				runOnUiThread(new GuangChangBangListNetworkBusyToast(this));
				return false;
			}
			String retCode = json.getString("ret");
			String msg = json.getString("msg");
			// "0" is success and is compared ignoring case, while 100001 is compared exactly.
			if (retCode.equalsIgnoreCase("0")) {
				JSONObject dataObject = json.getJSONObject("data");
				totalCount = dataObject.getInt("data_count");
				JSONArray listObject;
				try {
					// Rows are built here, off the UI thread, and bangList is changed only in the
					// posted runnable.
					final ArrayList rows = new ArrayList();
					listObject = json.getJSONObject("data")
							.getJSONArray("data_list");
					
					for (int i = 0; i < listObject.length(); i++) {
						JSONObject objListInfo = listObject
								.getJSONObject(i);
						
						// Every key is read with getString, so one missing key throws; the inner
						// catch logs it and drops the whole page, and nothing is posted.
						String bid = objListInfo.getString("bid");
						// This local shadows the field type, so the "t" value sent with the next
						// request is unchanged.
						String type = objListInfo.getString("type");
						String title = objListInfo.getString("title");
						String bpic = objListInfo.getString("bpic");
						String members = objListInfo.getString("members");
						String btopics = objListInfo
								.getString("btopics");
						String bposts = objListInfo.getString("bposts");
						String address = objListInfo.getString("address");
						String lastpost = objListInfo
								.getString("lastpost");
						String distance = objListInfo.getString("distance");
						String isjoin=objListInfo.getString("isjoin");
						
						//最新帖子的内容
						CharSequence lastpostDisplay="";
						String subject="";
						// Example: lastpost "a&b&c&d&topic=Hi" splits into five parts, parts[4] is
						// "topic=Hi", and subject is built from "Hi"; with fewer than five parts
						// or no "topic=", subject stays empty.
						if (lastpost!=null && lastpost.length()>0) {
							
							String[] parts=lastpost.split("&");
							
							if (parts.length>4&&parts[4]!=null) {
								if (parts[4].indexOf("topic=")>=0) {
									
									// The +6 skips the six characters of "topic="; the text passes
									// through TextFormatter.toHtml and then Html.fromHtml, with
									// imageGetter fetching any images.
									subject=TextFormatter.toHtml(parts[4].substring(parts[4].indexOf("topic=")+6,parts[4].length()));
									lastpostDisplay=Html.fromHtml(subject,imageGetter,null);
									
								}
							}
						}
						
						
						
						// subject holds the styled CharSequence, not the raw string; fromTab is
						// copied into every row.
						HashMap mapQuanItem = new HashMap();
						mapQuanItem.put("bid", bid);
						mapQuanItem.put("title", title);
						mapQuanItem.put("bpic", bpic);
						mapQuanItem.put("members", members);
						mapQuanItem.put("btopics", btopics);
						mapQuanItem.put("lastpost", lastpost);
						mapQuanItem.put("bposts", bposts);
						mapQuanItem.put("address", address);
						mapQuanItem.put("distance", distance);
						mapQuanItem.put("isjoin", isjoin);
						mapQuanItem.put("subject",lastpostDisplay);
						mapQuanItem.put("fromTab", fromTab);
						
						
						rows.add(mapQuanItem);
						
					}
					// the rows join the list on the UI thread, its adapter told, as the ListView needs
					runOnUiThread(new Runnable() {
						public void run() {
							// Clearing and adding happen in one runnable before
							// notifyDataSetChanged, so the adapter is told once, after both steps.
							if (isRefresh)
								bangList.clear();
							bangList.addAll(rows);
							if (bangHelper != null)
								bangHelper.notifyDataSetChanged();
						}
					});
					// Runnables posted from one thread run in order, so both of these see bangList
					// after the rows were added.
					runOnUiThread(new GuangChangBangListListUpdateRunnable(this, isRefresh));
					runOnUiThread(new FooterUpdateRunnable(this, isRefresh));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (retCode.equals("100001")) {
				runOnUiThread(new LoginTimeoutToast(this));
				finish();
				Intent intent = new Intent(this, Login.class);
				startActivity(intent);
			} else {
				// Any other code shows the server's msg.
				runOnUiThread(new GuangChangBangListToastMessageRunnable(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new GuangChangBangListRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new BangListErrorToast(this,e));
		}

		// Every path returns false, so the outcome shows only through the posted runnables.
		return false;
	}
	
	/**
	 * Walks the tree depth-first, clearing each background drawable's callback so it no longer
	 * points at its view; children are handled before removeAllViews, since removing first would
	 * leave getChildCount at 0. Any exception during the walk is ignored.
	 */
	private void releaseViews(View v) {
	    // Give back resources
	    if (v.getBackground() != null) {
	        v.getBackground().setCallback(null);
	    }
	    try {
	        if (v instanceof ViewGroup) {
	            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
	                releaseViews(((ViewGroup) v).getChildAt(i));
	            }
	            ((ViewGroup) v).removeAllViews();
	        }
	    } catch (Exception e) {
	    }
	}
	/**
	 * Joins group bid with the same checks, cookie store and ret handling as loadBangList, but
	 * with 30-second timeouts. On ret 0 it broadcasts Refresh_my_bang_action, which updateMyBang
	 * answers by refreshing, hides loading and returns true. Every other path posts a runnable and
	 * returns false.
	 */
	boolean addBangWeb(String bid) {
		try {
			if(!AppUtils.isNetworkAvailable(this)){
				runOnUiThread(new BangListNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost request = new HttpPost("http://open.community.example/bang/join");
		client.getParams().setIntParameter("http.socket.timeout", 30000);
		client.getParams().setIntParameter("http.connection.timeout",
				30000);
		try {
			List<BasicNameValuePair> paramsPost = new ArrayList<BasicNameValuePair>();
			paramsPost.add(new BasicNameValuePair("bid", bid));
			paramsPost.add(new BasicNameValuePair("os", "android"));
			paramsPost.add(new BasicNameValuePair("timestamp",
					(System.currentTimeMillis()) + ""));
			paramsPost.add(new BasicNameValuePair("client_flag", "communityapp"));
			String oldVer = AppUtils.getVersionName(this);
			if (oldVer != null) {
				paramsPost.add(new BasicNameValuePair("client_ver", oldVer));
			}
			request.setEntity(new UrlEncodedFormEntity(paramsPost, "UTF-8"));
			client.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(request);
			String responseStr = EntityUtils
					.toString(response.getEntity());
			JSONObject json = null;
			try {
				json = new JSONObject(responseStr);
			} catch (JSONException e) {
				runOnUiThread(new BangListNetworkBusyToast(this));
				return false;
			}
			String retCode = json.getString("ret");
			String msg = json.getString("msg");
			if (retCode.equalsIgnoreCase("0")) {
				Intent intent=new Intent();
				intent.setAction("Refresh_my_bang_action");
				sendBroadcast(intent);
				runOnUiThread(new BangListHideLoading(this));
				return true;
			} else if (retCode.equals("100001")) {
				runOnUiThread(new BangListNotLoggedInToast(this));
				finish();
				Intent intent = new Intent(this, Login.class);
				startActivity(intent);
			} else {
				runOnUiThread(new BangListMessageToast(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new BangListTimeoutAndHide(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new BangListErrorToastAndHide(this,e));
		}
		return false;
		
	}
	/**
	 * Leaves group bid and returns true only on ret 0, posting nothing in that case, so the caller
	 * handles the UI. It uses the context field set in onCreate for the cookie store and the Login
	 * intent, so onCreate must have run first.
	 */
	final Boolean quitBang(String bid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new BangListNetworkToastOnly(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost request = new HttpPost("http://open.community.example/bang/quit");
		client.getParams().setIntParameter("http.socket.timeout", 30000);
		client.getParams().setIntParameter("http.connection.timeout", 30000);

		try {
			List<BasicNameValuePair> paramsPost = new ArrayList<BasicNameValuePair>();
			paramsPost.add(new BasicNameValuePair("bid", bid));
			paramsPost.add(new BasicNameValuePair("os", "android"));
			paramsPost.add(new BasicNameValuePair("timestamp", (System.currentTimeMillis())
					+ ""));
			paramsPost.add(new BasicNameValuePair("client_flag", "communityapp"));
			String oldVer = AppUtils.getVersionName(this);
			if (oldVer != null) {
				paramsPost.add(new BasicNameValuePair("client_ver", oldVer));
			}
			request.setEntity(new UrlEncodedFormEntity(paramsPost, "UTF-8"));
			client.setCookieStore(Login.getCookieStore(context
					.getApplicationContext()));
			HttpResponse response = client.execute(request);
			String responseStr = EntityUtils.toString(response.getEntity());
			JSONObject json = null;
			try {
				json = new JSONObject(responseStr);
			} catch (JSONException e) {
				runOnUiThread(new BangListBusyToastOnly(this));
				return false;
			}

			String retCode = json.getString("ret");
			String msg = json.getString("msg");
			if (retCode.equalsIgnoreCase("0")) {
				return true;
			} else if (retCode.equals("100001")) {
				runOnUiThread(new BangListLoginToastOnly(this));
				finish();
				Intent intent = new Intent(context, Login.class);
				startActivity(intent);
			} else {
				runOnUiThread(new BangListEmptyTask(this));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new BangListTimeoutToastOnly(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new BangListErrorFallbackToast(this,e));
		}
		return false;
	}
	/**
	 * Posts to the UI thread, so it can be called from any thread.
	 */
	final void hideLoading() {
		runOnUiThread(new BangListDelayedHideProgress(this));
	}
	// 显示加载并在后台重新加载
	void reloadList() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new BangListLoadMore(this)).start();
	}
	/**
	 * Must run on the UI thread; onRefreshComplete is called as soon as the thread starts, not
	 * when its load ends.
	 */
	protected final void refreshList() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new BangListLoadFirstPageRetry(this)).start();
		
		// 完成刷新
		pullToRefreshList.onRefreshComplete();
	}

	/**
	 * Answers the broadcast that addBangWeb sends after a join by calling refreshList on its
	 * activity field, so that field must be set before a broadcast arrives. onReceive runs on the
	 * main thread, where refreshList's view calls belong.
	 */
	public static class updateMyBang extends BroadcastReceiver{
		GuangChang_bang_list activity;
		@Override
		public void onReceive(Context context, Intent intent) {
			String action=intent.getAction();
			if(action.equals("Refresh_my_bang_action")){
				activity.refreshList();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is handled; any other view passed in does nothing.
		if(v==backButton){
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className=logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guangchang_bang_list);
		// quitBang reads this field for its cookie store and Login intent.
		context = this;
		//角落半径转换为px
		cornerRadiusPx=AppUtils.dipToPx(this, 18.0F);
		
		titleView=(TextView)findViewById(R.id.Titleview);
		backButton=(Button)findViewById(R.id.Button01);
		rootLayout=(RelativeLayout)findViewById(R.id.rl);
		
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.theList);

		// The views are found first, because the title extra goes straight into titleView.
		type = this.getIntent().getStringExtra("t");
		bangType = this.getIntent().getStringExtra("btype");
		pageTitle = this.getIntent().getStringExtra("title");
		titleView.setText(pageTitle);
		fromTab = this.getIntent().getStringExtra("fromTab");
		backButton.setOnClickListener(this);
		pullToRefreshList
				.setonRefreshListener(new BangListRefreshCallback(this));
		pullToRefreshList.setOnScrollListener(new BangListScrollListener(this));

		loadingLayout = (LinearLayout) findViewById(R.id.loading);
        loadingLayout.setVisibility(View.VISIBLE);
        // The overlay starts visible and gets a touch listener for as long as it is shown.
        loadingLayout.setOnTouchListener(new BangListTouchBlocker(this));
		footerView = LayoutInflater.from(this).inflate(R.layout.footer_view,
				null);
		loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreButton);
		loadMoreProgress = (ProgressBar) footerView
				.findViewById(R.id.loadMorePrgs);
		loadMoreButton.setOnClickListener(new BangListClickRefresh(this));

		Context _this = getApplicationContext();
		// Built on the application context; onDestroy unregisters the listener and stops the
		// client.
		locationClient = new LocationClient(_this); // declare LocationClient
													// class
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("gcj02");
		option.setServiceName("com.baidu.location.service_v2.9");
		// Scan span is 300 ms with the cache disabled.
		option.setScanSpan(300);
		option.disableCache(true);
		locationClient.setLocOption(option);
		locationClient.start();//启动定位端
		Login.setTiledBackground(this, rootLayout);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		if(fromTab==null){
			View v=findViewById(R.id.rl);
			releaseViews(v);
			System.gc();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		type = intent.getStringExtra("t");
		bangType = intent.getStringExtra("btype");
		pageTitle = intent.getStringExtra("title");
		titleView.setText(pageTitle);
		fromTab=intent.getStringExtra("fromTab");
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new BangListLoadFirstPage(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
		if(MainTab.sharedWidgetB!=null)
		{
			MainTab.sharedWidgetB.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className=logTag;
		if(fromTab==null){
			SessionTracker.startSession(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(fromTab==null){
			SessionTracker.stopSession(this);
		}
	}
	
	
}
