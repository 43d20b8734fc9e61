/*
 * Lists the topics one user has posted, 25 per page, in the same pull-to-refresh layout the reply
 * list uses, and lets a topic be deleted. onCreate validates the login and the "uid" extra, wires
 * the list, footer and overlay to helper listeners, and starts the first load on a worker thread.
 * Static bridges let other classes run loadTopics, postFooterUpdate and reloadList. loadTopics
 * builds one map per topic and posts the batch to TopicListHandler. showDeleteDialog hands the row
 * position and tid to TopicActionClickListener. deleteTopic does a blocking POST and, on success,
 * removes the row by that position on the UI thread.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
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

public class GeRenZiLiao_topic_list extends Activity implements View.OnClickListener {
	
	private String tag = "GeRenZiLiao_topic_list";
	/**
	 * Rows already loaded. Only its size is read, to choose the next page.
	 */
	ArrayList items = new ArrayList();
	Boolean isLoading = false;
	
	int paddingPx;
	private String userId;
	LinearLayout loadingLayout;
	View footerView;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	private Button closeButton;
	private TopicListHandler handler;
	private Html.ImageGetter imageGetter;
	PullToRefreshListView listView;
	GeRenZiLiaoTopicListAdapter adapter;
	/**
	 * Server total from data.data_count. It is static, so all instances share it and each
	 * successful load replaces it.
	 */
	static int totalCount = 0;

	public GeRenZiLiao_topic_list() {
		// Created before onCreate so loadTopics can hand it to Html.fromHtml from its worker
		// thread.
		imageGetter = new TopicImageGetter(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        CrashHandler.className = tag;
        
        handler = new TopicListHandler(this);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        paddingPx = AppUtils.dpToPx(GeRenZiLiao_topic_list.this,
				20.0F);
        
        // Shares the user_replylist layout with the reply screen, so the ids looked up below
        // belong to that layout.
        setContentView(R.layout.user_replylist);
        
        closeButton = (Button) findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this);
		
		userId = getIntent().getStringExtra("uid");
		
		// listView, loadingLayout and the footer views are set only in the final branch. refresh
		// and reloadList depend on them and must not run otherwise.
		if (Login.getUid(getApplicationContext()) == null) {
			Toast.makeText(GeRenZiLiao_topic_list.this, "您还没有登录，或者登录超时", Toast.LENGTH_LONG).show();
			sendBroadcast(new Intent("Back_To_Login_Activity"));
			GeRenZiLiao_topic_list.this.finish();
		}else if (userId == null)
			Toast.makeText(GeRenZiLiao_topic_list.this, "用户信息出错", Toast.LENGTH_LONG).show();
		else {
			listView = (PullToRefreshListView) findViewById(R.id.user_replylist);
			listView.setonRefreshListener(new TopicRefreshCallback(GeRenZiLiao_topic_list.this));
			listView.setOnScrollListener(new TopicScrollListener(GeRenZiLiao_topic_list.this));
			
			loadingLayout = (LinearLayout) findViewById(R.id.loading);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingLayout.setOnTouchListener(new TopicTouchBlocker(GeRenZiLiao_topic_list.this));
			
			footerView = LayoutInflater.from(GeRenZiLiao_topic_list.this).inflate(
					R.layout.xlistview_footer, null);
			loadMoreButton = (Button) footerView
					.findViewById(R.id.xlistview_footer_hint_textview);
			loadMoreProgress = (ProgressBar) footerView
					.findViewById(R.id.xlistview_footer_progressbar);
			loadMoreButton.setOnClickListener(new TopicClickHandler(GeRenZiLiao_topic_list.this));
			// The first page loads off the UI thread while the overlay, made visible just above,
			// blocks touches.
			new Thread(new TopicLoadShowTask(GeRenZiLiao_topic_list.this)).start();
			
			Login.setTiledBackground(GeRenZiLiao_topic_list.this, listView);
			
		}
		
	}
	
	
	/**
	 * Shows the overlay and reloads on a worker thread. The pull header is closed immediately,
	 * before the data returns.
	 */
	protected final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new TopicRefreshShowTask(GeRenZiLiao_topic_list.this)).start();
		listView.onRefreshComplete();
		
	}

	/**
	 * May be called from the worker thread, because the task is posted to the UI thread.
	 */
	private void postFooterUpdate() {
		runOnUiThread(new TopicLoadingHideTask(GeRenZiLiao_topic_list.this));
	}

	/**
	 * Shows the overlay on the caller's thread, so it must be invoked on the UI thread, then loads
	 * on a worker thread.
	 */
	private void reloadList() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new TopicRefreshHideTask(GeRenZiLiao_topic_list.this)).start();
	}
	
	/**
	 * Runs on the UI thread. OK passes the position and tid together to TopicActionClickListener;
	 * Cancel has no listener and only dismisses the dialog.
	 */
	final void showDeleteDialog(final int position, final String tid) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("删除");
		builder.setMessage("您真的要删除该话题吗？删除话题要扣10分，而且需要审核。审核期间帖子不会显示在列表中！");
		builder.setPositiveButton(R.string.ok,
				new TopicActionClickListener(GeRenZiLiao_topic_list.this, position, tid));
		builder.setNegativeButton(R.string.cancel, null);
		AlertDialog dialog = builder.create();
		dialog.show();

	}
	
	/**
	 * Blocking POST, so it must run off the UI thread. It returns false on every path; success
	 * shows only as the row at position being removed, which assumes the list has not shifted
	 * since the dialog opened.
	 */
	final Boolean deleteTopic(int position, String tid) {
		
		try {
			if (!AppUtils.isNetworkAvailable(GeRenZiLiao_topic_list.this)) {
				runOnUiThread(new TopicNetworkUnavailableToast(GeRenZiLiao_topic_list.this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
        DefaultHttpClient client = AppConfig.newClient();
		
		HttpPost httpRequest = new HttpPost("http://open.app.example/user/request/deltopic");
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60 * 1000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,
				60 * 1000);
		try {
			
			// The form sends tid, os, a millisecond timestamp, client_flag and client_ver, and
			// client_ver only when a version name is known. It is encoded as UTF-8.
			List params = new ArrayList();
			params.add(new BasicNameValuePair("tid", tid));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
			params.add(new BasicNameValuePair("client_flag", "exampleapp"));
			String client_ver = AppUtils.getVersionName(GeRenZiLiao_topic_list.this);
			if (client_ver != null)
				params.add(new BasicNameValuePair("client_ver", client_ver));
			
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// The stored login cookies are attached so the delete runs in the current session.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = client.execute(httpRequest);
			
			String json_str = EntityUtils.toString(httpResponse
					.getEntity());
			
			JSONObject json;
			
			try {
				// A body that is not JSON gives a retry toast and stops without any change to the
				// list.
				json = new JSONObject(json_str);
			} catch (JSONException e) {
				runOnUiThread(new TopicNetworkBusyRetryToast(GeRenZiLiao_topic_list.this));
				return false;
			}
			
			String ret = json.getString("ret");
			
			// msg is read before ret, so a reply without msg falls into the generic catch even
			// when ret is 0.
			final String msg = json.getString("msg");
			
			// Only ret "0" removes the row, using the position captured when the dialog was shown.
			if (ret.equalsIgnoreCase("0")) {
				//update UI
				runOnUiThread(new TopicItemRemoveTask(GeRenZiLiao_topic_list.this, position));

				
			} else if (ret.equals("100001")) {
				
				// Unlike loadTopics, this branch opens Login but leaves this screen open.
				runOnUiThread(new TopicLoginRequiredToast(GeRenZiLiao_topic_list.this));
				
				startActivity(new Intent(GeRenZiLiao_topic_list.this, Login.class));
				
			} else {
				runOnUiThread(new TopicErrorMessageToast(GeRenZiLiao_topic_list.this,msg));
			}
		
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// A connect timeout, after 60 000 ms, gets its own toast; every other failure reaches
			// the next catch with the exception.
			runOnUiThread(new TopicRequestTimeoutToast(GeRenZiLiao_topic_list.this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new TopicRefreshFailedToast(GeRenZiLiao_topic_list.this,e));
		}
		
		return false;
	}

	public void onClick(View v) {
		if (v == closeButton) {
			finish();
		}
	}
	
	/**
	 * The reload flag passes through unchanged to loadTopics.
	 */
	static Boolean access$1400(GeRenZiLiao_topic_list a, Boolean reload) {
		return a.loadTopics(reload);
	}

	static void access$1600(GeRenZiLiao_topic_list a) {
		a.postFooterUpdate();
	}

	static void access$2000(GeRenZiLiao_topic_list a) {
		a.reloadList();
	}

	/**
	 * Runs off the UI thread and returns false on every path. A page is delivered only as a
	 * handler message, and each failure as a UI-thread toast task.
	 */
	private Boolean loadTopics(Boolean reload) {
		
		
		try {
			// A SocketException from the check is printed and the request goes ahead.
			if (!AppUtils.isNetworkAvailable(GeRenZiLiao_topic_list.this)) {
				runOnUiThread(new TopicUnavailableToast(GeRenZiLiao_topic_list.this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
		String requestURL = null;

		// For example, 75 rows held give 75/25+1 = page 4, 10 rows give page 1, and a reload
		// always gives page 1.
		int from = items != null ? items.size() : 0;
		if (reload) {
			from = 0;

		}
		int pageIndex = from / 25 + 1;
		
		// userId is URL-encoded as UTF-8, so any characters in the extra are safe in the query
		// string.
		requestURL = "http://open.app.example/user/topic?uid="+encodeParam(userId)+"&p=" + pageIndex + "&ps=" + 25;
		
		DefaultHttpClient client = AppConfig.newClient();
		
		HttpGet httpRequest = new HttpGet(requestURL);
		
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
				json = new JSONObject(loginMeassage);
			} catch (JSONException e) {
				runOnUiThread(new TopicNetworkBusyToast(GeRenZiLiao_topic_list.this));

				return false;
			}
			
			String ret = json.getString("ret");
			
			// Read before ret is checked, so a missing msg sends even a ret of 0 to the generic
			// catch.
			final String errorDetail = json.getString("msg");
			
			if (ret.equalsIgnoreCase("0")) {
				
				// This is outside the inner try, so a missing data_count is handled by the outer
				// catch and no message is sent.
				totalCount = json.getJSONObject("data").getInt("data_count");
				
				try {
					ArrayList list = new ArrayList();
					
	                JSONObject dataObject = json.getJSONObject("data");
	                JSONArray dataArray = dataObject.getJSONArray("data_list");
	                
	                for (int i = 0; i < dataArray.length(); i++) {
	            			        
	                    JSONObject object = dataArray.getJSONObject(i);
	                    
	                    // The topic id comes from key id, not tid, and is stored in the map as
	                    // topic_tid.
	                    String topic_tid = object.getString("id");
	                    
	                    
	                    // A non-numeric dateline throws NumberFormatException, which skips the
	                    // inner catch and drops the whole page in the outer one.
	                    String topic_dateline = AppUtils.formatDate(Long.parseLong(object.getString("dateline")));
	                    
	                    // The title is kept twice: formatted and parsed into a Spanned for
	                    // display, and unchanged as raw_topic_title.
	                    String topic_subject = TextFormatter.format(object.getString("title"));
	                    
	                    String topic_subject_raw = object.getString("title");
	                    
	                    Spanned topic_title = Html.fromHtml(
	                    		topic_subject, 
	                    		imageGetter, 
	                    		null);
	                    
	                    String topic_favorites = object.getString("favorites");
	                    
	                    String topic_comments = object.getString("comments");
	                    
	                    String topic_bpic = object.getString("bpic");
	                    
	                    String topic_bid = object.getString("bid");
	                    
	                    String topic_bname = object.getString("bangname");
	                    
	                    String topic_picture = object.getString("picture");
	                    
	                    // getInt accepts a number or a numeric string. Anything else throws
	                    // JSONException, which the inner catch takes, so the page is dropped with
	                    // no message.
	                    int choice = object.getInt("choice");
	                    
	                    HashMap hashMap = new HashMap();
	                    
	                    // 是不是淘宝商品？
	                    if(object.has("product_id")){
	                    	
	                    	// The flag is true only when product_id exists and is not JSON null.
	                    	// org.json's getString turns null into the text "null", so
	                    	// {"product_id":null} gives false and {"product_id":"123"} gives true.
	                    	String product_id = object.getString("product_id");
	                    	if(product_id!=null && !product_id.equalsIgnoreCase("null")){
	                    		hashMap.put("is_tao_bao_product", true);
	                    	}else{
	    						hashMap.put("is_tao_bao_product", false);
	                    	}
	                    }else{
							hashMap.put("is_tao_bao_product", false);
	                    }
					
	                    hashMap.put("choice", choice);
						hashMap.put("topic_dateline", topic_dateline);
						hashMap.put("topic_title", topic_title);
						hashMap.put("topic_tid", topic_tid);
						hashMap.put("topic_favorites", topic_favorites);
						hashMap.put("topic_comments", topic_comments);
						// The board name read from key bangname is stored as topic_bangname; keys
						// here must match what the adapter reads.
						hashMap.put("topic_bangname", topic_bname);
						hashMap.put("topic_bpic", topic_bpic);
						hashMap.put("raw_topic_title", topic_subject_raw);
						hashMap.put("topic_content_pic", topic_picture);
						hashMap.put("topic_bid", topic_bid);
						// Each row map also carries the listed user's uid next to the topic
						// fields.
						hashMap.put("uid", userId);
						
						list.add(hashMap);
	                    
	                }
	                
	                // what is 1 for a reload and 0 for an appended page. Nothing is sent unless
	                // every entry parsed.
	                handler.obtainMessage(reload ? 1: 0, list).sendToTarget();
	                
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			} else if (ret.equals("100001")) {
				// For ret 100001, a toast is posted, this screen finishes, and Login is started
				// from the worker thread.
				runOnUiThread(new TopicLoginExpiredToast(GeRenZiLiao_topic_list.this));

				GeRenZiLiao_topic_list.this.finish();
				startActivity(new Intent(GeRenZiLiao_topic_list.this, Login.class));
			} else {
				runOnUiThread(new TopicMessageToast(GeRenZiLiao_topic_list.this, errorDetail));
			}
			
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TopicTimeoutToast(GeRenZiLiao_topic_list.this));

		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new TopicExceptionToast(GeRenZiLiao_topic_list.this, e));

		}
		
		return false;
	}
	
	/**
	 * UTF-8 is always present, so the checked exception becomes an unchecked one.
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
	 * Detaches each background drawable's callback depth first, then removes the children.
	 * Exceptions during the walk are ignored.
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
	 * The statistics session begins here and closes in onStop.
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
