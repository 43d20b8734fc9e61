/*
 * Loads the group categories, each with its list of tags, from an HTTP JSON endpoint. It also
 * passes a choice made in a follow-up screen back to its own caller. onCreate wires the list and
 * loading views, then starts a worker thread that runs loadCategories. The pull-to-refresh
 * callback and startLoading repeat that load. loadCategories refills the shared categories list in
 * place and signals ClassifyHandler with what 1 when at least one category arrived, and posts
 * every other outcome to the UI thread as a runnable. onActivityResult forwards a chosen name and
 * id as this activity's result and then finishes.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanravo.adapter.TextListAdapter;
import com.lanravo.model.Category;
import com.lanravo.model.KeyValue;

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

public class GroupChatClassifyActivity extends BaseActivity{

	PullToRefreshListView listView;
	LinearLayout loadingLayout;

	TextListAdapter adapter;
	/**
	 * Filled on the worker thread by loadCategories. Each reply with ret "0" clears it before
	 * parsing.
	 */
	ArrayList categories = new ArrayList();

	private Button backButton;  

	private ClassifyHandler handler;


	/**
	 * Posted by completeRefresh so that onRefreshComplete runs on the UI thread whatever thread
	 * asked for it.
	 */
	private class ClassifyRefreshCompleteTask implements Runnable {
		ClassifyRefreshCompleteTask(GroupChatClassifyActivity aHost) {
		}
		@Override
		public void run() {
			listView.onRefreshComplete();
		}
	}


	/**
	 * Runs on a worker thread and blocks on the HTTP call. It returns false on every path, so
	 * results come only through the handler and runOnUiThread. If the network check throws
	 * SocketException, the trace is printed and the load goes on.
	 */
	final Boolean loadCategories() {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatClassifyActivity.this)) {
				runOnUiThread(new ClassifyNetworkUnavailableTask(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
		String version = AppUtils.getVersionName(GroupChatClassifyActivity.this); // 客户端版本号
		// The query carries os, the current time in milliseconds, client_flag and the app version.
		// Unlike the tag screen's request, these values are not wrapped in quotes.
		String url = "http://api.group.sampleapp.example/tag/list?"
				+"os=android"+"&timestamp="+System.currentTimeMillis()
    			+"&client_flag=sampleapp"+"&client_ver="+version;
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpGet method = new HttpGet(url);
		// Connect and read timeouts are both 60 seconds. A connect timeout is reported by
		// ClassifyTimeoutTask.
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
				runOnUiThread(new ClassifyNetworkBusyTask(this));
				return false;
			}
			String retCode = jobject.getString("ret");
			String retMsg = jobject.getString("msg");
			if(retCode.equalsIgnoreCase("0")){
				// The list is cleared only after a ret "0" reply. A failed load, or one with
				// another code, keeps the previous categories.
				categories.clear();
				try {
					JSONArray  jsondata = jobject.getJSONArray("data");
					for (int i = 0; i < jsondata.length(); i++) {
						JSONObject jsonItem = jsondata.getJSONObject(i);
						// catgid and type are read as ints. A missing or non-numeric value throws
						// JSONException, which is caught below: parsing stops and the handler gets
						// no message, while the categories already added stay in the list.
						int id = jsonItem.getInt("catgid");
						String name = jsonItem.getString("catgname");
						int type = jsonItem.getInt("type");
						
						JSONArray taglist = jsonItem.getJSONArray("taglist");
						ArrayList childList = new ArrayList();						
						
						// Each tag becomes a KeyValue from tagid to tagname, in reply order.
						for(int j=0;j<taglist.length();j++){							
							JSONObject item = taglist.getJSONObject(j);
							{
								String key = item.getString("tagid");
								String value = item.getString("tagname");
								KeyValue keyValue = new KeyValue(key, value);
								childList.add(keyValue);
							}
						}
						Category category = new Category(id, name, type, childList);
						categories.add(category);
					}

					// An empty data array sends no message.
					if (categories.size() > 0) {
						handler.obtainMessage(1).sendToTarget();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}	
			}else if(retCode.equals("100001")) {
				// ret 100001: the screen finishes and Login is started from this worker thread.
				GroupChatClassifyActivity.this.runOnUiThread(new ClassifyNotLoggedInTask(this));	
				GroupChatClassifyActivity.this.finish();
				Intent intent3 = new Intent(GroupChatClassifyActivity.this, Login.class); 
				startActivity(intent3);
			}else{							
				runOnUiThread(new ClassifyMessageTask(this, retMsg));
			}

			// Posted after every reply that parsed as JSON, whatever its ret code, but not after a
			// caught exception.
			runOnUiThread(new ClassifyReloadTask(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ClassifyTimeoutTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ClassifyErrorTask(this, e));
		}
		return false;
	}

	/** release used resources */
	private void releaseViews(View view) {
		// Clears background callbacks and empties each ViewGroup depth first. Exceptions are
		// swallowed.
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
		runOnUiThread(new ClassifyDelayHideTask(this));
	}

	/**
	 * Safe to call from the worker thread, since it only posts ClassifyRefreshCompleteTask to the
	 * UI thread.
	 */
	void completeRefresh() {
		runOnUiThread(new ClassifyRefreshCompleteTask(this));
	}

	/** shows the loading layout and reloads the categories */
	final protected void startLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		(new Thread(new ClassifyRetryTask(this))).start();
		// Ends the pull-to-refresh state right away, before the reload on the new thread finishes.
		listView.onRefreshComplete();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. For request 364, the name and id are read from the
		// select_city_name and city_id extras. For 366, 369 and 370, they are read from
		// classify_name and classify_id. Each case returns them under classify_name and
		// classify_id, then finishes; other codes are ignored.
		if(resultCode == Activity.RESULT_OK){ 
			switch (requestCode) {
			case 364:
				Intent intent3 = new Intent();
				intent3.putExtra("classify_name", data.getStringExtra("select_city_name"));
				intent3.putExtra("classify_id", data.getStringExtra("city_id"));
				GroupChatClassifyActivity.this.setResult(RESULT_OK, intent3);
				GroupChatClassifyActivity.this.finish();
				break;
			case 366:
				Intent intent4 = new Intent();
				intent4.putExtra("classify_name", data.getStringExtra("classify_name"));
				intent4.putExtra("classify_id", data.getStringExtra("classify_id"));
				GroupChatClassifyActivity.this.setResult(RESULT_OK, intent4);
				GroupChatClassifyActivity.this.finish();
				break;
			case 369:
				Intent intent6 = new Intent();
				intent6.putExtra("classify_name", data.getStringExtra("classify_name"));
				intent6.putExtra("classify_id", data.getStringExtra("classify_id"));
				GroupChatClassifyActivity.this.setResult(RESULT_OK, intent6);
				GroupChatClassifyActivity.this.finish();
				break;
			case 370:
				Intent intent2 = new Intent();
				intent2.putExtra("classify_name", data.getStringExtra("classify_name"));
				intent2.putExtra("classify_id", data.getStringExtra("classify_id"));
				GroupChatClassifyActivity.this.setResult(RESULT_OK, intent2);
				GroupChatClassifyActivity.this.finish();
				break;
			default:
				break;
			}
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == backButton){
			this.finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classify);

		// Created before the load thread starts, because loadCategories posts to it.
		handler = new ClassifyHandler(this);

		listView = (PullToRefreshListView)this.findViewById(R.id.listview);
		listView.setonRefreshListener(new ClassifyDataCallback(this));
		listView.setOnItemClickListener(new ClassifyItemClickListener(this));

		loadingLayout = (LinearLayout)this.findViewById(R.id.loading_group_list);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new ClassifyTouchBlocker(this));
		backButton = (Button)this.findViewById(R.id.title_left);
		backButton.setOnClickListener(this);

		(new Thread(new ClassifyLoadTask(this))).start(); // load classification

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Asks the shared MainTab widget to refresh whenever one exists.
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.refresh();

		}
		releaseViews(findViewById(R.id.rl));
		System.gc();
	}

}
