/*
 * Screen with two tabs: an expandable list fed from tag categories and a pull-to-refresh list of
 * hot groups loaded page by page. Tapping a tab icon swaps which list and icon are visible, shows
 * the loading overlay and starts a worker thread. The loaders fetch JSON over HTTP with the login
 * cookies. loadTagList rebuilds categories, and loadHotGroups passes each page of groups to the
 * handler. Every UI change goes through runOnUiThread tasks, and server code 100001 closes the
 * screen and opens Login.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanravo.adapter.HotGroupAdapter;
import com.lanravo.adapter.GroupItemListAdapter;
import com.lanravo.model.Category;
import com.lanravo.model.GroupItem;
import com.lanravo.model.KeyValue;

import java.net.SocketException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatHot extends BaseActivity implements View.OnClickListener {

	/**
	 * Copied into the static CrashHandler.className in onCreate.
	 */
	private String tag = "GroupChatHot";
	
	private Button backButton;

	PullToRefreshListView refreshListView;
	HotGroupAdapter hotGroupAdapter;
	
	ExpandableListView groupListView;
	GroupItemListAdapter tagAdapter;
	
	LinearLayout loadingLayout;
	
	private ImageView tagTabIcon;
	private ImageView hotTabIcon;
	/**
	 * Page of hot groups last requested. It is 0 until the first load, becomes 1 after a clearing
	 * load, and rises by one with each appending load.
	 */
	private int pageNo = 0;
	ArrayList tags = new ArrayList();
	/**
	 * Rebuilt by loadTagList on the thread that calls it, one Category per entry of the response's
	 * data array.
	 */
	ArrayList categories = new ArrayList();
	
	/**
	 * Receives each page parsed by loadHotGroups. It is created in onCreate before the first
	 * worker thread starts.
	 */
	private GroupChatHotHandler handler;
	
	boolean isLoading = false;

	/**
	 * Fetches the tag categories and rebuilds categories from them. It returns false on every
	 * path, so the result carries no information, and all UI work is posted with runOnUiThread.
	 */
	final Boolean loadTagList() {
		try {
			if (AppUtils.isNetworkAvailable(this) == false) {
				runOnUiThread(new HotNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		String version = AppUtils.getVersionName(this);
		// The current time in milliseconds makes each request URL different.
		String urlStr = "http://api.group.example/tag/list?os=android" + "&timestamp="
				+ System.currentTimeMillis() + "&client_flag=sampleapp&client_ver="
				+ version + "&hospital=1";

		DefaultHttpClient client = null;
		HttpGet request = null;
		client = HttpClientFactory.createClient();
		request = new HttpGet(urlStr);
		HttpParams params = client.getParams();
		// Both timeouts are in milliseconds, so 1000 * 60 is 60 seconds.
		params.setIntParameter("http.socket.timeout", 1000 * 60);
		params.setIntParameter("http.connection.timeout", 1000 * 60);
		try {
			// The cookie store from Login is attached so the request carries the user's session
			// cookies.
			client.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = client.execute(request);
			String strResult = EntityUtils.toString(response.getEntity());
			String responseLog = "------++++++strResult" + strResult;
			JSONObject jsonData = null;
			try {
				jsonData = new JSONObject(strResult);
			} catch (JSONException e) {
				// A body that is not JSON shows the busy toast and returns early. This skips the
				// HotHideLoadingTask that is posted at the end.
				runOnUiThread(new HotBusyToast(this));
				return false;
			}
			String ret = jsonData.getString("ret");
			String msg = jsonData.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				// Cleared only after ret is 0, so a failed request keeps the previous categories.
				// A JSONException part way through leaves only the categories parsed so far.
				categories.clear();

				try {
					JSONArray entryList = jsonData.getJSONArray("data");
					for (int i = 0; i < entryList.length(); i++) {
						JSONObject entry = entryList.getJSONObject(i);
						int categoryId = entry.getInt("catgid");
						String name = entry.getString("catgname");
						int type = entry.getInt("type");
						JSONArray tagList = entry.getJSONArray("taglist");
						ArrayList list = new ArrayList();
						for(int j = 0; j < tagList.length(); j++) {
							JSONObject tag = tagList.getJSONObject(j);
							String tagId = tag.getString("tagid");
							String tagName = tag.getString("tagname");
							list.add(new KeyValue(tagId, tagName));
						}
						Category category = new Category(categoryId, name, type, list);
						categories.add(category);
					}
					
					// Posted only when at least one category was parsed. An empty data array
					// leaves categories empty and posts nothing.
					if(categories.size() > 0)
						runOnUiThread(new HotSetAdapterTask(this));
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// 如果是其他错误
				if (ret.equals("100001")) {
					// Code 100001 posts a toast, closes this screen and opens Login. Any other
					// nonzero code shows the server's msg instead.
					runOnUiThread(new HotLoginPromptToast(this));
					finish();
					startActivity(new Intent(GroupChatHot.this, Login.class));
				} else {
					runOnUiThread(new HotErrorToastHide(this, msg));
				}
			}
			// Posted after every parsed response, whatever ret was, including the 100001 path.
			runOnUiThread(new HotHideLoadingTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// This clause must stay before the Exception clause; Java rejects a subclass catch
			// placed after its superclass.
			runOnUiThread(new HotTimeoutHideToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new HotExceptionHideToast(this, e));
		}
		return false;
	}

	/**
	 * Fetches one page of hot groups for tagId. With clear true it restarts at page 1; with false
	 * it moves to the next page. It returns false on every path.
	 */
	final Boolean loadHotGroups(String tagId, Boolean clear) {
		try {
			if (AppUtils.isNetworkAvailable(this) == false) {
				runOnUiThread(new GroupChatHotNetworkErrorTask(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		// Worked example: from pageNo 0, a call with clear true requests p=1, then two calls with
		// false request p=2 and p=3. The page number advances before the request, so after a
		// failed or empty page the next call still moves past it.
		if (clear)
			pageNo = 1;
		else
			pageNo++;
		String urlStr = "http://api.group.example/tag/hot?id=" + tagId + "&p=" + pageNo + "&os='android'&client_flag='sampleapp'&timestamp="
				+ System.currentTimeMillis() + "&client_ver='" + AppUtils.getVersionName(this) + "'";

		DefaultHttpClient client = null;
		HttpGet request = null;
		client = HttpClientFactory.createClient();
		request = new HttpGet(urlStr);
		HttpParams params = client.getParams();
		params.setIntParameter("http.socket.timeout", 1000 * 60);
		params.setIntParameter("http.connection.timeout", 1000 * 60);
		try {
			client.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = client.execute(request);
			String strResult = EntityUtils.toString(response.getEntity());
			String responseLog = "groups+" + strResult;
			JSONObject jsonData = null;
			try {
				jsonData = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new GroupChatHotBusyTask(this));
				return false;
			}
			String ret = jsonData.getString("ret");
			String msg = jsonData.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				try {
					JSONObject data = jsonData.getJSONObject("data");
					JSONArray entryList = data.getJSONArray("groups");
					ArrayList mygroups = new ArrayList();
					for (int i = 0; i < entryList.length(); i++) {
						JSONObject entry = entryList.getJSONObject(i);
						String groupId = entry.getString("gid");
						String name = entry.getString("title");
						String memberCount = entry.getString("members");
						String headIcon = entry.getString("icon");
						String desc = entry.getString("introduction");
						String level = entry.getString("level");
						// Fields the response does not supply are passed as empty strings.
						mygroups.add(new GroupItem(groupId, name, memberCount,
								headIcon, "", desc, "", level, "", ""));
						
						String itemLog = "for" + mygroups.size();
					}
					if(mygroups.size() > 0) {
						String handlerLog = "handler" + mygroups.size();
						// The message's what is 0 for a clearing load and 1 for a following page,
						// and its obj is the new list. A page with no groups sends no message at
						// all.
						handler.obtainMessage(clear ? 0 : 1, mygroups).sendToTarget();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// 如果是其他错误
				if (ret.equals("100001")) {
					// As in loadTagList, code 100001 closes the screen and opens Login, and other
					// codes toast the server's msg.
					runOnUiThread(new HotLoginToast(this));
					finish();
					startActivity(new Intent(GroupChatHot.this, Login.class));
				} else {
					runOnUiThread(new HotErrorToast(this, msg));
				}
			}
			runOnUiThread(new HotHideLoading(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// Kept ahead of the Exception clause for the same reason as in loadTagList.
			runOnUiThread(new HotTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new HotExceptionToast(this, e));
		}
		return false;
	}

	/**
	 * Walks the view tree depth first. It detaches each background drawable's callback and empties
	 * each ViewGroup after its children have been released, and any exception is swallowed.
	 */
	private void releaseViews(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try {
			if(v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					releaseViews(((ViewGroup) v).getChildAt(i)); 
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Posts HotDelayedHide to the UI thread, so this can be called from a worker thread.
	 */
	void postUiUpdate() {
		runOnUiThread(new HotDelayedHide(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result with request code 10009 is handled. The chosen city's id is
		// passed on as tagid and its name as the title for GroupChatByTag.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case 10009:
				String city = data.getStringExtra("select_city_name");
				String cityId = data.getStringExtra("city_id");
				
				Intent intent = new Intent();
				intent.setClass(GroupChatHot.this, GroupChatByTag.class);
				
				intent.putExtra("tagid", cityId);
				intent.putExtra("title", city);
				startActivity(intent);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == backButton) {
			finish();
		} else if (v == hotTabIcon) {
			tagTabIcon.setVisibility(View.VISIBLE);
			hotTabIcon.setVisibility(View.GONE);
			groupListView.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);
			// The overlay is made visible before the worker thread starts, so it already shows
			// while the load runs.
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new GroupChatHotLoadFirstPageTask(this)).start();
			
		} else if (v == tagTabIcon) {
			hotTabIcon.setVisibility(View.VISIBLE);
			tagTabIcon.setVisibility(View.GONE);
			groupListView.setVisibility(View.VISIBLE);
			refreshListView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new GroupChatHotRefreshTask(this)).start();
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		// Because className is static, it holds the tag of the most recently created screen.
		CrashHandler.className = tag;
		
		setContentView(R.layout.group_chat_hot);
		
		tagTabIcon = (ImageView) findViewById(R.id.tag_tab_icon);
		tagTabIcon.setOnClickListener(this);
		
		hotTabIcon = (ImageView) findViewById(R.id.tuijian_tab_icon);
		hotTabIcon.setOnClickListener(this);
		
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.contentListView);
		refreshListView.setOnScrollListener(new HotScrollListener(this));
		
		groupListView = (ExpandableListView) findViewById(R.id.hot_tag_list);

		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		// The overlay starts visible because the first load begins at the end of onCreate.
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new HotTouchBlocker(this));
		
		groupListView.setOnChildClickListener(new GroupChatHotChildClickListener(this));
		
		groupListView.setOnGroupClickListener(new GroupChatHotGroupClickListener(this));
		
		// Created before the worker thread starts, so a loadHotGroups call from that thread finds
		// handler set.
		handler = new GroupChatHotHandler(this);
		new Thread(new HotRefreshTask(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// sharedWidgetB is a static field on MainTab and can be null, hence the check.
		if(MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.refresh();
		}
		// Releases the whole layout from its root view after super.onDestroy has run.
		releaseViews(findViewById(R.id.root_layout));
		System.gc();
	}
	
}
