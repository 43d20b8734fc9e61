/*
 * Screen that lists bangs, first from a saved history and then from keyword searches.
 * refreshAdapter reads a JSON array kept in the default SharedPreferences under
 * searchBang_moveBang, and selectBang rewrites that array with the chosen bang first. A tap on
 * search shows the loading overlay and runs work on a new thread; searchBangs posts the input text
 * to the find service 25 rows per page and hands rows of bid, title and bpic to the UI thread.
 * Static accessors let the package's listener and task classes reach private members.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBangWithInputEditor extends Activity implements
		View.OnClickListener {
	EditorResultAdapter bangAdapter;
	LinearLayout loadingLayout;
	View footerView;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	PullToRefreshListView listView;
	/**
	 * An instance field here, set from data.data_count on each successful search.
	 */
	int totalCount = 0;
	/**
	 * Rows of bid, title and bpic. Search results change it inside UI-thread runnables, while
	 * refreshAdapter appends on whatever thread calls it.
	 */
	ArrayList bangs = new ArrayList();
	Boolean loading = false;
	private RelativeLayout rootLayout;
	private EditText searchInput;
	private Button backButton;
	private Button searchButton;
	int padding;

	/**
	 * Shows the loading overlay, runs EditorShowLoadingRunnable on a new thread and closes the
	 * pull header at once, without waiting for that thread.
	 */
	protected final void refreshMyBang() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new EditorShowLoadingRunnable(this)).start();
		listView.onRefreshComplete();
	}

	/**
	 * Depth-first walk that detaches background callbacks and empties each ViewGroup after its
	 * children; any exception ends it silently.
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

	@Override
	public void onClick(View v) {
		// Back finishes the screen, and search starts EditorLoadTrueRunnable on a new thread. The
		// field text is not checked for emptiness here, and other views are ignored.
		if (v == backButton) {
			finish();

		} else if (v == searchButton) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new EditorLoadTrueRunnable(this)).start();
		}
	}

	/**
	 * Fetches one page of results on a worker thread. isNewAdapter true asks for page 1 and
	 * replaces the list; false appends the next page. Every path returns false, so outcomes reach
	 * the screen only through posted runnables.
	 */
	private Boolean searchBangs(Boolean isNewAdapter) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new EditorNetworkErrorRunnable(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		// Same paging as in SearchBangActivity: 50 rows held gives p = 50/25+1 = 3, and
		// isNewAdapter forces p = 1.
		int index = 0;

		if (bangs != null)
			index = bangs.size();
		if (isNewAdapter)
			index = 0;
		DefaultHttpClient httpClient = HttpClientFactory.createClient();
		HttpPost httpPost = new HttpPost(
				"http://open.service.example/find/");
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();

		try {
			// The raw, untrimmed field text is read on the worker thread at request time.
			nvps.add(new BasicNameValuePair("s", searchInput.getText().toString()));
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
				runOnUiThread(new EditorServerBusyRunnable(this));
				return false;
			}
			String ret = jsonobj.getString("ret");
			String msg = jsonobj.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				totalCount = jsonobj.getJSONObject("data").getInt("data_count");
				try {
					// The local list is filled off the UI thread and merged into bangs only inside
					// the posted runnable.
					final ArrayList rows = new ArrayList();
					JSONArray friendsArray = jsonobj.getJSONObject(
							"data").getJSONArray("data_list");
					for (int i = 0; i < friendsArray.length(); i++) {
						JSONObject onbang = friendsArray.getJSONObject(i);
						String bid = onbang.getString("bid");
						String title = onbang.getString("title");
						String bpic = onbang.getString("bpic");
						HashMap bang = new HashMap();
						bang.put("bid", bid);
						bang.put("title", title);
						bang.put("bpic", bpic);
						rows.add(bang);
					}
					// the rows join the list on the UI thread, its adapter told, as the ListView needs
					runOnUiThread(new Runnable(){
						public void run(){
							if (isNewAdapter)
								bangs.clear();
							bangs.addAll(rows);
							if (bangAdapter != null)
								bangAdapter.notifyDataSetChanged();
						}
					});
					// Queued after the merge, so both run once bangs holds the new rows.
					runOnUiThread(new EditorAdapterUpdateRunnable(this, isNewAdapter));
					runOnUiThread(new EditorFooterRunnable(this, isNewAdapter));
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				// ret 100001 shows a not-logged-in notice, finishes this screen and opens Login;
				// any other code shows the server's msg.
				if (ret.equals("100001")) {
					runOnUiThread(new EditorNotLoggedInRunnable(this));
					finish();
					startActivity(new Intent(this, Login.class));
				} else
					runOnUiThread(new EditorToastRunnable(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			// A connect timeout has its own runnable; any other exception goes to
			// EditorErrorRunnable with the exception.
			e.printStackTrace();
			runOnUiThread(new EditorTimeoutRunnable(this));
		}

		catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new EditorErrorRunnable(this, e));
		}
		return false;
	}

	// Stores the bang first in the saved list, followed by up to ten older entries with another bid.
	static void selectBang(SearchBangWithInputEditor activity, String bid, String bpic, String title) {
		// Trace: with saved [A, B, C], choosing B gives [B, A, C]. With twelve saved entries and
		// none matching, only indexes 0 to 9 are read, so the result holds 1 + 10 = 11 entries and
		// the last two are dropped.
		try {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
			// The default string is an empty array under the same key, so the first choice starts
			// a list of one.
			String savedJson = preferences.getString("searchBang_moveBang", "{\"searchBang_moveBang\":[]}");
			JSONArray savedArray = new JSONObject(savedJson).getJSONArray("searchBang_moveBang");
			JSONObject root = new JSONObject();
			JSONArray newArray = new JSONArray();
			JSONObject entry = new JSONObject();
			entry.put("bid", bid);
			entry.put("bpic", bpic);
			entry.put("title", title);
			newArray.put(entry);
			// The bound applies to saved indexes, not to entries kept, so a match among the first
			// ten leaves ten entries in all.
			for (int i = 0; i < savedArray.length() && i <= 9; i++) {
				String savedBid = ((JSONObject) savedArray.get(i)).getString("bid");
				String savedPic = ((JSONObject) savedArray.get(i)).getString("bpic");
				String savedTitle = ((JSONObject) savedArray.get(i)).getString("title");
				if (!savedBid.equals(bid)) {
					JSONObject copy = new JSONObject();
					copy.put("bid", savedBid);
					copy.put("bpic", savedPic);
					copy.put("title", savedTitle);
					newArray.put(copy);
				}
			}
			root.put("searchBang_moveBang", newArray);
			SharedPreferences.Editor prefsEditor = preferences.edit();
			prefsEditor.putString("searchBang_moveBang", root.toString());
			// The new JSON replaces the whole saved string. Any exception before this point leaves
			// the stored list as it was.
			prefsEditor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static Boolean searchBangs(SearchBangWithInputEditor activity, Boolean isNewAdapter) {
		return activity.searchBangs(isNewAdapter);
	}

	static void hideLoading(SearchBangWithInputEditor activity) {
		// Posts EditorHideDelayRunnable, so a worker thread may call this.
		activity.runOnUiThread(new EditorHideDelayRunnable(activity));
	}

	static void performSearch(SearchBangWithInputEditor activity) {
		// Must be called on the UI thread, because it changes loadingLayout directly before
		// starting EditorHideLoadingRunnable on a new thread.
		activity.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new EditorHideLoadingRunnable(activity)).start();
	}

	// Fills the list with the bangs saved in the preferences.
	static void refreshAdapter(SearchBangWithInputEditor activity) {
		// Saved entries are appended to bangs in stored order, most recent choice first, without
		// clearing it; EditorAdapterSetupRunnable is then posted to the UI thread. A malformed
		// saved string is only logged.
		try {
			String savedJson = PreferenceManager.getDefaultSharedPreferences(activity)
					.getString("searchBang_moveBang", "{\"searchBang_moveBang\":[]}");
			JSONArray savedArray = new JSONObject(savedJson).getJSONArray("searchBang_moveBang");
			for (int i = 0; i < savedArray.length(); i++) {
				JSONObject saved = savedArray.getJSONObject(i);
				String bid = saved.getString("bid");
				String title = saved.getString("title");
				String bpic = saved.getString("bpic");
				HashMap bang = new HashMap();
				bang.put("bid", bid);
				bang.put("title", title);
				bang.put("bpic", bpic);
				activity.bangs.add(bang);
			}
			activity.runOnUiThread(new EditorAdapterSetupRunnable(activity));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// logTag is declared further down but is initialized when the instance is built, before
		// onCreate runs, so CrashHandler gets the name here.
		CrashHandler.className = this.logTag;
		padding = AppUtils.dipToPx(this, 16.0F);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ifdsubject);
		searchInput = (EditText) findViewById(R.id.search_input);
		searchButton = (Button) findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.btnBack);
		rootLayout = (RelativeLayout) findViewById(R.id.layout_root);
		listView = (PullToRefreshListView) findViewById(R.id.ListView02);
		backButton.setOnClickListener(this);
		listView.setonRefreshListener(new EditorCallback(this));
		listView.setOnScrollListener(new EditorScrollListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingLayout.setOnTouchListener(new EditorTouchBlocker(this));
		footerView = LayoutInflater.from(this).inflate(
				R.layout.load_more_button, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.load_more_btn);
		loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.load_progress_bar);
		loadMoreButton.setOnClickListener(new EditorClickListener(this));
		Login.setTiledBackground(this, rootLayout);
		// The worker thread starts only after every view and listener above is in place.
		new Thread(new EditorRefreshRunnable(this)).start();
	}

	private String logTag = "SearchBangWithInputEditor";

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
		// Unlike SearchBangActivity, session tracking here is unconditional, and onStop mirrors
		// it.
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
		// The shared widget in MainTab is released whenever this screen stops, if one exists.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.release();
		}
	}

	private Html.ImageGetter imageGetter = new EditorImageGetter(this);


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.release();
		}
		// Releases the view tree from the root layout and then requests a collection.
		releaseViews(findViewById(R.id.layout_root));
		System.gc();

	}

}
