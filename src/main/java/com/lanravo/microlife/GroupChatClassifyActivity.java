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

/**
 * Top-level group category list. A category's type decides which screen opens next, and results
 * from those screens are passed back up through setResult.
 */
public class GroupChatClassifyActivity extends BaseActivity{

	PullToRefreshListView listView;
	LinearLayout loadingLayout;

	TextListAdapter adapter;
	/**
	 * Filled in place on a background thread by loadCategories, while the item-click listener
	 * reads it on the UI thread.
	 */
	ArrayList categories = new ArrayList();

	private Button backButton;  

	private ClassifyHandler handler;

	private class ClassifyTouchBlocker implements View.OnTouchListener {
		ClassifyTouchBlocker(GroupChatClassifyActivity aHost) {
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}
	}

	private class ClassifyDataCallback implements DoneCallback {
		ClassifyDataCallback(GroupChatClassifyActivity aHost) {
		}
		@Override
		public void onDone() {
			(new Thread(new ClassifyLoadTask(GroupChatClassifyActivity.this))).start();
		}
	}

	private class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
		ClassifyItemClickListener(GroupChatClassifyActivity aHost) {
		}
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {

			// Offset of 1, because the pull-to-refresh list has a header row at position 0. Taps
			// on the header or past the end are ignored.
			int p = position - 1; // visual position -> logical position
			if (p < 0 || p >= GroupChatClassifyActivity.this.categories.size()) {
				return; // out of range
			}

			Category category = (Category) GroupChatClassifyActivity.this.categories.get(p);
			int type = category.getType();
			Intent intent;
			// type 0 and any unknown type pass the tag list on. Type 1 and type 3 open
			// GroupChatClassifySecond, which builds its rows from the current date instead. Type 2
			// goes to the region screen.
			if (type == 0) {
				intent = new Intent(GroupChatClassifyActivity.this, GroupChatClassifySecond.class);
				intent.putExtra("title", category.getName());
				intent.putExtra("type", 0);
				intent.putExtra("childList", category.getChildList().toArray());
				// Every branch uses the same request code. onActivityResult keys on the codes the
				// child screens send back.
				startActivityForResult(intent, SystemValue.PUBLISH_CHAT);
			}
			else if (type == 2) {
				intent = new Intent(GroupChatClassifyActivity.this, GroupChatClassifyRegionActivity.class);
				intent.putExtra("categoryId", category.getId());
				intent.putExtra("type", 1);
				intent.putExtra("title", category.getName());
				intent.putExtra("childList", category.getChildList().toArray());
				startActivityForResult(intent, SystemValue.PUBLISH_CHAT);
			}
			else if (type == 1) {
				intent = new Intent(GroupChatClassifyActivity.this, GroupChatClassifySecond.class);
				intent.putExtra("title", category.getName());
				intent.putExtra("type", 1);
				startActivityForResult(intent, SystemValue.PUBLISH_CHAT);
			}
			else if (type == 3) {
				intent = new Intent(GroupChatClassifyActivity.this, GroupChatClassifySecond.class);
				intent.putExtra("title", category.getName());
				intent.putExtra("type", 3);
				startActivityForResult(intent, SystemValue.PUBLISH_CHAT);
			}
			else {
				intent = new Intent(GroupChatClassifyActivity.this, ClassifySecond.class);
				intent.putExtra("title", category.getName());
				intent.putExtra("type", 0);
				intent.putExtra("childList", category.getChildList().toArray());
				startActivityForResult(intent, SystemValue.PUBLISH_CHAT);
			}

		}
	}

	// ============================================================
	// Runnables (inner threads)
	// ============================================================

	/** Login flow: not logged in -> show toast */
	private class ClassifyNotLoggedInTask implements Runnable {
		ClassifyNotLoggedInTask(GroupChatClassifyActivity aHost) {
		}
		@Override
		public void run() {
			Toast.makeText(GroupChatClassifyActivity.this, "未登录", Toast.LENGTH_SHORT).show();
		}
	}

	/** Login flow: display server-provided message */
	private class ClassifyMessageTask implements Runnable {
		private String msg;
		ClassifyMessageTask(GroupChatClassifyActivity aHost, String aMsg) {
			this.msg = aMsg;
		}
		@Override
		public void run() {
			Toast.makeText(GroupChatClassifyActivity.this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/** Network flow: finish loading (show list) */
	private class ClassifyReloadTask implements Runnable {
		ClassifyReloadTask(GroupChatClassifyActivity aHost) {
		}
		@Override
		public void run() {
			loadingLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/** Timeout flow: show timeout toast and retry */
	private class ClassifyTimeoutTask implements Runnable {
		ClassifyTimeoutTask(GroupChatClassifyActivity aHost) {
		}
		@Override
		public void run() {
			Toast.makeText(GroupChatClassifyActivity.this, "请求超时", Toast.LENGTH_SHORT).show();
			startLoading(); // retry
		}
	}

	/** Error flow: show generic error and retry */
	private class ClassifyErrorTask implements Runnable {
		private Exception e;
		ClassifyErrorTask(GroupChatClassifyActivity aHost, Exception aE) {
			this.e = aE;
		}
		@Override
		public void run() {
			Toast.makeText(GroupChatClassifyActivity.this, "加载错误", Toast.LENGTH_SHORT).show();
			startLoading(); // retry
		}
	}

	/** Network unavailable: show toast and prompt retry */
	private class ClassifyNetworkUnavailableTask implements Runnable {
		ClassifyNetworkUnavailableTask(GroupChatClassifyActivity aHost) {
		}
		@Override
		public void run() {
			// There is no isLoading guard here, so with no network this toast and reload repeat
			// without end.
			Toast.makeText(GroupChatClassifyActivity.this, "网络连接不可用", Toast.LENGTH_SHORT).show();
			startLoading(); // prompt retry
		}
	}

	/** Network busy: show toast and allow retry (no auto-retry) */
	private class ClassifyNetworkBusyTask implements Runnable {
		ClassifyNetworkBusyTask(GroupChatClassifyActivity aHost) {
		}
		@Override
		public void run() {
			Toast.makeText(GroupChatClassifyActivity.this, "网络忙请稍候再试", Toast.LENGTH_SHORT).show();
		}
	}

	private class ClassifyRefreshCompleteTask implements Runnable {
		ClassifyRefreshCompleteTask(GroupChatClassifyActivity aHost) {
		}
		@Override
		public void run() {
			listView.onRefreshComplete();
		}
	}

	private class ClassifyLoadTask implements Runnable {
		ClassifyLoadTask(GroupChatClassifyActivity aHost) {
		}
		@Override
		public void run() {
			loadCategories(); // load classification
		}
	}

	/**
	 * Blocking fetch of all categories. Call it off the UI thread. It always returns false, and
	 * results arrive through the handler and the posted runnables.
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
		// Unlike GroupChatByTag, these query values are not quoted.
		String url = "http://api.group.sampleapp.example/tag/list?"
				+"os=android"+"&timestamp="+System.currentTimeMillis()
    			+"&client_flag=sampleapp"+"&client_ver="+version;
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpGet method = new HttpGet(url);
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
				// Cleared before parsing. A JSON error partway leaves the list holding only the
				// categories read so far.
				categories.clear();
				try {
					JSONArray  jsondata = jobject.getJSONArray("data");
					for (int i = 0; i < jsondata.length(); i++) {
						JSONObject jsonItem = jsondata.getJSONObject(i);
						int id = jsonItem.getInt("catgid");
						String name = jsonItem.getString("catgname");
						int type = jsonItem.getInt("type");
						
						// A missing "taglist" throws, which drops this category and all later
						// ones.
						JSONArray taglist = jsonItem.getJSONArray("taglist");
						ArrayList childList = new ArrayList();						
						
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

					// Message 1 goes to ClassifyHandler. No message is sent for an empty result.
					if (categories.size() > 0) {
						handler.obtainMessage(1).sendToTarget();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}	
			}else if(retCode.equals("100001")) {
				GroupChatClassifyActivity.this.runOnUiThread(new ClassifyNotLoggedInTask(this));	
				GroupChatClassifyActivity.this.finish();
				Intent intent3 = new Intent(GroupChatClassifyActivity.this, Login.class); 
				startActivity(intent3);
			}else{							
				runOnUiThread(new ClassifyMessageTask(this, retMsg));
			}

			// Hides the overlay on every parsed reply, even when there are no categories.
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

	void completeRefresh() {
		runOnUiThread(new ClassifyRefreshCompleteTask(this));
	}

	/** shows the loading layout and reloads the categories */
	final protected void startLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		(new Thread(new ClassifyRetryTask(this))).start();
		listView.onRefreshComplete();
	}

	private class ClassifyRetryTask implements Runnable {
		ClassifyRetryTask(GroupChatClassifyActivity aHost) {
		}

		@Override
		public void run() { 
			loadCategories(); // load classification
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every known child result is passed on as classify_name and classify_id, and then this
		// screen closes. Code 364 reads the city fields instead.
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
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.refresh();

		}
		// Fixed resource ID of the root view to release.
		releaseViews(findViewById(2131230756));
		System.gc();
	}

}
