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

import com.lanravo.adapter.HotGroupAdapter2;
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

/**
 * Lists the hot groups for one tag, passed in the "tagid" extra. Loads run on plain background
 * threads, and results reach the UI through runOnUiThread or ByTagListHandler.
 */
public class GroupChatByTag extends BaseActivity{
	
	private Button backButton;
	private TextView titleView;  
	
	PullToRefreshListView listView;
	HotGroupAdapter2 adapter;
	LinearLayout loadingLayout;
	private View footerView;
	private Button loadMoreButton;
	
	private ByTagListHandler handler;

	String tagId = "";
	/**
	 * Page counter for loadGroups. A first load or a refresh sets it to 1, and each load-more adds
	 * one, even when that request then fails.
	 */
	private int page=0;
	ArrayList groups = new ArrayList(); 
	private String title = "热门群"; 
	/**
	 * Only ByTagLoadRunnable reads this flag. The reload, timeout and no-network paths clear it,
	 * and no success path ever sets it back to false.
	 */
	boolean isLoading = false;
	/**
	 * Size of the last non-empty batch. Case 1 of the handler scrolls the list to this index after
	 * appending.
	 */
	int groupCount = 0;//最近一次请求加载的群数
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == backButton){
			this.finish();
		}
	}
	
	/**
	 * Returns true for every event so touches on the loading overlay never reach the list beneath
	 * it.
	 */
	private class ByTagTouchBlocker implements View.OnTouchListener {
		ByTagTouchBlocker(GroupChatByTag aHost) {
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}
	}

	private class ByTagCallback implements DoneCallback {
		ByTagCallback(GroupChatByTag aHost) {
		}
		@Override
		public void onDone() {
			// Runs loadGroups on the thread that calls onRefresh, not on a new thread, and resets
			// paging to page 1.
			loadGroups(tagId, true);
		}
	}

	private class ByTagClickListener implements View.OnClickListener {
		ByTagClickListener(GroupChatByTag aHost) {
		}
		@Override
		public void onClick(View v) {
			if (v == loadMoreButton) {
				loadMore();
			}
		}
	}

	private class ChatScrollListener implements AbsListView.OnScrollListener {
		ChatScrollListener(GroupChatByTag aHost) {
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

	// ============================================================
	// Runnables (inner threads)
	// ============================================================

	/** Initial load thread: if not previously loaded, fetch groups for tagId */
	private class ByTagLoadRunnable implements Runnable {
		ByTagLoadRunnable(GroupChatByTag aHost) {
		}
		@Override
		public void run() {
			// Guards only the first load. Retries go through ByTagReloadRunnable, which skips this
			// check.
			if (!isLoading) {
				isLoading = true;
				loadGroups(tagId, true);
			}
		}
	}

	/** Retry load thread: resets isLoading and kicks off a refresh */
	private class ByTagReloadRunnable implements Runnable {
		ByTagReloadRunnable(GroupChatByTag aHost) {
		}
		@Override
		public void run() {
			isLoading = false;
			loadGroups(tagId, true);
		}
	}

	/** Load-more thread: fetches the next page */
	private class ByTagLoadMoreRunnable implements Runnable {
		ByTagLoadMoreRunnable(GroupChatByTag aHost) {
		}
		@Override
		public void run() {
			loadGroups(tagId, false);
		}
	}

	private class ByTagRefreshCompleteRunnable implements Runnable {
		ByTagRefreshCompleteRunnable(GroupChatByTag aHost) {
		}
		@Override
		public void run() {
			listView.onRefreshComplete();
		}
	}

	private class ByTagNotLoggedInRunnable implements Runnable {
		ByTagNotLoggedInRunnable(GroupChatByTag aHost) {
		}
		@Override
		public void run() {
			Toast.makeText(GroupChatByTag.this, "未登录", Toast.LENGTH_SHORT).show();
		}
	}

	private class ByTagMessageRunnable implements Runnable {
		private String msg;
		ByTagMessageRunnable(GroupChatByTag aHost, String aMsg) {
			this.msg = aMsg;
		}
		@Override
		public void run() {
			Toast.makeText(GroupChatByTag.this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	private class ByTagFinishRunnable implements Runnable {
		ByTagFinishRunnable(GroupChatByTag aHost) {
		}
		@Override
		public void run() {
			loadingLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	private class ByTagTimeoutRunnable implements Runnable {
		ByTagTimeoutRunnable(GroupChatByTag aHost) {
		}
		@Override
		public void run() {
			// Clearing the flag before startLoading lets the retry go ahead. The retry repeats for
			// as long as the timeouts continue.
			isLoading = false;
			Toast.makeText(GroupChatByTag.this, "请求超时", Toast.LENGTH_SHORT).show();
			startLoading();
		}
	}

	private class ByTagErrorRunnable implements Runnable {
		private Exception e;
		ByTagErrorRunnable(GroupChatByTag aHost, Exception aE) {
			this.e = aE;
		}
		@Override
		public void run() {
			Toast.makeText(GroupChatByTag.this, "加载错误", Toast.LENGTH_SHORT).show();
			// This retries without clearing isLoading, unlike the timeout and no-network paths.
			startLoading();
		}
	}

	private class ByTagNetworkUnavailableRunnable implements Runnable {
		ByTagNetworkUnavailableRunnable(GroupChatByTag aHost) {
		}
		@Override
		public void run() {
			// The network check is repeated on every retry, so a missing network leads to one
			// toast and reload after another.
			isLoading = false;
			Toast.makeText(GroupChatByTag.this, "网络连接不可用", Toast.LENGTH_SHORT).show();
			startLoading();
		}
	}

	private class ByTagNetworkBusyRunnable implements Runnable {
		ByTagNetworkBusyRunnable(GroupChatByTag aHost) {
		}
		@Override
		public void run() {
			// Used when the body is not valid JSON. Unlike the other failure paths it does not
			// retry, and the loading overlay stays up.
			Toast.makeText(GroupChatByTag.this, "网络忙请稍候再试", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Blocking fetch of one page of groups. Call it off the UI thread. It always returns false, so
	 * callers learn the outcome only through the posted runnables and handler messages.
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
		
		// This must run before the URL is built, although page is never added to the query string.
		if(isFirstLoad){			
			page=1;
		}else {
			page+=1;
		}
		
		String version = AppUtils.getVersionName(GroupChatByTag.this); // 客户端版本号
		// The quotes around the os, client_flag and client_ver values are part of the query string
		// itself. tagId is added without escaping.
		String url = "http://api.group.sampleapp.example/tag/hot?id="+tagId+"&os='android'"+"&client_flag='sampleapp'"+"&timestamp="+System.currentTimeMillis()
	    		+"&client_ver='"+version+"'";
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpGet method = new HttpGet(url);
		// 60000 ms applies to both the connect and the read timeout. Only ConnectTimeoutException
		// gets the timeout toast. A read timeout falls through to the generic error handler.
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),60000);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(),60000);
    	try {
    		httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(method);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			
			JSONObject  jobject = null;
			try {
				jobject = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new ByTagNetworkBusyRunnable(this));
				return false;
			}
			
			String retCode = jobject.getString("ret");
			String retMsg = jobject.getString("msg");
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
						GroupItem groupSummary = new GroupItem(gid, title, members, icon, 
																"", introduction, "", level, "", uid);
						tempGroupSummaries.add(groupSummary);
					}
					
					// An empty page sends no message. The list and groupCount stay as they were,
					// and onRefreshComplete is not called from this path.
					if(tempGroupSummaries.size()>0){
						groupCount = tempGroupSummaries.size();
						// what 0 replaces the list and what 1 appends to it. Both are handled in
						// ByTagListHandler.
						handler.obtainMessage(isFirstLoad? 0 : 1, tempGroupSummaries).sendToTarget();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}			
			}else if(retCode.equals("100001")) {
				 runOnUiThread(new ByTagNotLoggedInRunnable(this));	
				GroupChatByTag.this.finish();
				Intent intent3 = new Intent(GroupChatByTag.this, Login.class);
				startActivity(intent3);
			}else {
				runOnUiThread(new ByTagMessageRunnable(this, retMsg));
			}
			// Reached after any parsed reply, including login and server-error replies, and hides
			// the loading overlay.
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
		
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			// Exceptions while walking the tree are swallowed, so cleanup stops quietly partway.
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
	
	/**
	 * handler
	 */
	private class ByTagListHandler extends Handler {

		@Override
		public void handleMessage(Message message) {
			switch (message.what) {

			case  0:
				ArrayList tempResult = (ArrayList) message.obj;
				groups.clear();
				groups.addAll(tempResult);

				adapter = new HotGroupAdapter2(groups, GroupChatByTag.this, false);
				listView.setAdapter(adapter);		
				listView.onRefreshComplete();
				break;
			case  1:
				ArrayList tempResult1 = (ArrayList) message.obj;
				groups.addAll(tempResult1);
				adapter.notifyDataSetChanged();
				listView.onRefreshComplete();
				// Scrolls to the index given by the size of the new page, not to the first new
				// row.
				listView.setSelection(groupCount);
				break;
			default:
				break;
			}

		}
	}

	void completeRefresh() {
		runOnUiThread(new ByTagRefreshCompleteRunnable(this));
	}

	/** shows the loading layout and fetches the next page in the background */
	private void loadMore() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new ByTagLoadMoreRunnable(this)).start();
	}

	/** shows the loading layout and reloads the first page */
	final protected void startLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new ByTagReloadRunnable(this)).start();
		listView.onRefreshComplete();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.group_by_tag);
        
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
		
		footerView = LayoutInflater.from(this).inflate(R.layout.list_group_footer, null);
		loadMoreButton = (Button)footerView.findViewById(R.id.continue_req);
		loadMoreButton.setOnClickListener(new ByTagClickListener(this));
        
        handler = new ByTagListHandler();
        
        // A background thread does the first fetch. onCreate returns with the loading overlay
        // showing.
        new Thread(new ByTagLoadRunnable(this)).start(); // load first time
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.refresh();
			
		}
        // Fixed resource ID of the root view to release.
        releaseViews(findViewById(2131230756));
        System.gc();
    }
}
