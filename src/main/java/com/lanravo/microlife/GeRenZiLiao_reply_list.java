/*
 * Shows one user's replies in a pull-to-refresh list, fetched 25 at a time as JSON. onCreate
 * checks the login and the "uid" extra, wires the list, footer and loading overlay to helper
 * listener classes, and starts the first load on a worker thread. The static bridge methods let
 * other classes run loadReply and hideLoading on this activity. loadReply blocks on HTTP with the
 * stored login cookies, turns each entry into a map and posts the batch to ReplyListHandler. Every
 * failure is reported through a task posted with runOnUiThread, and items plus totalCount are the
 * state the page arithmetic reads.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeRenZiLiao_reply_list extends Activity implements View.OnClickListener {

	
	/**
	 * Rows already loaded. loadReply reads only its size to pick the next page, so it must hold
	 * exactly one entry per loaded reply.
	 */
	ArrayList items = new ArrayList();
	Boolean isLoading = false;

	LinearLayout loadingLayout;
	private String userId;
	int paddingPx;
	View footerView;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	private Button closeButton;
	private String tag = "GeRenZiLiao_reply_list";
	private ReplyListHandler handler;
	private Html.ImageGetter imageGetter;
	PullToRefreshListView listView;
	ReplyListAdapter adapter;
	/**
	 * Server total from data.data_count. Because it is static, every instance of this screen
	 * shares it, and each successful load overwrites it.
	 */
	static int totalCount = 0;

	/**
	 * Built here, before onCreate, so it already exists when a worker thread passes it to
	 * Html.fromHtml.
	 */
	public GeRenZiLiao_reply_list() {
		imageGetter = new DrawableImageGetter(this);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Stores this screen's tag in the shared CrashHandler field. onResume sets it again
        // because another screen may have replaced it meanwhile.
        CrashHandler.className = tag;
        
        handler = new ReplyListHandler(this);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        paddingPx = AppUtils.dpToPx(GeRenZiLiao_reply_list.this,
				20.0F);
        
        setContentView(R.layout.user_replylist);
        
        closeButton = (Button) findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this);
		
		// The user whose replies are listed. It is URL-encoded into every request, so it must be
		// non-null, which the branch below checks.
		userId = getIntent().getStringExtra("uid");

		TextView titleText = (TextView) findViewById(R.id.titlebar_text);
		titleText.setText("全部回复");
		
		// Only the last branch sets listView, loadingLayout and the footer views. After the other
		// two branches they stay null, so refresh and reloadList may run only once that branch
		// has. The first branch also broadcasts Back_To_Login_Activity before finishing.
		if (Login.getUid(getApplicationContext()) == null) {
			Toast.makeText(GeRenZiLiao_reply_list.this, "您还没有登录，或者登录超时", Toast.LENGTH_LONG).show();
			sendBroadcast(new Intent("Back_To_Login_Activity"));
			GeRenZiLiao_reply_list.this.finish();
		}else if (userId == null)
			Toast.makeText(GeRenZiLiao_reply_list.this, "用户信息出错", Toast.LENGTH_LONG).show();
		else {
			listView = (PullToRefreshListView) findViewById(R.id.user_replylist);
			listView.setonRefreshListener(new ReplyRefreshCallback(GeRenZiLiao_reply_list.this));
			listView.setOnScrollListener(new ReplyListScrollListener(GeRenZiLiao_reply_list.this));
			
			loadingLayout = (LinearLayout) findViewById(R.id.loading);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingLayout.setOnTouchListener(new ReplyTouchConsumer(GeRenZiLiao_reply_list.this));
			
			footerView = LayoutInflater.from(GeRenZiLiao_reply_list.this).inflate(
					R.layout.xlistview_footer, null);
			loadMoreButton = (Button) footerView
					.findViewById(R.id.xlistview_footer_hint_textview);
			loadMoreProgress = (ProgressBar) footerView
					.findViewById(R.id.xlistview_footer_progressbar);
			loadMoreButton.setOnClickListener(new ReplyClickListener(GeRenZiLiao_reply_list.this));
			// loadReply does blocking network I/O, so it runs on a worker thread. The overlay
			// shown above covers the list until the result is handled.
			new Thread(new ShowReplyRunnable(GeRenZiLiao_reply_list.this)).start();
			
			Login.setTiledBackground(GeRenZiLiao_reply_list.this, listView);
			
		}
		
	}
	
	
	/**
	 * Pull-to-refresh entry point: shows the overlay and reloads on a worker thread.
	 * onRefreshComplete is called at once, so the pull header closes before new data arrives and
	 * the overlay marks the wait instead.
	 */
	protected final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new ReloadReplyRunnable(GeRenZiLiao_reply_list.this)).start();
		listView.onRefreshComplete();
		
	}

	/**
	 * Safe to call from the worker thread, because the hide task is always posted to the UI
	 * thread.
	 */
	void hideLoading() {
		runOnUiThread(new ReplyListDelayHideTask(GeRenZiLiao_reply_list.this));
	}

	void reloadList() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new HideReplyRunnable(GeRenZiLiao_reply_list.this)).start();
	}

	public void onClick(View v) {
		if (v == closeButton) {
			finish();
		}
	}
	
	/**
	 * Passes the reload flag through unchanged to loadReply.
	 */
	static Boolean access$1400(GeRenZiLiao_reply_list a, Boolean reload) {
		return a.loadReply(reload);
	}

	static void access$1600(GeRenZiLiao_reply_list a) {
		a.hideLoading();
	}

	/**
	 * Runs off the UI thread and returns false on every path. A good page arrives only as a
	 * handler message, and each failure only as a UI-thread task.
	 */
	Boolean loadReply(Boolean reload) {
		
		try {
			// If the availability check itself throws SocketException, the trace is printed and
			// the request is still attempted.
			if (!AppUtils.isNetworkAvailable(GeRenZiLiao_reply_list.this)) {
				runOnUiThread(new ReplyListNetworkErrorTask(GeRenZiLiao_reply_list.this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
		String requestURL = null;

		// The page index comes from rows held, at 25 per page. With 50 rows, 50/25+1 gives page 3;
		// with 30 rows, integer division gives page 2; a reload always asks for page 1.
		int from = items != null ? items.size() : 0;
		if (reload) {
			from = 0;

		}
		int pageIndex = from / 25 + 1;
		
		requestURL = "http://open.app.example/user/comment?uid="+encodeParam(userId)+"&p=" + pageIndex + "&ps=" + 25;
		
		DefaultHttpClient client = AppConfig.newClient();
		
		HttpGet httpRequest = new HttpGet(requestURL);
		
		// Read and connect timeouts are both 60 000 ms. A connect timeout reaches the
		// ConnectTimeoutException branch; other I/O failures reach the generic catch.
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60 * 1000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,
				60 * 1000);
		
		
		try {
			
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String loginMeassage = EntityUtils.toString(httpResponse
					.getEntity());
			
			JSONObject json;
			try {
				// A body that is not JSON is reported as a busy network, and the load stops
				// without sending any message.
				json = new JSONObject(loginMeassage);
			} catch (JSONException e) {
				runOnUiThread(new ReplyNetworkBusyRunnable(GeRenZiLiao_reply_list.this));

				return false;
			}
			
			String ret = json.getString("ret");
			
			// msg is read before ret is tested. A response without msg therefore throws here and
			// ends in the generic catch, even when ret is 0.
			final String errorDetail = json.getString("msg");
			
			if (ret.equalsIgnoreCase("0")) {
				
				// This is read outside the inner try, so a missing data or data_count goes to the
				// outer catch and no message is sent.
				totalCount = json.getJSONObject("data").getInt("data_count");
				
				try {
					ArrayList list = new ArrayList();
					
	                JSONObject dataObject = json.getJSONObject("data");
	                JSONArray dataArray = dataObject.getJSONArray("data_list");
	                
	                for (int i = 0; i < dataArray.length(); i++) {
	            			        
	                    JSONObject obj = dataArray.getJSONObject(i);
	                    
	                    // dateline arrives as a numeric string. A non-numeric value throws
	                    // NumberFormatException, which the inner catch does not take, so the outer
	                    // catch drops the whole page.
	                    String topic_dateline = AppUtils.formatDate(Long.parseLong(obj.getString("dateline")));
	                    
	                    // content passes through TextFormatter before HTML parsing, and
	                    // imageGetter resolves any img tags.
	                    Spanned topic_content = Html.fromHtml(
	                    		TextFormatter.format(obj.getString("content")), 
	                    		imageGetter, 
	                    		null);
	                    
	                    String topic_tid = obj.getString("tid");
	                    
	                    String topic_bname = obj.getString("bname");
	                    
	                    HashMap hashMap = new HashMap();
						
						hashMap.put("dateline", topic_dateline);
						hashMap.put("content", topic_content);
						hashMap.put("tid", topic_tid);
						hashMap.put("bname", topic_bname);
						
						list.add(hashMap);
	                }
	                
	                // what is 1 for a reload and 0 for an appended page. The list is sent only
	                // after every entry parsed, so one bad entry drops the page.
	                handler.obtainMessage(reload ? 1 : 0, list).sendToTarget();
	                
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			} else if (ret.equals("100001")) {
				// For ret 100001, a notice is posted to the UI thread, then this screen finishes
				// and Login is started from the worker thread.
				runOnUiThread(new NotLoggedInRunnable(GeRenZiLiao_reply_list.this));

				GeRenZiLiao_reply_list.this.finish();
				startActivity(new Intent(GeRenZiLiao_reply_list.this, Login.class));
			} else {
				runOnUiThread(new ReplyToastRunnable(GeRenZiLiao_reply_list.this, errorDetail));
			}
			
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ReplyTimeoutRunnable(GeRenZiLiao_reply_list.this));

		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ReplyErrorRunnable(GeRenZiLiao_reply_list.this, e));

		}
		
		return false;
	}
	
	/**
	 * UTF-8 is always supported, so the checked exception is rethrown unchecked.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	protected void onDestroy() {
		super.onDestroy();
		
		releaseViews(findViewById(R.id.user_replylist_root));
		System.gc();
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.hide();
	}
	
	/**
	 * Works depth first: each child is released before its parent's children are removed. Clearing
	 * the background callback stops the drawable keeping a reference to its view, and any
	 * exception during the walk is ignored.
	 */
	private void releaseViews(View view) {
		
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		
		try {
			
			if (view instanceof ViewGroup) {
				
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					releaseViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {}
	}
	
	protected void onStop() {
		super.onStop();
		SessionTracker.endSession(this);

	}
	
	/**
	 * The statistics session starts here and ends in onStop, so a paused but still visible screen
	 * keeps its session open.
	 */
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = tag;
		SessionTracker.startSession(this);

	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.hide();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

}
