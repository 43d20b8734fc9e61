/*
 * Searches bangs on a remote service by keyword, pages through the results, and lets the user join
 * or quit a bang. Background threads, started from the search button, pull-to-refresh and
 * load-more handlers, call searchBangs, joinBang or quitBang. Each of these POSTs a form with the
 * stored login cookies and reads a JSON reply whose "ret" field decides the outcome. Parsed rows
 * are merged into the shared bangs list only on the UI thread, so the adapter sees changes made
 * there alone. A successful join broadcasts "Refresh_my_bang_action", which this activity's own
 * receiver, registered in onCreate and unregistered in onDestroy, also listens for.
 */
package com.lanravo.microlife;

import android.content.IntentFilter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * Searches bangs by keyword and lets the user join or quit them.
 */
public class SearchBangActivity extends BaseActivity implements
		View.OnClickListener {
	private int pageIndex = 1;
	private EditText searchInput;
	/**
	 * Read from the launching intent. When null, the screen runs standalone: session tracking is
	 * on and back works normally. When set, back is not handed to the superclass, and every row
	 * carries the value.
	 */
	private String fromTab;
	private Button searchButton;
	SearchBangResultAdapter adapter;
	PullToRefreshListView listView;
	View footerView;
	private Button loadMoreButton;
	/**
	 * Holds the server's data_count from the last successful search. It is static, so all
	 * instances of this activity share it.
	 */
	static int totalCount = 0;
	private ProgressBar loadMoreProgress;
	/**
	 * Holds HashMap rows read by the adapter. It is cleared and appended only inside runnables
	 * posted to the UI thread.
	 */
	ArrayList bangs = new ArrayList();
	LinearLayout loadingLayout;
	Boolean loading = false;
	String keyword = "";
	private String logTag = "SearchBangActivity";
	private Handler handler = new SearchBangActivityUiHandler(this);

	/**
	 * Shows the loading overlay and starts SearchBangLoadTaskTrue on a new thread.
	 * onRefreshComplete runs at once, so the pull header closes before the request ends.
	 */
	protected final void refreshMyBang() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new SearchBangLoadTaskTrue(this)).start();
		listView.onRefreshComplete();
	}

	/**
	 * Walks the tree depth first. It clears each background drawable's callback so the drawable no
	 * longer points back at its view, then empties every ViewGroup after its children are done.
	 * Exceptions during the walk are swallowed.
	 */
	private void releaseViews(View parent) {
		if (parent.getBackground() != null)
			parent.getBackground().setCallback(null);
		try {
			if (parent instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
					releaseViews(((ViewGroup) parent).getChildAt(i));
				}
				((ViewGroup) parent).removeAllViews();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Makes a blocking POST to bang/quit, so it must run off the UI thread. Every UI effect is
	 * posted with runOnUiThread. It returns true only when ret is "0"; every other path shows a
	 * toast and returns false.
	 */
	private Boolean quitBang(String bid) {
		try {
			// A SocketException from the availability check is only logged, and the request still
			// goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ShowNetworkErrorToastNoHide(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createClient();
		HttpPost httpPost = new HttpPost(
				"http://open.service.example/bang/quit");
		// Socket and connect timeouts are 30 seconds each here, half of what the search request
		// uses.
		httpClient.getParams().setIntParameter("http.socket.timeout", 30000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 30000);

		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();

		try {
			nvps.add(new BasicNameValuePair("bid", bid));
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			// Uses the context field assigned in onCreate, so this must not run before onCreate.
			httpClient
					.setCookieStore(Login.getCookieStore(context
							.getApplicationContext()));
			HttpResponse response = httpClient.execute(httpPost);
			String strResult = EntityUtils.toString(response.getEntity());

			JSONObject jsonobj;
			try {
				jsonobj = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new ShowBusyToastNoHide(this));
				return false;
			}
			// getString throws if ret or msg is missing. The outer catch (Exception) then reports
			// it as a request error.
			String ret = jsonobj.getString("ret");
			String msg = jsonobj.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				return true;
			} else {
				// Code 100001 finishes this activity and opens Login. Both calls are made from the
				// worker thread.
				if (ret.equals("100001")) {
					runOnUiThread(new ShowLoginTimeoutToastNoHide(this));
					finish();
					startActivity(new Intent(context, Login.class));
				} else
					runOnUiThread(new SearchBangActivityEmptyRunnable(this));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ShowRequestTimeoutToastNoHide(this));
		}

		catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowNullMessageToast(this, e));
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// Hides the keyboard and trims the input. An empty keyword shows a prompt toast and puts
		// focus back on the field; otherwise a reload search starts on a new thread. Clicks on the
		// input field are ignored, and any other view is passed to BaseActivity.
		if (v == searchButton) {
			AppUtils.hideSoftInput(this);
			keyword = searchInput.getText().toString().trim();
			if (keyword == null || keyword.equals("")) {
				Toast.makeText(SearchBangActivity.this, "请输入搜索关键字！",
						Toast.LENGTH_SHORT).show();
				searchInput.setFocusable(true);
				searchInput.setFocusableInTouchMode(true);
				searchInput.requestFocus();
			} else {
				new Thread(new SearchBangReloadRunnable(this)).start();
			}
		} else if (v != searchInput) {
			super.onClick(v);
		}

	}

	/**
	 * With reload true, it asks for page 1 and replaces the list. With reload false, it asks for
	 * the page after the rows already held and appends to them.
	 */
	private Boolean searchBangs(Boolean reload) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ShowNetworkErrorToastAndHideActivity(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		// The page number comes from the row count. With 50 rows and reload false, index is 50 and
		// p is 50/25+1 = 3. With 60 rows, integer division also gives 3. With reload, index is 0
		// and p is 1.
		int index = 0;

		if (bangs != null)
			index = bangs.size();
		if (reload)
			index = 0;
		DefaultHttpClient httpClient = HttpClientFactory.createClient();
		HttpPost httpPost = new HttpPost(
				"http://open.service.example/find/");
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);

		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();

		try {
			// The page size sent as "ps" must stay equal to the divisor 25 used for "p", or pages
			// would overlap or skip rows.
			nvps.add(new BasicNameValuePair("s", keyword));
			nvps.add(new BasicNameValuePair("t", "2"));
			nvps.add(new BasicNameValuePair("p", index / 25 + 1 + ""));
			nvps.add(new BasicNameValuePair("ps", "25"));

			httpClient
					.setCookieStore(Login.getCookieStore(getApplicationContext()));
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);
			String strResult = EntityUtils.toString(response.getEntity());

			JSONObject jsonobj;
			try {
				jsonobj = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new ShowBusyToastAndHideActivity(this));
				return false;
			}
			String ret = jsonobj.getString("ret");
			String msg = jsonobj.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				// totalCount is set before data_list is read, so it updates even when the list
				// then fails to parse.
				totalCount = jsonobj.getJSONObject("data").getInt("data_count");
				try {
					final ArrayList rows = new ArrayList();
					JSONArray friendsArray = jsonobj.getJSONObject(
							"data").getJSONArray("data_list");
					// Every item must hold all ten string fields. One missing field throws
					// JSONException, caught at 273, and the whole page is dropped with only a log
					// and no UI update.
					for (int i = 0; i < friendsArray.length(); i++) {
						JSONObject onbang = friendsArray.getJSONObject(i);
						String bid = onbang.getString("bid");
						String type = onbang.getString("type");
						String title = onbang.getString("title");
						String bpic = onbang.getString("bpic");
						String members = onbang.getString("members");
						String btopics = onbang.getString("btopics");
						String bposts = onbang.getString("bposts");
						String address = onbang.getString("address");
						String lastpost = onbang.getString("lastpost");
						String isjoin = onbang.getString("isjoin");
						Spanned subjectSpanned = null;
						if (lastpost != null && lastpost.length() > 0) {
							// lastpost is split on '&'. The fifth piece, if present, is cut from
							// just after "topic=" to its end, formatted, and rendered through
							// imageGetter. If "topic=" is absent, indexOf gives -1, so the cut
							// starts at index 5.
							String subjectTitle[] = lastpost.split("&");
							if (subjectTitle.length > 4) {
								if (subjectTitle[4] != null) {
									String subjectString = subjectTitle[4]
											.substring(
													subjectTitle[4]
															.indexOf("topic=") + 6,
													subjectTitle[4].length());
									subjectString = TextFormatter
											.format(subjectString);
									subjectSpanned = Html
											.fromHtml(subjectString,
													imageGetter, null);
								}

							}

						}
						// "subject" stays null when lastpost is empty or has fewer than five
						// '&'-separated parts.
						HashMap bang = new HashMap();
						bang.put("bid", bid);
						bang.put("title", title);
						bang.put("bpic", bpic);
						bang.put("members", members);
						bang.put("btopics", btopics);
						bang.put("subject", subjectSpanned);
						bang.put("bposts", bposts);
						bang.put("address", address);
						bang.put("isjoin", isjoin);
						bang.put("fromTab", fromTab);
						rows.add(bang);
					}
					// the rows join the list on the UI thread (emptied first on a new search), its adapter told
					runOnUiThread(new Runnable() {
						public void run() {
							if (reload)
								bangs.clear();
							bangs.addAll(rows);
							if (adapter != null)
								adapter.notifyDataSetChanged();
						}
					});
					// Runnables posted to the UI thread run in posting order. These two therefore
					// run after the merge above and see the updated list.
					runOnUiThread(new UpdateSearchAdapterTask(this, reload));
					runOnUiThread(new UpdateFooterViewTask(this, reload));
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				if (ret.equals("100001")) {
					runOnUiThread(new ShowLoginTimeoutToastActivity(this));
					finish();
					startActivity(new Intent(this, Login.class));
				} else
					runOnUiThread(new ShowMessageAndHideActivityTask(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ShowRequestTimeoutToastActivity(this));
		}

		catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowRequestErrorToastActivity(this, e));
		}
		return false;
	}

	/**
	 * Works like quitBang, but success also broadcasts the refresh action and hides the loading
	 * overlay before it returns true.
	 */
	final boolean joinBang(String bid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ShowNetworkErrorToastWithHide(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createClient();
		HttpPost httpPost = new HttpPost(
				"http://open.service.example/bang/join");
		httpClient.getParams().setIntParameter("http.socket.timeout", 30000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 30000);

		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();

		try {
			nvps.add(new BasicNameValuePair("bid", bid));
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			httpClient
					.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(httpPost);
			String strResult = EntityUtils.toString(response.getEntity());

			JSONObject jsonobj;
			try {
				jsonobj = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new ShowBusyToastWithHide(this));
				return false;
			}
			String ret = jsonobj.getString("ret");
			String msg = jsonobj.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				Intent intent = new Intent();
				intent.setAction("Refresh_my_bang_action");
				// This reaches myBangReceiver, registered in onCreate for the same action, along
				// with any other receiver of it.
				sendBroadcast(intent);
				runOnUiThread(new HideLoadingOnlyTask(this));
				return true;
			} else {
				if (ret.equals("100001")) {
					runOnUiThread(new ShowLoginTimeoutToastPlain(this));
					finish();
					startActivity(new Intent(this, Login.class));
				} else
					runOnUiThread(new ShowStringMessageTask(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ShowRequestTimeoutToastWithHide(this));
		}

		catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowRequestErrorToastWithHide(this, e));
		}
		return false;
	}

	// Accessors used by the helper classes of this activity.
	static Boolean searchBangs(SearchBangActivity activity, Boolean reload) {
		return activity.searchBangs(reload);
	}

	static Boolean quitBang(SearchBangActivity activity, String bid) {
		return activity.quitBang(bid);
	}

	/**
	 * Can be called from any thread, because the hide runnable is posted to the UI thread.
	 */
	static void onRequestFinished(SearchBangActivity activity) {
		activity.runOnUiThread(new SearchBangHideDelayRunnable(activity));
	}

	/**
	 * Touches loadingLayout directly, so it must be called on the UI thread. It then starts
	 * SearchBangLoadTaskFalse on a new thread.
	 */
	static void onSearchClick(SearchBangActivity activity) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new SearchBangLoadTaskFalse(activity)).start();
	}

	/**
	 * Assigned to this in onCreate. quitBang reads it for the cookie store and the Login intent.
	 */
	Context context;
	int padding;

	private SearchBangActivity$updateMyBang myBangReceiver;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Also set again in onResume, so the value names this screen whenever it returns to the
		// front.
		CrashHandler.className = this.logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchbang);
		myBangReceiver = new SearchBangActivity$updateMyBang();
		myBangReceiver.activity = this;
		// From Android 13, the receiver is registered as not exported, so only broadcasts from
		// this app reach it. Older versions take no flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(myBangReceiver, new IntentFilter("Refresh_my_bang_action"), RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(myBangReceiver, new IntentFilter("Refresh_my_bang_action"));
		}

		context = this;

		padding = AppUtils.dipToPx(this, 16.0F);

		fromTab = getIntent().getStringExtra("fromTab");
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		// The overlay starts hidden. refreshMyBang and onSearchClick show it while a request runs.
		loadingLayout.setVisibility(View.GONE);
		loadingLayout.setOnTouchListener(new ConsumeTouchListenerActivity(this));
		searchInput = (EditText) findViewById(R.id.search_input);
		searchInput.setOnClickListener(this);
		searchButton = (Button) findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.ListView02);
		listView.setonRefreshListener(new SearchBangCallback(this));
		listView.setOnScrollListener(new SearchBangScrollListener(this));
		// Inflated without a parent. Attaching it to the list is left to the adapter and footer
		// update tasks.
		footerView = LayoutInflater.from(this).inflate(
				R.layout.load_more_button, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.load_more_btn);
		loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.load_progress_bar);
		loadMoreButton.setOnClickListener(new SearchBangClickListener(this));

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
		CrashHandler.className = this.logTag;
		// Session tracking runs only for a standalone launch. It is paired with the same fromTab
		// check in onStop.
		if (fromTab == null) {
			SessionTracker.onResume(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (fromTab == null) {
			SessionTracker.onStop(this);
		}

		// The shared widget is released here and again in onDestroy. The null check guards both
		// calls.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.release();
		}
	}

	private Html.ImageGetter imageGetter = new SearchBangActivityHtmlImageGetter(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This must match the registration in onCreate, which is always made before any content is
		// set up.
		unregisterReceiver(myBangReceiver);
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.release();
		}
		// Runs after super.onDestroy and clears the whole view tree under layout_root.
		releaseViews(findViewById(R.id.layout_root));
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When fromTab is set, back returns false without calling the superclass. This activity
		// then does not finish itself, and the event is left unconsumed.
		if (fromTab != null) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return false;
			}
			return super.onKeyDown(keyCode, event);

		}
		return super.onKeyDown(keyCode, event);
	}

}
