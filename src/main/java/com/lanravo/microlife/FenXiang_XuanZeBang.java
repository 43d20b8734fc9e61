/*
 * Lists the bangs the user can share into, in a pull-to-refresh list with a tap-to-load-more
 * footer. loadBangs is run on background threads started by helper runnables. It requests pages of
 * 25, appends HashMap rows to bangList, and posts adapter and footer updates through
 * runOnUiThread. The static access methods give entry points to loadBangs, completedJobs and
 * reloadWithProgress. onDestroy recycles the view tree.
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
import android.widget.RelativeLayout;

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
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将要分享到邦中
 */
public class FenXiang_XuanZeBang extends Activity implements View.OnClickListener {
	private Button backButton;
	PullToRefreshListView listView;
	private RelativeLayout headerLayout;
	LinearLayout loadingLayout;
	FenXiangXuanZeBangAdapter adapter;
	/**
	 * Each row holds title, bid and bpic; the list's size sets the next page number.
	 */
	ArrayList bangList = new ArrayList();
	View footerView;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	Boolean loading = false;
	/**
	 * Static total from data.row_count, shared by all instances and overwritten on each successful
	 * load.
	 */
	static int rowCount = 0;

	/**
	 * Same depth-first teardown as in Fans: callbacks cleared, children recursed, groups emptied,
	 * errors swallowed.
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
	  * Fetches one page using only the session cookies; no uid is sent. setFromBottom true asks
	  * for page 1 and clears bangList after a good reply; false appends the next page, so 25 rows
	  * held gives p = 25 / 25 + 1 = 2. Always returns false; results show up only through UI
	  * tasks.
	  */
	 Boolean loadBangs(Boolean setFromBottom) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ToastNetworkUnavailable(this));
				return false;
			}
		} catch (SocketException e) {
			// Only logged; the request still goes ahead.
			e.printStackTrace();
		}
		int rowOffset = 0;		
		if (bangList != null) {
			rowOffset = bangList.size();
		}
		if (setFromBottom) {// 重新加载
			rowOffset = 0;
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost("http://open.service.example/bang/joinlist");
		// 设置超时
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60 * 1000);
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);
		try {
			// 设置参数
			List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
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
				// A reply that is not JSON shows the busy toast and returns early, with bangList
				// untouched.
				runOnUiThread(new ToastNetworkBusy(this));
				return false;
			}
			String ret = jsonObj.getString("ret");
			// 处理结果
			String aMessage = jsonObj.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				// A missing data or row_count throws JSONException outside the inner try, so the
				// outer catch shows the generic error toast.
				rowCount = jsonObj.getJSONObject("data").getInt("row_count");
				try {
					if (setFromBottom) {
						bangList.clear();
					}
					JSONArray jsonArray = jsonObj.getJSONObject("data")
							.getJSONArray("bang_list");
					for (int i = 0; i < jsonArray.length(); i++) {						
						JSONObject jsonObj1 = jsonArray.getJSONObject(i);
						// The local names differ from what they hold: bbType carries bid and
						// lastRefreshTime carries bpic; the map keys follow the reply's fields.
						String bbType = jsonObj1.getString("bid");
						String description = jsonObj1.getString("title");
						String lastRefreshTime = jsonObj1.getString("bpic");
						HashMap itemMap = new HashMap();
						itemMap.put("title", description);
						itemMap.put("bid", bbType);
						itemMap.put("bpic", lastRefreshTime);
						bangList.add(itemMap);
					}
					// Posted only when the whole array parsed; a missing field skips both updates,
					// while rows added before it stay in bangList.
					runOnUiThread(new BangLoadRunnable(this,setFromBottom));
					runOnUiThread(new FenXiangXuanZeBangFooterToggleTask(this,setFromBottom));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// "100001" means not logged in: this page finishes and Login opens; other codes
				// show msg.
				if (ret.equals("100001")) {
					// 当前没有登录,转入登录界面
					runOnUiThread(new ToastNotLoggedIn(this));
					finish();
					startActivity(new Intent(this, Login.class));
				} else {
					runOnUiThread(new ToastMessageRefresh(this,aMessage));
				}
			}
		} catch (ConnectTimeoutException e) {
			// This clause must come before the Exception clause, which would otherwise catch
			// timeouts too.
			e.printStackTrace();
			runOnUiThread(new ToastRequestTimeout(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ToastExceptionRefresh(this,e));
		}
		return false;
	}

	private String pageName = "FenXiang_XuanZeBang";

	/**
	 * Posts HideFooterDelayedTask, so it can be called from any thread.
	 */
	void completedJobs() {
		runOnUiThread(new HideFooterDelayedTask(this));
	}

	/**
	 * Shows the overlay directly, so it must be called on the UI thread, then runs
	 * FenXiangXuanZeBangHideProgressTask on a new thread.
	 */
	void reloadWithProgress() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new FenXiangXuanZeBangHideProgressTask(this)).start();
	}

	/**
	 * Static forwarders, so code holding a page reference can call these package-private methods.
	 */
	static Boolean access$1400(FenXiang_XuanZeBang page, Boolean setFromBottom) {
		return page.loadBangs(setFromBottom);
	}

	static void access$1500(FenXiang_XuanZeBang page) {
		page.completedJobs();
	}

	static void access$1600(FenXiang_XuanZeBang page) {
		page.reloadWithProgress();
	}

	/**
	 * onRefreshComplete is called right after the thread starts, not when the load ends.
	 */
	protected final void refresh() {
		loadingLayout.setVisibility( View.VISIBLE);
		new Thread(new ShowProgressTaskCopy(this)).start();
		listView.onRefreshComplete();
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		} 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		// Set before super.onCreate here, and set again on every resume.
		CrashHandler.className =  pageName;	
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.quanye_liebiao);
		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		// 列表控件
		listView = (PullToRefreshListView) findViewById(R.id.list);
		headerLayout = (RelativeLayout) findViewById(R.id.page_layout);
		// 下拉刷新进度条
		loadingLayout = (LinearLayout) findViewById(R.id.jiazaizhong_layout);
		loadingLayout.setVisibility( View.VISIBLE);
		loadingLayout.setOnTouchListener(new BangPickerTouchBlocker(this));
		// 设置刷新事件
		listView.setonRefreshListener(new CallbackForwarder(this));
		listView.setOnScrollListener(new FenXiangXuanZeBangLoadMoreScrollListener(this));
		// 列表底部的“点击加载更多”
		LayoutInflater mInflater = LayoutInflater.from(this);
		// Inflated without a parent, so the footer is not part of the list until it is added.
		footerView = mInflater.inflate(R.layout.jingxuan_hehuoren_paihangbang_list_footer,
				null);
		loadMoreButton = (Button) footerView.findViewById(R.id.list_footer);
		loadMoreProgress = (ProgressBar) footerView
				.findViewById(R.id.list_footer_progress);
		loadMoreButton.setOnClickListener(new FenXiangXuanZeBangRefreshClickListener(this));
		// The first load starts before the tiled background is applied, with the loading overlay
		// already visible.
		new Thread(new FenXiangXuanZeBangShowProgressTask(this)).start();
		// 对fragment内容区设置设置背景平铺
		Login.setTiledBackground(
				this, headerLayout);
	}

	protected void onDestroy() {
		super.onDestroy();
		// sharedWidgetB may be null; it is hidden on both pause and destroy.
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.hide();
		}
		View rootView = findViewById(R.id.page_layout);
		recycleViews(rootView);
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.hide();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();		
		MobclickAgent.onResume(this);
		CrashHandler.className =  pageName;			
		SessionTracker.onActivityResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onActivityStop(this);
	}
}
