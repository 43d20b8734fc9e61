/*
 * Lists the members of a group, fetched page by page over HTTP POST and ordered either by the
 * server default or by distance from the device's location. Worker threads run fetchMembers or
 * fetchNearbyMembers. These parse the JSON reply into one HashMap per member and hand each batch
 * to a Handler, while all UI work goes through runOnUiThread. sortByTime and firstLoad choose
 * which request runs next, the size of memberList sets the page number, and finishLoading hides
 * the loading overlay after each attempt. When fromTab is set, the activity lives inside a tab
 * container, and that container handles back navigation instead of this activity finishing.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Member extends Activity implements View.OnClickListener{
	/**
	 * Receives the parsed batches from fetchMembers, with what code 1 for a reload from page one
	 * and 0 for a following page.
	 */
	private LoadMoreHandler timeSortHandler;
	/**
	 * Receives the parsed batches from fetchNearbyMembers, with the same what codes as
	 * timeSortHandler.
	 */
	private RefreshHandler distanceSortHandler;
	private FrameLayout contentFrame;
	private Button backButton;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	private TextView titleView;
	PullToRefreshListView pullList;
	View footerView;
	NearbyUserAdapter memberItemAdapter;
	MemberScoreAdapter memberAdapter;
	/**
	 * Its size is taken as the number of rows already loaded and becomes the page number of the
	 * next request.
	 */
	ArrayList memberList = new ArrayList();
	Boolean loading = false;
	private String fromTab;
	/**
	 * Created anew by each startLocation call, with locationListener registered on it.
	 */
	public LocationClient locationClient = null;
	public MemberLocationListener locationListener = new MemberLocationListener(this);
	/**
	 * Null until set outside the shown code; distance ordering in loadBySortOrder and
	 * refreshMembers is refused while it is null.
	 */
	BDLocation location;
	LinearLayout loadingLayout;
	String memberId;
	Button refreshButton;
	/**
	 * Chooses between the plain request (true) and the distance request (false); the first
	 * successful reply after firstLoad is set forces it to match that reply's kind.
	 */
	boolean sortByTime = true;
	/**
	 * Static, so it is shared by every Member instance and overwritten by each successful reply's
	 * row_count.
	 */
	static int totalRowCount = 0;
	private boolean firstLoad = true;
	private String pageName = "Member";
	/**
	 * Passed to Html.fromHtml so that images inside member signatures are resolved while parsing.
	 */
	private Html.ImageGetter imageGetter = new MemberImageGetter(this);
	int iconSizePx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The crash handler keeps a static page name, so it is set here and again in onResume to
		// name whichever page is in front.
		CrashHandler.className = pageName;
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.member);
		// Both handlers must exist before the loading thread below starts, because the fetch
		// methods post to them.
		distanceSortHandler = new RefreshHandler(this);
		timeSortHandler = new LoadMoreHandler(this);
		iconSizePx = AppUtils.dip2px(Member.this, 18.0F);
		contentFrame = (FrameLayout)findViewById(R.id.content);
		titleView = (TextView)findViewById(R.id.top_title);
		String title = getIntent().getStringExtra("title");
		if (title!=null) {
			titleView.setText(title);
		}
		memberId = getIntent().getStringExtra("id");
		backButton = (Button)findViewById(R.id.top_back);
		refreshButton = (Button)findViewById(R.id.top_refresh);
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		// A null value means the activity was started on its own rather than inside a tab; several
		// lifecycle methods branch on this.
		fromTab = getIntent().getStringExtra("fromTab");
		pullList = (PullToRefreshListView)findViewById(R.id.user_list_pull_refresh_list);
		pullList.setonRefreshListener(new ForwardingTaskCallback(this));
		pullList.setOnScrollListener(new MemberScrollLoadListener(this));
		loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
		// The overlay stays visible until finishLoading hides it after the first fetch.
		loadingLayout.setVisibility(LinearLayout.VISIBLE);
		loadingLayout.setOnTouchListener(new MemberConsumeTouchListener(this));
		// The footer is inflated with no parent, and only its button and progress bar are wired
		// here.
		footerView = LayoutInflater.from(this).inflate(R.layout.footer, null);
		loadMoreButton = (Button)footerView.findViewById(R.id.bang_load_more_btn);
		loadMoreProgress = (ProgressBar)footerView.findViewById(R.id.bang_load_more_progress);
		loadMoreButton.setOnClickListener(new ClickListener(this));
        // Network I/O cannot run on the main thread, so the first page is loaded on a new thread.
        new Thread(new LoadListRunnable(this)).start();
        Login.setTiledBackground(this, contentFrame);
        
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Refreshes the badges on the shared tab widget when one exists.
		if (MainTab.sharedWidgetB!=null) {
			MainTab.sharedWidgetB.refreshTabBadges();
		}
		// Only stand-alone instances tear down their view tree; instances inside a tab leave it to
		// the container.
		if (null == fromTab) {
			recycleView(findViewById(R.id.content));
			System.gc();
		}
	}
	@Override
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		if (fromTab!=null) {
			// Returning false leaves the back key unhandled here, so the tab container holding
			// this activity can act on it.
			if (KeyEvent.KEYCODE_BACK == keyCode) {
			  return false;
			}else{
			  return super.onKeyDown(keyCode, event);
			}
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused instance gets a new id from the intent, shows the overlay and reloads on a
		// worker thread.
		loadingLayout.setVisibility(LinearLayout.VISIBLE);
		memberId = intent.getStringExtra("id");
		new Thread(new RefreshDataRunnable(this)).start();
	}
	@Override
	protected void onPause() {
		super.onPause();
        MobclickAgent.onPause(this);
        if (MainTab.sharedWidgetB!=null) {
			MainTab.sharedWidgetB.refreshTabBadges();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = pageName;
        // Session tracking runs only for stand-alone instances and is paired with the same check
        // in onStop.
        if (null == fromTab) {
        	SessionTracker.onResume(Member.this);
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		if (null == fromTab) {
			SessionTracker.onStop(Member.this);
		}
	}
	/**
	 * Runs on a worker thread. Every path returns false, so the result is delivered through
	 * timeSortHandler and toasts, not through the return value.
	 */
	final Boolean fetchMembers(String bid, Boolean autoRefresh){
		try {
			// If the availability check throws SocketException, the error is only printed and the
			// request is still attempted.
			if(!AppUtils.isNetworkAvailable(Member.this)){
				runOnUiThread(new MemberNetworkToastRunnable(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// Page math with 25 rows per page: with 50 rows loaded, pos is 50 and p is 50/25+1 = 3.
		// autoRefresh resets pos to 0, so p is 1.
		int pos = 0;
		if (memberList!=null) {
			pos = memberList.size();
		}
		if (autoRefresh==true) {
			pos = 0;
		}
		final DefaultHttpClient HttpClient = HttpClientFactory.createClient();
		final HttpPost httpPost = new HttpPost("http://open.app.example/bang/members");
		// Socket and connection timeouts are both 60000 ms; a connect timeout reaches the
		// ConnectTimeoutException branch below.
		HttpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		HttpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("bid", bid));
			params.add(new BasicNameValuePair("p", ""+((pos/25)+1)));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("orderby", ""));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
			params.add(new BasicNameValuePair("client_flag","lmbang"));
			String clientver = AppUtils.getVersionName(Member.this);
			if (clientver!=null) {
				params.add(new BasicNameValuePair("client_ver", clientver));
			}
			httpPost.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));
			// Uses the cookie store kept by Login, so the session cookies go out with the request.
			HttpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = HttpClient.execute(httpPost);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			String logResult = "-++-strResult"+strResult;
			JSONObject jsonData;
			try{
				// A body that is not JSON produces the busy toast and ends the call without hiding
				// the overlay.
				jsonData = new JSONObject(strResult);
			}catch(JSONException exp){
				runOnUiThread(new BusyToastRunnable(this));
				return false;
			}
			// A missing ret or msg throws JSONException, which falls to the outer generic catch
			// and its error toast.
			String ret = jsonData.getString("ret");
			String msg = jsonData.getString("msg");
			if(ret.equalsIgnoreCase("0")){
				// The first success after firstLoad was set fixes the order to the plain request.
				if (firstLoad==true) {
					sortByTime = true; 
					firstLoad = false;
				}
				runOnUiThread(new SetBackgroundRunnable(this));
				totalRowCount = jsonData.getJSONObject("data").getInt("row_count");
				try {
					ArrayList tempList = new ArrayList();
					JSONArray jsonList = jsonData.getJSONObject("data").getJSONArray("data_list");
					// Each element becomes a HashMap keyed by the server's field names. dateline
					// is parsed as a long and replaced by its formatted text, and the signature
					// goes through TextFormatter and then Html.fromHtml. A non-numeric dateline
					// throws NumberFormatException, which escapes the inner catch and lands in the
					// outer one.
					for(int i=0; i<jsonList.length(); i++){
						JSONObject jsonObj = jsonList.getJSONObject(i);
						long createtime = Long.parseLong(jsonObj.getString("dateline"));
						String dateline2 = AppUtils.formatTime(createtime);
						String nickname = jsonObj.getString("nickname");
						String userId = jsonObj.getString("uid");
						String bangsCount = jsonObj.getString("bangs");
						String favoritesCount = jsonObj.getString("favorites");
						String levelIcon = jsonObj.getString("lvicon");
						String level = jsonObj.getString("lv");
						String daren = jsonObj.getString("daren");
						String idolnum = jsonObj.getString("idolnum");
						String fansnum = jsonObj.getString("fansnum");
						Spanned signature1 = Html.fromHtml(TextFormatter.format(jsonObj.getString("signature")), imageGetter, null);
						String bscores = jsonObj.getString("bscores");
						String tscores = jsonObj.getString("tscores");
						String authtype = jsonObj.getString("authtype");
						String bbgender = jsonObj.getString("bbgender");
						String face = jsonObj.getString("face");
						String bbtype = jsonObj.getString("bbtype");
						String bbbirthday = jsonObj.getString("bbbirthday");
						HashMap memberMap = new HashMap();
						memberMap.put("lvicon", levelIcon);
						memberMap.put("lv", level);
						memberMap.put("daren", daren);
						memberMap.put("dateline", dateline2);
						memberMap.put("nickname", nickname);
						memberMap.put("uid", userId);
						memberMap.put("bangs", bangsCount);
						memberMap.put("favorites", favoritesCount);
						memberMap.put("idolnum", idolnum);
						memberMap.put("fansnum", fansnum);
						memberMap.put("face", face);
						memberMap.put("bbtype", bbtype);
						memberMap.put("bbbirthday", bbbirthday);
						memberMap.put("signature", signature1);
						memberMap.put("bscores", bscores);
						memberMap.put("tscores", tscores);
						memberMap.put("fromTab", fromTab);
						memberMap.put("authtype", authtype);
						memberMap.put("bbgender", bbgender);
						tempList.add(memberMap);
					}
					// Sends the whole batch at once with what 1 for a reload or 0 for a following
					// page, then hides the overlay.
					if ((autoRefresh)){
						timeSortHandler.obtainMessage(1, tempList).sendToTarget();
						finishLoading();
					}else{
						timeSortHandler.obtainMessage(0, tempList).sendToTarget();
						finishLoading();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					finishLoading();
				}
			}else if(ret.equals("100001")){
				runOnUiThread(new MemberNotLoggedInToastRunnable(this));
				finish();
				Intent intent2 = new Intent(Member.this, Login.class);
        		startActivity(intent2);
			}else{
				runOnUiThread(new MemberMessageToastRunnable(this, msg));
			}

		} catch (ConnectTimeoutException exp) {
			exp.printStackTrace();
			runOnUiThread(new MemberTimeoutToastRunnable(this));
		}catch (Exception exp) {
			exp.printStackTrace();
			runOnUiThread(new MemberErrorToastRunnable(this, exp));
		}
		return false;
	}
	/**
	 * Same flow as fetchMembers, but it adds orderby=distance with j as longitude and w as
	 * latitude, stores each member's distance, and posts to distanceSortHandler. The first success
	 * after firstLoad forces sortByTime to false.
	 */
	final Boolean fetchNearbyMembers(String bid, Boolean autoRefresh, String longitude, String latitude){
		try {
			if(!AppUtils.isNetworkAvailable(Member.this)){
				runOnUiThread(new MemberNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		int pos = 0;
		if (memberList!=null) {
			pos = memberList.size();
		}
		if (autoRefresh==true) {
			pos = 0;
		}
		final DefaultHttpClient HttpClient = HttpClientFactory.createClient();
		final HttpPost httpPost = new HttpPost("http://open.app.example/bang/members");
		HttpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		HttpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("bid", bid));
			params.add(new BasicNameValuePair("p", ""+((pos/25)+1)));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("orderby", "distance"));
			params.add(new BasicNameValuePair("j", longitude));
			params.add(new BasicNameValuePair("w", latitude));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
			params.add(new BasicNameValuePair("client_flag","lmbang"));
			String clientver = AppUtils.getVersionName(Member.this);
			if (clientver!=null) {
				params.add(new BasicNameValuePair("client_ver", clientver));
			}
			httpPost.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));
			HttpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = HttpClient.execute(httpPost);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			String logResult = "----strResult"+strResult;
			JSONObject jsonData;
			try{
				jsonData = new JSONObject(strResult);
			}catch(JSONException exp){
				runOnUiThread(new BusyToastRetryRunnable(this));
				return false;
			}
			String ret = jsonData.getString("ret");
			String msg = jsonData.getString("msg");
			if(ret.equalsIgnoreCase("0")){
				if (firstLoad==true) {
					sortByTime = false;
					firstLoad = false;
				}
				runOnUiThread(new MemberBackgroundRunnable(this));
				totalRowCount = jsonData.getJSONObject("data").getInt("row_count");
				try {
					ArrayList tempList = new ArrayList();
					JSONArray jsonList = jsonData.getJSONObject("data").getJSONArray("data_list");
					for(int i=0; i<jsonList.length(); i++){
						JSONObject jsonObj = jsonList.getJSONObject(i);
						long createtime = Long.parseLong(jsonObj.getString("dateline"));
						String dateline2 = AppUtils.formatTime(createtime);
						String nickname = jsonObj.getString("nickname");
						String userId = jsonObj.getString("uid");
						String bangsCount = jsonObj.getString("bangs");
						String favoritesCount = jsonObj.getString("favorites");
						String levelIcon = jsonObj.getString("lvicon");
						String level = jsonObj.getString("lv");
						String daren = jsonObj.getString("daren");
						String idolnum = jsonObj.getString("idolnum");
						String fansnum = jsonObj.getString("fansnum");
						Spanned signature2 = Html.fromHtml(TextFormatter.format(jsonObj.getString("signature")), imageGetter, null);
						String bscores = jsonObj.getString("bscores");
						String tscores = jsonObj.getString("tscores");
						String face = jsonObj.getString("face");
						String bbtype = jsonObj.getString("bbtype");
						String bbbirthday = jsonObj.getString("bbbirthday");
						String authtype = jsonObj.getString("authtype");
						String bbgender = jsonObj.getString("bbgender");
						// org.json getDouble also accepts a numeric string, and it throws
						// JSONException when the field is absent, which drops the batch.
						Double distance = jsonObj.getDouble("distance");
						HashMap memberMap = new HashMap();
						memberMap.put("lvicon", levelIcon);
						memberMap.put("lv", level);
						memberMap.put("daren", daren);
						memberMap.put("dateline", dateline2);
						memberMap.put("nickname", nickname);
						memberMap.put("uid", userId);
						memberMap.put("bangs", bangsCount);
						memberMap.put("favorites", favoritesCount);
						memberMap.put("idolnum", idolnum);
						memberMap.put("fansnum", fansnum);
						memberMap.put("face", face);
						memberMap.put("bbtype", bbtype);
						memberMap.put("bbbirthday", bbbirthday);
						memberMap.put("signature", signature2);
						memberMap.put("bscores", bscores);
						memberMap.put("tscores", tscores);
						memberMap.put("fromTab", fromTab);
						memberMap.put("distance", distance);
						memberMap.put("authtype", authtype);
						memberMap.put("bbgender", bbgender);
						tempList.add(memberMap);
					}
					if ((autoRefresh)){
						distanceSortHandler.obtainMessage(1, tempList).sendToTarget();
						finishLoading();
					}else{
						distanceSortHandler.obtainMessage(0, tempList).sendToTarget();
						finishLoading();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					finishLoading();
				}
			}else if(ret.equals("100001")){
				runOnUiThread(new MemberLoginTimeoutToast(this));
				finish();
				Intent intent2 = new Intent(Member.this, Login.class);
        		startActivity(intent2);
			}else{
				runOnUiThread(new MemberNearbyMessageToastRunnable(this, msg));
			}
		} catch (ConnectTimeoutException exp) {
			exp.printStackTrace();
			runOnUiThread(new MemberRequestTimeoutToast(this));
		}catch (Exception exp) {
			exp.printStackTrace();
			runOnUiThread(new MemberNearbyErrorToastRunnable(this, exp));
		}
		return false;
	}
	/**
	 * Each call builds a new client and registers locationListener on it. It requests GPS, gcj02
	 * coordinates, a 300 ms scan span and no cached fixes, and results reach the listener after
	 * start.
	 */
	private void startLocation(Context context){
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);                                        
		option.setCoorType("gcj02");
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setScanSpan(300);
		option.disableCache(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}
	/**
	 * Walks the tree depth first and clears each background drawable's callback so it stops
	 * referring to its view, then detaches the children. Any exception is swallowed so the
	 * teardown finishes quietly.
	 */
	private void recycleView(View v){
			if (v.getBackground()!=null) {
				v.getBackground().setCallback(null);
			}
			try{
				if (v instanceof ViewGroup) {
					for ( int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
						recycleView(((ViewGroup) v).getChildAt(i));
					}
					((ViewGroup) v).removeAllViews();
				}
			}catch(Exception e){
				
			}
	}
	/**
	 * Posts the hide to the UI thread, so worker threads can call it directly.
	 */
	final void finishLoading() {
		runOnUiThread(new MemberDelayedHideRunnable(this));
	}
	// Loads the next page in the order shown; distance sorting needs a known location.
	static void loadBySortOrder(Member member){
		// With distance order and no location, the call shows a toast and hides the overlay, and
		// no request is made.
		if (!member.sortByTime) {
			member.loadingLayout.setVisibility(LinearLayout.VISIBLE);
			if (member.location!=null) {
				new Thread(new LoadNearbyRunnable(member)).start();
			}else{
				Toast.makeText(member, "不能获取当前位置，无法按距离排序", Toast.LENGTH_SHORT).show();
				member.finishLoading();
			}
			// Both branches reassign sortByTime to the value they were chosen by, so the order
			// stays unchanged.
			member.sortByTime = false;
		}else{
			member.loadingLayout.setVisibility(LinearLayout.VISIBLE);
			new Thread(new MemberLoadMoreRunnable(member)).start();
			member.sortByTime = true;
		}
	}
	/**
	 * On a pull-to-refresh with distance order and a known location, this restarts location
	 * updates instead of sending a request itself; with time order, it reloads on a worker thread.
	 */
	protected final void refreshMembers(){
		loadingLayout.setVisibility(LinearLayout.VISIBLE);
		if (sortByTime==false) {
	        loadingLayout.setVisibility(LinearLayout.VISIBLE);
	        if (location!=null) {
		        startLocation(getApplicationContext());
			}else{
				Toast.makeText(Member.this, "不能获取当前位置，无法按距离排序", Toast.LENGTH_SHORT).show();
				finishLoading();
			}
			sortByTime = false;
		}else{
	        loadingLayout.setVisibility(LinearLayout.VISIBLE);
			new Thread(new RefreshListRunnable(this)).start();
			sortByTime = true;
		}
		// Called right away, before any worker finishes, so the pull header collapses while the
		// overlay shows progress.
		pullList.onRefreshComplete();
	}
	@Override
	public void onClick(View v){
		// Back goes to the tab container matching the fromTab label; a label matching none of the
		// four does nothing. Without fromTab, the activity finishes.
		if (v==backButton) {
			if (null != fromTab) {
				if (fromTab.equals("关注")) {
					GuanZhu.instance.popView();
				}else if (fromTab.equals("我的帮")) {
					MaMaBang.instance.goBack();
				}else if (fromTab.equals("我的")) {
					WoDe.instance.goBack();
				}else if (fromTab.equals("广场")) {
					GuangChang.instance.popView();
				}
			}else{
				finish();
			}
		}else if (v==refreshButton) {
			// Setting firstLoad makes the next successful reply reset sortByTime to match that
			// reply's kind.
			firstLoad=true;
			if (sortByTime==true) {
				loadingLayout.setVisibility(LinearLayout.VISIBLE);
				// With sortByTime true, this starts location updates when no client exists yet or
				// a location is already known. Otherwise it shows the no-location toast and hides
				// the overlay.
				if (locationClient==null || location!=null) {
					startLocation(getApplicationContext());
				}else{
					Toast.makeText(Member.this, "不能获取当前位置，无法按距离排序", Toast.LENGTH_SHORT).show();
					finishLoading();
				}
				
			}else{
				// With sortByTime false, this reloads the list on a worker thread.
				loadingLayout.setVisibility(LinearLayout.VISIBLE);
				new Thread(new LoadListRunnable(this)).start();
			}
		}
	}
}
