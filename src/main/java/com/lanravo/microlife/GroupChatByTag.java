/*
 * Shows a paged list of groups for one tag, fetched from an HTTP JSON endpoint on worker threads.
 * onCreate wires the views and listeners, then starts a thread that loads the first page. refresh
 * reloads page one, and the footer button fetches the next page. loadGroups builds the request
 * from tagId and page, turns the groups array into GroupItem objects, and hands each non-empty
 * batch to the handler. The handler gets what 0 for a first load and 1 for a later page. Every
 * other outcome, and the end of the load, is posted to the UI thread as a runnable.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanravo.adapter.GroupItemListAdapter;
import com.lanravo.model.GroupItem;

import java.net.SocketException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatByTag extends BaseActivity{
	
	private Button backButton;
	private TextView titleView;  
	
	PullToRefreshListView listView;
	GroupItemListAdapter adapter;
	LinearLayout loadingLayout;
	private View footerView;
	private Button loadMoreButton;
	
	/**
	 * Receives each parsed batch from loadGroups. It is created in onCreate before the first load
	 * thread starts, because that thread posts to it.
	 */
	private ByTagListHandler handler;

	/**
	 * Filled from the "tagid" intent extra and sent as the id query parameter.
	 */
	String tagId = "";
	/**
	 * Last page requested. loadGroups changes it before the request is sent, whatever that
	 * request's outcome.
	 */
	private int page=0;
	ArrayList groups = new ArrayList(); 
	/**
	 * Replaced in onCreate by the "title" intent extra.
	 */
	private String title = "热门群"; 
	/**
	 * Set by ChatScrollListener while the next page loads; ChatLoadTask clears it when done.
	 */
	boolean isLoading = false;
	int groupCount = 0;//最近一次请求加载的群数
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == backButton){
			this.finish();
		}
	}
	
	/**
	 * Runs on a worker thread and makes a blocking HTTP call. It returns false on every path, so
	 * callers get results through the handler and runOnUiThread rather than the return value. If
	 * the network check throws SocketException, the trace is printed and the load goes on.
	 */
	final Boolean loadGroups(String tagId,Boolean isFirstLoad) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatByTag.this)) {
				runOnUiThread(new ByTagNetworkUnavailableRunnable(this));
				return false; 
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		} 
		
		// This must run before the URL is built, which sends page as p.
		if(isFirstLoad){			
			page=1;
		}else {
			page+=1;
		}
		
		String version = AppUtils.getVersionName(GroupChatByTag.this); // 客户端版本号
		// With tagId "7" and page 2, the query starts id=7&p=2. Then come os, client_flag, the
		// current time in milliseconds and the app version, and the os, client_flag and client_ver
		// values are wrapped in single quotes.
		String url = "http://api.group.sampleapp.example/tag/hot?id="+tagId+"&p="+page+"&os='android'"+"&client_flag='sampleapp'"+"&timestamp="+System.currentTimeMillis()
	    		+"&client_ver='"+version+"'";
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpGet method = new HttpGet(url);
		// Connect and read timeouts are both 60 seconds. A connect timeout ends in the
		// ConnectTimeoutException branch below.
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),60000);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(),60000);
    	try {
    		// Attaches the cookie store kept by Login, so the request carries its cookies.
    		httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(method);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			
			JSONObject  jobject = null;
			try {
				// A body that is not JSON is reported on the UI thread and ends the load before
				// ByTagFinishRunnable is posted.
				jobject = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new ByTagNetworkBusyRunnable(this));
				return false;
			}
			
			String retCode = jobject.getString("ret");
			String retMsg = jobject.getString("msg");
			// ret "0" is success. 100001 sends the user to Login, and any other code shows the
			// server's msg.
			if(retCode.equalsIgnoreCase("0")){
				try {
					JSONObject data = jobject.getJSONObject("data");
					JSONArray groups = data.getJSONArray("groups");
					ArrayList tempGroupSummaries= new ArrayList();
					for (int i = 0; i < groups.length(); i++) {
						JSONObject childObject = groups.getJSONObject(i);
						String gid = childObject.getString("gid");
						String title = childObject.getString("title");
						String members = childObject.getString("members");
						String icon = childObject.getString("icon");
						String introduction = childObject.getString("introduction");
						String level = childObject.getString("level");
						String uid = childObject.getString("uid");
						// Fields that this response does not carry are passed as empty strings.
						GroupItem groupSummary = new GroupItem(gid, title, members, icon, 
																"", introduction, "", level, "", uid);
						tempGroupSummaries.add(groupSummary);
					}
					
					// An empty page sends no message, so the list and groupCount keep their
					// previous values.
					if(tempGroupSummaries.size()>0){
						groupCount = tempGroupSummaries.size();
						handler.obtainMessage(isFirstLoad? 0 : 1, tempGroupSummaries).sendToTarget();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}			
			}else if(retCode.equals("100001")) {
				 // The screen finishes and the Login activity is started from this worker thread.
				 runOnUiThread(new ByTagNotLoggedInRunnable(this));	
				GroupChatByTag.this.finish();
				Intent intent3 = new Intent(GroupChatByTag.this, Login.class);
				startActivity(intent3);
			}else {
				runOnUiThread(new ByTagMessageRunnable(this, retMsg));
			}
			// Posted after any reply that parsed as JSON, error codes included, but not after the
			// exceptions caught below.
			runOnUiThread(new ByTagFinishRunnable(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ByTagTimeoutRunnable(this));
		}catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ByTagErrorRunnable(this, e));
		} 
		return false;
	}

	/** release used resources */
	private void releaseViews(View view) {
		
		// Walks the tree depth first, clearing each background drawable's callback and emptying
		// every ViewGroup after its children. Exceptions during the walk are swallowed.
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
		}
		catch (Exception e) {
			/* Null Pointer Exceptions or Unsupported Operations */
		}

	}
	
	/** hides the loading layout shortly after a load ends */
	void onLoadFinished() {
		runOnUiThread(new ByTagHideDelayRunnable(this));
	}

	/** the footer's button: shows the loading layout and fetches the next page in the background */
	void handleClick() {
		loadingLayout.setVisibility(View.VISIBLE);
		// The fetch must run off the UI thread because loadGroups blocks on the network.
		new Thread(new ByTagRefreshFalseRunnable(this)).start();
	}

	/** shows the loading layout and reloads the first page */
	final protected void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new ByTagReloadRunnable(this)).start();
		// Ends the pull-to-refresh state right after the thread starts, not when the reload
		// finishes.
		listView.onRefreshComplete();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.group_by_tag);
        
        // getStringExtra returns null when an extra is absent, so a missing title overrides the
        // default with null.
        tagId = getIntent().getStringExtra("tagid");
        title = getIntent().getStringExtra("title");
        backButton = (Button)this.findViewById(R.id.title_left);
		backButton.setOnClickListener(this);
		listView = (PullToRefreshListView)this.findViewById(R.id.listview);
		listView.setOnScrollListener(new ChatScrollListener(this));
		listView.setonRefreshListener(new ByTagCallback(this));
		titleView = (TextView)this.findViewById(R.id.title);
		titleView.setText(title);
		
		loadingLayout = (LinearLayout)this.findViewById(R.id.loading_group_list);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new ByTagTouchBlocker(this));
		
		// The footer with the load-more button is inflated here and wired to ByTagClickListener.
		// It is not attached to the list in this method.
		footerView = LayoutInflater.from(this).inflate(R.layout.list_group_footer, null);
		loadMoreButton = (Button)footerView.findViewById(R.id.continue_req);
		loadMoreButton.setOnClickListener(new ByTagClickListener(this));
        
        handler = new ByTagListHandler(this);
        
        // The handler above must already exist, because this thread may post to it at once.
        new Thread(new ByTagLoadRunnable(this)).start(); // load first time
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the shared MainTab widget to refresh whenever one exists.
        if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.refresh();
			
		}
        // Tears down the views found under R.id.rl, then requests garbage collection.
        releaseViews(findViewById(R.id.rl));
        System.gc();
    }
}
