/*
 * Shows the fans of the user whose uid comes in the intent, in a pull-to-refresh list with a
 * tap-to-load-more footer. Helper runnables started on new threads call loadFans. It posts the
 * page request, parses the JSON rows into HashMaps in fansList, and hands every screen change to
 * runOnUiThread tasks. The page can stand alone or sit inside a tab container named by fromTab.
 * That choice changes what BACK does, whether the view tree is torn down on destroy, and whether
 * SessionTracker is told about resume and stop.
 */
package com.lanravo.microlife;

import android.app.Activity;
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

import com.elrora.statistics.SessionTracker;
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
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 粉丝列表
 */
public class Fans extends Activity implements View.OnClickListener {
	private String pageTitle = "粉丝";

	/**
	 * Static, so every instance shares the total from the latest successful reply; loadFans
	 * overwrites it from data.fans_count before any row is parsed.
	 */
	static int fansCount = 0;
	/**
	 * Read once in onCreate; non-null means the page is hosted inside a tab container, and it is
	 * also copied into every row map.
	 */
	private String fromTab;
	private FrameLayout contentLayout;
	PullToRefreshListView listView;
	NearbyUserRowAdapter adapter;
	int paddingPx;
	/**
	 * Rows as HashMaps keyed by the reply's field names; loadFans appends to it off the UI thread,
	 * and its size sets the page number of the next request.
	 */
	ArrayList fansList = new ArrayList();
	private Button backButton;
	private Button distanceToggleButton;
	LinearLayout loadingLayout;
	View footerView;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	Boolean loading = false;
	String uid;
	private TextView titleView;

	/**
	 * Fetches one page of 25 fans for uid and merges it into fansList, reporting each outcome
	 * through runOnUiThread tasks. With setFromBottom true it asks for page 1 and clears the list
	 * before adding; otherwise it appends. Every path returns false, so the result says nothing
	 * about success.
	 */
	final Boolean loadFans(String uid,Boolean setFromBottom) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new FansNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e) {
			// A SocketException from the availability check is only logged, and the request still
			// goes ahead.
			e.printStackTrace();
		}
		int rowOffset = 0;		
		if (fansList != null) {
			rowOffset = fansList.size();
		}
		if (setFromBottom) {
			rowOffset = 0;
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost("http://open.service.example/haoyou/fans");
		// 设置60s超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60 * 1000);
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);
		try {
			// 设置参数
			List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
			nvpList.add(new BasicNameValuePair("uid", uid));
			// Page numbers start at 1 and are derived from the rows held, using the same size of
			// 25 sent as ps: 50 rows held gives 50 / 25 + 1 = 3, while an empty list or a reload
			// gives 1.
			nvpList.add(new BasicNameValuePair("p", rowOffset / 25 + 1 + ""));
			nvpList.add(new BasicNameValuePair("ps", 25+""));
			nvpList.add(new BasicNameValuePair("os", "android"));
			nvpList.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis()
					+ ""));
			nvpList.add(new BasicNameValuePair("client_flag", "lmbang"));
			String appVersion = AppUtils.getVersionName(this);
			if (appVersion != null) {
				nvpList
						.add(new BasicNameValuePair("client_ver", appVersion));
			}
			request.setEntity(new UrlEncodedFormEntity(nvpList, HTTP.UTF_8));
			// 设置cookie
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(request);
			// 取返回字符串
			String aResponse = EntityUtils
					.toString(response.getEntity());
			JSONObject jsonObj = null;
			try {
				jsonObj = new JSONObject(aResponse);
			} catch (JSONException e) {
				// A reply that is not JSON shows the busy toast and returns early, skipping the
				// FansRefreshTask posted further down.
				runOnUiThread(new FansNetworkBusyToast(this));
				return false;
			}
			String ret = jsonObj.getString("ret");
			// 处理结果
			String message = jsonObj.getString("msg");
			// ret "0" is success, "100001" finishes this page and opens Login, and any other code
			// shows the server's msg.
			if (ret.equalsIgnoreCase("0")) {
				fansCount = jsonObj.getJSONObject("data").getInt("fans_count");		
				try {
					// Cleared only after a good reply, so a failed reload leaves the old rows in
					// place.
					if (setFromBottom) {
						fansList.clear();
					}
					JSONArray jsonArray = jsonObj.getJSONObject("data")
							.getJSONArray("fans_list");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObj1 = jsonArray.getJSONObject(i);
						// dateline is parsed as a long; a non-numeric value throws
						// NumberFormatException, which skips the inner JSONException catch and
						// lands in the outer one, leaving rows already added in this batch in
						// fansList.
						String lastRefreshTime = AppUtils.formatTime(Long
								.parseLong(jsonObj1.getString("dateline")));
						String username2 = jsonObj1.getString("nickname");
						String uid2 = jsonObj1.getString("uid");
						String bangCount2 = jsonObj1.getString("bangs");
						String favoriteCount2 = jsonObj1.getString("favorites");
						String imports2 = jsonObj1.getString("idolnum");
						String fans = jsonObj1.getString("fansnum");
						// The signature is stored as a Spanned built from TextFormatter.toHtml,
						// with imageGetter supplying embedded images, not as the raw string.
						Spanned signature = Html.fromHtml(TextFormatter.toHtml(jsonObj1
								.getString("signature")),imageGetter, null);
						String iconUrl2 = jsonObj1.getString("face");
						String babyInfo = jsonObj1.getString("bbtype");
						String babyBirth = jsonObj1.getString("bbbirthday");
						String lvicon = jsonObj1.getString("lvicon");
						String lv = jsonObj1.getString("lv");
						String daren = jsonObj1.getString("daren");
						String authtype = jsonObj1.getString("authtype");
						String bbgender = jsonObj1.getString("bbgender");

						HashMap itemMap = new HashMap();
						itemMap.put("lvicon", lvicon);
						itemMap.put("lv", lv);
						itemMap.put("daren", daren);
						itemMap.put("dateline", lastRefreshTime);
						itemMap.put("nickname", username2);
						itemMap.put("uid", uid2);
						itemMap.put("bangs", bangCount2);
						itemMap.put("favorites", favoriteCount2);
						itemMap.put("idolnum", imports2);
						itemMap.put("fansnum", fans);
						itemMap.put("face", iconUrl2);
						itemMap.put("bbtype", babyInfo);
						itemMap.put("bbbirthday", babyBirth);
						itemMap.put("signature", signature);
						// Every row carries fromTab, null when the page stands alone.
						itemMap.put("fromTab", fromTab);
						itemMap.put("authtype", authtype);
						itemMap.put("bbgender", bbgender);
						fansList.add(itemMap);
					}
					// Both UI tasks get setFromBottom, the only thing that still tells a reload
					// from an appended page once the rows are in fansList.
					runOnUiThread(new FansRefreshAdapterTask(this,setFromBottom));
					runOnUiThread(new FansFooterUpdater(this,setFromBottom));
				} catch (JSONException e) {
					// A missing key lands here: rows added before it stay in fansList and the
					// adapter and footer tasks are not posted, but FansRefreshTask below still
					// runs.
					e.printStackTrace();
				}
			} else {
				if (ret.equals("100001")) {
					// 当前没有登录,转入登录界面
					runOnUiThread(new FansNotLoggedInToast(this));
					finish();
					startActivity(new Intent(this, Login.class));
				} else {					
					runOnUiThread(new FansMessageToast(this,message));
				}
			}			
			// Posted after success or a server error code, not after a parse failure or an
			// exception.
			runOnUiThread(new FansRefreshTask(this));
		} catch (ConnectTimeoutException e) {
			// This clause has to precede the Exception clause, since ConnectTimeoutException is a
			// subtype and would otherwise be unreachable.
			e.printStackTrace();
			runOnUiThread(new FansTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new FansErrorToast(this,e));
		}
		return false;
	}

	/**
	 * Initialised at declaration with this activity; only loadFans reads it, and that runs after
	 * construction.
	 */
	private Html.ImageGetter imageGetter = new FansHtmlImageGetter(this);

	/**
	 * Walks the view tree depth-first, clearing each background drawable's callback, then empties
	 * each ViewGroup after its children are visited; any exception during the walk is swallowed.
	 */
	private void recycleViews(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Posts FansHideLoadingDelay to the UI thread, so it can be called from any thread.
	 */
	void stopLoadingAnimation() {
		runOnUiThread(new FansHideLoadingDelay(this));
	}

	/**
	 * Shows the loading overlay directly, so it must be called on the UI thread, then runs
	 * FansLoadOlderTask on a new thread.
	 */
	void getFans() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new FansLoadOlderTask(this)).start();
	}

	/**
	 * Same pattern as getFans with FansLoadNewestTask; onRefreshComplete is called right after the
	 * thread starts, without waiting for it.
	 */
	protected final void refreshData() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new FansLoadNewestTask(this)).start();
		listView.onRefreshComplete();
	}

	@Override
	public void onClick(View view) {
		// The host container picked by fromTab handles back; a non-null fromTab matching none of
		// the four labels does nothing, and only a null fromTab finishes this activity.
		if (view == backButton) {
			if(fromTab!=null){
				if (fromTab.equals("关注")) {
					GuanZhu.instance.popView();
				} else if (fromTab.equals("我的帮")) {
					MaMaBang.instance.goBack();
				} else if (fromTab.equals("我的")) {
					WoDe.instance.goBack();
				} else if (fromTab.equals("广场")) {
					GuangChang.instance.popView();
				}
			}else{
				finish();
			}
		}else if(view ==distanceToggleButton){
			// 切换“好友”是按距离列出还是按经验列出
			if(distanceToggleButton.getText().toString().equals("按距离")){
				// The button's text doubles as the mode: 按距离 starts FansReloadTask and flips to
				// 按经验, anything else starts FansInitialLoadTask and flips back.
				new Thread(new FansReloadTask(this)).start();
				distanceToggleButton.setText("按经验");
			}else{
				new Thread(new FansInitialLoadTask(this)).start();
				distanceToggleButton.setText("按距离");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = pageTitle;
		// requestWindowFeature has to run before setContentView; Android rejects it once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fans);
		
		paddingPx = AppUtils.dipToPx(this, 20.0F);
		contentLayout = (FrameLayout) findViewById(R.id.content_layout);
		titleView = (TextView)findViewById(R.id.jingxuan_title_TextView01);
		titleView.setText("粉丝");
		uid = getIntent().getStringExtra("uid");
		backButton = (Button) findViewById(R.id.back_button);
		distanceToggleButton = (Button)findViewById(R.id.hao_you_WoDe_liebiaoanniu);
		backButton.setOnClickListener(this);
		distanceToggleButton.setOnClickListener(this);
		distanceToggleButton.setVisibility(View.GONE);
		fromTab = getIntent().getStringExtra("fromTab");			
		{
			// 列表控件
			listView = (PullToRefreshListView) findViewById(R.id.list);
			// 设置刷新事件
			listView.setonRefreshListener(new FansRefreshCallback(this));
			listView.setOnScrollListener(new FansScrollLoadListener(this));			

			// 下拉刷新进度条
			loadingLayout = (LinearLayout) findViewById(R.id.jiazaizhong_layout);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingLayout.setOnTouchListener(new FansTouchBlocker(this));

			// 列表底部的“点击加载更多”
			LayoutInflater mInflater = LayoutInflater.from(this);
			// Inflated with no parent, so the footer is not on screen until it is added to the
			// list.
			footerView = mInflater.inflate(R.layout.jingxuan_hehuoren_paihangbang_list_footer,
					null);
			loadMoreButton = (Button) footerView.findViewById(R.id.list_footer);
			loadMoreProgress = (ProgressBar) footerView
					.findViewById(R.id.list_footer_progress);
			loadMoreButton.setOnClickListener(new FansRetryClickListener(this));
			new Thread(new FansReloadSecondTask(this)).start();
		}		

		// 对fragment内容区设置设置背景平铺
		Login.setTiledBackground(this,contentLayout);
		
	}

	protected void onDestroy() {
		super.onDestroy();
		// sharedWidgetB is static on MainTab and may be null; it is hidden on both pause and
		// destroy.
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.hide();
		}
		// Only a standalone page recycles its view tree and asks for a garbage collection.
		if(fromTab==null){
			View rootView = findViewById(R.id.content_layout);
			recycleViews(rootView);
			System.gc();
		}

	}

	/**
	 * When hosted, BACK returns false without reaching super, so this activity does not handle it;
	 * a standalone page gets the default behaviour.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (fromTab != null) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A new intent replaces uid and reloads via FansLoadOnStartTask; fromTab keeps the value read
	 * in onCreate.
	 */
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadingLayout.setVisibility( View.VISIBLE);
		// 取uid
		uid = intent.getStringExtra("uid");
		// 载入数据
		new Thread(new FansLoadOnStartTask(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.hide();
		}
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = pageTitle;
		// The SessionTracker resume and stop calls are paired, and both are skipped when hosted.
		if(fromTab==null){
			SessionTracker.onActivityResume(this);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if(fromTab==null){
			SessionTracker.onActivityStop(this);
		}
	}

}
