/*
 * Shows bang search results for the search_content keyword as a paged pull-to-refresh list, and
 * can join or quit a bang. loadBangList, joinBang and quitBang each send a blocking form POST with
 * the login cookie store and parse a JSON reply whose ret is "0" on success and "100001" when not
 * logged in. They report through runnables posted with runOnUiThread, so they are meant for
 * background threads. Loaded rows are HashMaps appended to bangList on the UI thread and shown
 * through adapter, while fromTab selects embedded or standalone behaviour.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBang extends Activity implements View.OnClickListener {
	
	private String logTag = "SearchBang";
	
	private String fromTab;
	private RelativeLayout rootLayout;
	Context context;
	
	private Button  backButton;
	private String searchContent;
	
	/**
	 * It is static, so the last reported count is shared by all instances and outlives this
	 * screen. Each successful load overwrites it.
	 */
	static int totalCount = 0;//搜索结果总数
	/**
	 * Holds 16 dp in pixels, computed once in onCreate.
	 */
	int sixteenDpPx;
	LinearLayout loadingLayout;
	Boolean pendingLoad = false;

	// 动态添加帮话题的列表
	PullToRefreshListView listView;
	/**
	 * Its size decides which page loadBangList requests next, and rows are added to it only on the
	 * UI thread.
	 */
	ArrayList bangList = new ArrayList();
	SearchBangAdapter adapter;

	View footerView;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	
	// 支持表情显示
	private Html.ImageGetter imageGetter = new SmileyImageGetter(this);

	/**
	 * Fetches one page of 25 bangs and appends it, or replaces the list when clear is true. The
	 * page number comes from the current row count: with 50 rows, skip is 50 and p = 50/25+1 = 3,
	 * while clear forces p = 1. It returns false on every path, success included, so callers learn
	 * of results only through the posted runnables.
	 */
	Boolean loadBangList(Boolean clear) {
		try {
			// When the network check fails, a toast is shown and the method stops. A
			// SocketException from the check is only logged, and the request goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ShowNetworkErrorToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
		String result = null;

		int skip = 0;
		if (bangList != null) {
			skip = bangList.size();
		}
		if (clear) {
			skip = 0;
		}
		DefaultHttpClient httpclient = HttpClientFactory.newHttpClient();

		HttpPost httppost = new HttpPost("http://api.service.example/find/");
		// 设置超时参数
		httpclient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpclient.getParams().setIntParameter("http.connection.timeout", 60000);

		try {
			List<NameValuePair> postParams = new ArrayList<NameValuePair>();
			postParams.add(new BasicNameValuePair("s", searchContent));
			postParams.add(new BasicNameValuePair("t", "2"));
			postParams.add(new BasicNameValuePair("p", (skip/25+1)+""));
			// ps must stay equal to the 25 used as the divisor for p, or pages will overlap or
			// skip rows.
			postParams.add(new BasicNameValuePair("ps", "25"));

			httpclient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));
			httppost.setEntity(new UrlEncodedFormEntity(postParams, "UTF-8"));
			HttpResponse response = httpclient.execute(httppost); // 执行
			result = EntityUtils.toString(response.getEntity());

			JSONObject jsonObj = null;
			try {
				// A body that is not JSON shows a busy toast and ends the load without changing
				// the list.
				jsonObj = new JSONObject(result);
			} catch (JSONException e) {
				// json出现异常
				runOnUiThread(new SearchBangBusyToast(this));
				return false;
			}

			// 准备结果对象
			String ret = jsonObj.getString("ret"); // 取得ret
			String msg = jsonObj.getString("msg"); // 取得错误信息

			if (ret.equalsIgnoreCase("0")) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				// data_count replaces the static total before any row is parsed, so the total
				// changes even if the rows later fail.
				totalCount = dataObj.getInt("data_count");
				// 大bang列表的总数
				try {

					// Rows are collected in a local list and reach bangList only on the UI thread,
					// so the adapter never sees a half-filled page.
					final ArrayList rows = new ArrayList();
					JSONArray jsonarr = dataObj.getJSONArray("data_list");
					// Any item missing a key throws into the inner catch. The whole page is then
					// dropped, the three runnables below are never posted, and only a stack trace
					// is logged.
					for (int i = 0; i < jsonarr.length(); i++) {
						JSONObject item = jsonarr.getJSONObject(i);
						String bid = item.getString("bid");
						String type = item.getString("type");
						String title = item.getString("title");
						String bpic = item.getString("bpic");
						String bmembers = item.getString("members");
						String btopics = item.getString("btopics");
						String bposts = item.getString("bposts");
						String address = item.getString("address");
						String lastPost = item.getString("lastpost");
						String isjoin = item.getString("isjoin");
						Spanned subject = null;

						if (lastPost != null && lastPost.length() > 0) {
							// The fifth &-separated piece holds the subject after "topic=". For
							// example, "a&b&c&d&topic=hi" gives the piece "topic=hi", and the
							// substring from 0+6 is "hi". If "topic=" is absent, indexOf returns
							// -1 and the substring starts at index 5.
							String[] lastPostComponents = lastPost.split("&");
							if (lastPostComponents.length > 4) {
								if (lastPostComponents[4] != null) {
									String part = lastPostComponents[4];
									String htmlContent = TextFormatter.toHtml(part.substring(part.indexOf("topic=") + 6, part.length()));
									// subject stays null when lastpost is empty or has fewer than
									// five pieces, and the map stores that null.
									subject = Html.fromHtml(htmlContent, imageGetter, null);
								}
							}
						}

						HashMap map = new HashMap();
						map.put("bid", bid);
						map.put("title", title);
						map.put("bpic", bpic);
						map.put("members", bmembers);
						map.put("btopics", btopics);
						map.put("subject", subject);
						map.put("bposts", bposts);
						map.put("address", address);
						map.put("isjoin", isjoin);
						map.put("fromTab", fromTab);

						rows.add(map);
					}
					// the rows join the list on the UI thread (emptied first on a first page), its adapter told
					runOnUiThread(new Runnable() {
						public void run() {
							if (clear)
								bangList.clear();
							bangList.addAll(rows);
							if (adapter != null)
								adapter.notifyDataSetChanged();
						}
					});
					// These runnables are queued after the append above. Posts from one background
					// thread run in order, so they see the updated list.
					runOnUiThread(new SearchBangUpdateAdapterRunnable(this, clear));
					runOnUiThread(new SearchBangUpdateFooterRunnable(this, clear));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			} else {
				// 如果是没有登录的情况
				if (ret.equals("100001")) {
					// When not logged in, the method toasts, finishes this screen and opens Login.
					// Any other ret shows the server's msg.
					runOnUiThread(new SearchBangNotLoggedInToast(this));
					finish(); // 关闭登录之前的Activity.
					// 如果没登录，转入登录界面
					startActivity(new Intent(SearchBang.this, Login.class));
				} else {
					runOnUiThread(new SearchBangMessageToast(this, msg));
				}
			}

		} catch (ConnectTimeoutException e) { // 连接超时
			e.printStackTrace();
			runOnUiThread(new SearchBangTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SearchBangErrorToast(this, e));
		}
		return false;
	}

	/**
	 * Asks the server to drop membership of bang id and returns true only when ret is "0". Bad
	 * JSON, timeouts and errors return false with a toast. A ret that is neither "0" nor "100001"
	 * posts EmptyRunnable instead of a message. It reads the context field, so onCreate must have
	 * run first.
	 */
	Boolean quitBang(final String id) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new SearchBangNetworkToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
		String result = null;

		DefaultHttpClient httpclient = HttpClientFactory.newHttpClient();
		HttpPost httppost = new HttpPost("http://api.service.example/bang/quit");
		// 设置超时参数
		httpclient.getParams().setIntParameter("http.socket.timeout", 30000);
		httpclient.getParams().setIntParameter("http.connection.timeout", 30000);

		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("bid", id));
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(nvps, HTTP.UTF_8);
			httppost.setEntity(uefe);
			httpclient.setCookieStore(Login.getCookieStore(context.getApplicationContext()));
			HttpResponse response = httpclient.execute(httppost); // 执行
			result = EntityUtils.toString(response.getEntity());
			JSONObject jsonObj = null;
			try {
				jsonObj = new JSONObject(result);
			} catch (JSONException e) {
				// json出现异常
				runOnUiThread(new SearchBangBusyNoticeToast(this));

				return false;
			}

			// 准备结果对象
			String ret = jsonObj.getString("ret"); // 取得ret
			String msg = jsonObj.getString("msg"); // 取得错误信息
			if (ret.equalsIgnoreCase("0")) {

				return true;

			} else {
				// 如果是没有登录的情况
				if (ret.equals("100001")) {
					runOnUiThread(new SearchBangNotLoggedInNoticeToast(this));
					finish(); // 关闭登录之前的Activity.
					// 如果没登录，转入登录界面
					startActivity(new Intent(context, Login.class));
				} else {
					runOnUiThread(new EmptyRunnable(this));
				}
			}

		} catch (ConnectTimeoutException e) { // 连接超时
			e.printStackTrace();
			runOnUiThread(new SearchBangTimeoutNoticeToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SearchBangErrorNoticeToast(this, e));
		}
		return false;
	}

	/**
	 * Releases views the same way as the search screen: drawable callbacks are cleared, children
	 * are recursed, and each group is emptied afterwards. An exception silently ends that level's
	 * walk.
	 */
	private void recycleViews(View v) {
		// 释放Drawable的call back
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);

		// 释放掉所有的子控件
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					recycleViews(((ViewGroup) v).getChildAt(i));
				}

				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Joins bang bid and returns true only when ret is "0". After success it broadcasts
	 * Refresh_my_bang_action and posts DismissSearchBangProgress. Bad JSON, timeouts, errors and
	 * login failures all return false.
	 */
	final boolean joinBang(final String bid) {
		boolean result = false;
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new SearchBangUnavailableToast(this));

				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		String results = null;

		DefaultHttpClient httpclient = HttpClientFactory.newHttpClient();
		HttpPost httppost = new HttpPost("http://api.service.example/bang/join");
		// 设置超时参数
		httpclient.getParams().setIntParameter("http.socket.timeout", 30000);
		httpclient.getParams().setIntParameter("http.connection.timeout", 30000);
		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();

			nvps.add(new BasicNameValuePair("bid", bid));
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(nvps, HTTP.UTF_8);
			httppost.setEntity(uefe);

			httpclient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));
			HttpResponse response = httpclient.execute(httppost); // 执行
			results = EntityUtils.toString(response.getEntity());

			JSONObject jsonObj = null;
			try {
				jsonObj = new JSONObject(results);
			} catch (JSONException e) {
				// json出现异常
				runOnUiThread(new SearchBangBusyDismissToast(this));
				return false;
			}

			// 准备结果对象
			String ret = jsonObj.getString("ret"); // 取得ret
			String msg = jsonObj.getString("msg"); // 取得错误信息

			if (ret.equalsIgnoreCase("0")) {
				// 修改我的帮列表
				Intent intent = new Intent();
				// This is the action the SearchBang$updateMyBang receiver reacts to by calling
				// startLoading.
				intent.setAction("Refresh_my_bang_action");
				sendBroadcast(intent);

				runOnUiThread(new DismissSearchBangProgress(this));
				result = true;
			} else
				// 如果是没有登录的情况
				if (ret.equals("100001")) {
					runOnUiThread(new SearchBangShowLoginTimeoutToast(this));
					finish(); // 关闭登录之前的Activity.
					// 如果没登录，转入登录界面
					startActivity(new Intent(this, Login.class));

				} else {
					runOnUiThread(new ShowMessageAndHideTask(this, msg));
				}

		} catch (ConnectTimeoutException e) { // 连接超时
			e.printStackTrace();
			runOnUiThread(new SearchBangShowRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SearchBangShowRequestErrorToast(this, e));
		}
		return result;
	}

	/**
	 * Posts DelayedHideLoadingTask to the UI thread, so it can be called from any thread.
	 */
	static void postUiTask(SearchBang bang) {
		bang.runOnUiThread(new DelayedHideLoadingTask(bang));
	}

	// 显示加载中并在后台线程重新载入
	static void reloadWithLoading(SearchBang bang) {
		// setVisibility touches a view, so this must be called on the UI thread. The new thread
		// takes over after that.
		bang.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new SearchBangHideLoadingTask(bang)).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		sixteenDpPx = AppUtils.dipToPx(this, 16.0F);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.guangchang_findcontent);

		// quitBang reads context, so it must be assigned before any quit request runs.
		context = SearchBang.this; // 赋值

		searchContent = this.getIntent().getStringExtra("search_content");

		backButton = (Button) findViewById(R.id.backButton);
		rootLayout = (RelativeLayout)findViewById(R.id.root_layout);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// A null fromTab means standalone mode for back handling, tracking and key handling.
		fromTab = this.getIntent().getStringExtra("fromTab");
		
		backButton.setOnClickListener(this);
		
		listView.setonRefreshListener(new SearchBangFinishAdapter(this));
		
		listView.setOnScrollListener(new SearchBangBangListScrollListener(this));
		loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
		// The overlay starts visible because the first page load is launched at the end of
		// onCreate.
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new SearchBangConsumeTouchListener(this));

		// The footer is inflated without a parent and is not attached to listView in this method.
		footerView = LayoutInflater.from(this).inflate(R.layout.refresh_footer, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreButton);
		loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.loadMoreProgress);
		
		// 增加点击事件
		loadMoreButton.setOnClickListener(new ReloadClickListener(this));
		
		// The first load runs on a new thread because the loaders block on the network.
		new Thread(new ShowLoadingRefreshTask(this)).start();
		
		Login.setTiledBackground(this, rootLayout);
	}
	

	/**
	 * When the activity is finishing, unbind the drawable for memory sake
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.refreshTabBadges();
		}
		// Unlike the search screen, this always recycles its views, whatever fromTab holds.
		recycleViews(findViewById(R.id.root_layout));
		System.gc();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			// It routes the same way as SearchActivity.returnToTab but sends no tab-bar broadcast.
			// An unrecognised fromTab leaves the screen open.
			if (fromTab != null) {
				if (fromTab.equals("关注")) {
					GuanZhu.instance.popView();
				} else if (fromTab.equals("我的帮")) {
					MaMaBang.instance.goBack();
				} else if (fromTab.equals("我的")) {
					WoDe.instance.goBack();
				} else if (fromTab.equals("广场")) {
					GuangChang.instance.popView();
				}
			} else {
				finish();
			}
		} 
	}

    //重写返回监听
   	public boolean onKeyDown(int keyCode, KeyEvent event) {
   		// In embedded mode Back is left unhandled here, and every other case gets the default
   		// handling.
   		if (fromTab != null){
   	        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键
   	        	return false;
   	        	
   	        }else{	
   	        	return super.onKeyDown(keyCode, event);
   	        }
   		} else {
    		return super.onKeyDown(keyCode, event);
   		}	        	
   	}
	
	/**
	 * Called by the updateMyBang receiver, it shows the overlay and starts a reload on a new
	 * thread. It then ends the list's pull-to-refresh state at once, without waiting for the
	 * reload to finish.
	 */
	protected final void startLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
	    new Thread(new ShowLoadingReloadTask(this)).start();
		listView.onRefreshComplete();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppConfig.className = logTag;
		
		if (fromTab == null) {
			// 统计时长和访问次数
			SessionTracker.onActivityResume(this);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		if (fromTab == null) {
			// 统计时长和访问次数
			SessionTracker.onActivityStop(this);
		}
		// Badges are refreshed on stop as well as on destroy, so they update even when the screen
		// is only hidden.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.refreshTabBadges();
		}
	}
}
