/*
 * Runs a paged topic search for a query passed in the launching Intent and shows the results in a
 * pull-to-refresh list with a "load more" footer. Background threads started from onCreate, the
 * refresh callback and the scroll listener call loadTopics, which posts the search form, parses
 * the JSON reply into row maps and hands them to uiHandler. Every UI change from loadTopics goes
 * through runOnUiThread or the handler, because it runs off the main thread. The fromTab extra
 * decides whether the page acts as a standalone activity or as a view inside one of the tab
 * containers, which changes back handling and session tracking.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class SearchTopic extends Activity implements OnClickListener {
	/**
	 * Sent as the "t" form field; nothing shown assigns it, so every request sends 1.
	 */
	private static int searchType = 1;
	/**
	 * Static, so it is shared by all instances; each successful reply overwrites it with the
	 * server's data_count.
	 */
	static int totalCount = 0;
	
	private String searchContent;
	
	private String pageName = "SearchTopic";
	
	LinearLayout contentLayout;
	PullToRefreshListView listView;
	
	private Button backButton;
	
	View footerView;
	
	private String fromTab;
	
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	
	Boolean isLoading = false;
	
	/**
	 * Its size is the offset used to work out the next page number in loadTopics.
	 */
	ArrayList topics = new ArrayList();
	
	SearchTopicListAdapter adapter;
	
	/**
	 * Passed to Html.fromHtml so that image tags in topic titles are resolved while parsing.
	 */
	private Html.ImageGetter imageGetter = new SearchTopicEmojiImageGetter(this);
	
	/**
	 * Blocking network call, so it must run on a worker thread. On success it builds a new list of
	 * row maps and sends it to uiHandler. Every failure is reported with a runOnUiThread notice
	 * rather than thrown, and the method returns false on every path.
	 */
	Boolean loadTopics(Boolean isReload) {
		try {
			// A SocketException from the availability check is only logged, and the request then
			// goes ahead.
			if(!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new TopicNetworkUnavailableNotice(this));
				return false;
			}
		} catch (SocketException sE) {
			sE.printStackTrace();
		}
		int maxTopicID = 0;
		if(topics != null)
			maxTopicID = topics.size();
		if(isReload)
			maxTopicID = 0;
			
		DefaultHttpClient httpClient = HttpClientFactory.createClient();
		HttpPost httpRequest = new HttpPost("http://open.topics.example/find/");
		// set the HTTP timeout parameters
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			List<NameValuePair> paramList = new ArrayList<NameValuePair>();
			paramList.add(new BasicNameValuePair("s", searchContent));
			paramList.add(new BasicNameValuePair("t", searchType + ""));
			// Pages hold 25 rows and numbering starts at 1: a reload asks for page 1, 50 loaded
			// rows give page 3, and 60 rows also give page 3 because of integer division.
			paramList.add(new BasicNameValuePair("p", (1 + maxTopicID/25) + ""));
			paramList.add(new BasicNameValuePair("ps", "25"));
			httpRequest.setEntity(new UrlEncodedFormEntity(paramList, HTTP.UTF_8));
			// Reuses the login cookies so the server sees the signed-in session.
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			// executing HTTP POST request
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// get response from HTTP POST
			String response = EntityUtils.toString(httpResponse.getEntity());
			
			JSONObject responseJSON;
			try {
				// A body that is not JSON is shown as a busy-network notice instead of the generic
				// request error.
				responseJSON = new JSONObject(response);
			} catch (JSONException jE) {
				runOnUiThread(new TopicBusyNetworkNotice(this));
				return false;
			}
			String result = responseJSON.getString("ret");
			String message = responseJSON.getString("msg");
			if (result.equalsIgnoreCase("0")) {
				// get total topic count
				totalCount = responseJSON.getJSONObject("data").getInt("data_count");
				try {
					// This local list shadows the field, so the field is not changed here; the
					// handler receives the new rows.
					ArrayList<Map<String, Object>> topics = new ArrayList<Map<String, Object>>();
					// parse the returned topic details
					JSONArray jSONArray = responseJSON.getJSONObject("data").getJSONArray("data_list");
					for (int i = 0; i < jSONArray.length(); ++i) {
						JSONObject jSONObject = jSONArray.getJSONObject(i);
						String topic_id = jSONObject.getString("id");
						String topic_date = AppUtils
								.formatDate(Long.parseLong(jSONObject
										.getString("dateline")));
						String topic_name = jSONObject.getString("nickname");
						Spanned topic_title = Html.fromHtml(
								TextFormatter.format(jSONObject
										.getString("title")), imageGetter, null);
						String topic_sup = jSONObject.getString("favorites");
						String topic_reply = jSONObject
								.getString("comments");
						String topic_face = jSONObject.getString("face");
						String bbtype = jSONObject.getString("bbtype");
						String bbbirthday = jSONObject.getString("bbbirthday");
						String pictureUrl = jSONObject.getString("picture");
						String uid = jSONObject.getString("uid");
						Map<String, Object> topic = new HashMap<String, Object>();
						
						// The flag is true only when product_id is present and is not the literal
						// text "null"; a missing key also gives false.
						if (jSONObject.has("product_id")) {
							String productID = jSONObject
									.getString("product_id");
							if (productID != null
									&& !productID.equalsIgnoreCase("null"))
								topic.put("is_tao_bao_product", true);
							else
								topic.put("is_tao_bao_product", false);
						} else {
							topic.put("is_tao_bao_product", false);
						}
						topic.put("title", topic_title);
						topic.put("tid", topic_id);
						topic.put("dateline", topic_date);
						topic.put("nickname", topic_name);
						topic.put("favorites", topic_sup);
						topic.put("comments", topic_reply);
						topic.put("bbbirthday", bbbirthday);
						topic.put("face", topic_face);
						topic.put("bbtype", bbtype);
						topic.put("uid", uid);
						
						// Each row carries the originating tab so later screens can return to the
						// same container.
						topic.put("fromTab", fromTab);
						
						// A picture string of zero or one character counts as no picture.
						if (pictureUrl != null && pictureUrl.length() > 1)
							topic.put("hasPicture", true);
						else
							topic.put("hasPicture", false);
						
						topics.add(topic);
					}
					// what is 1 for a reload and 0 for an append, letting the handler decide
					// whether to replace or extend the list.
					uiHandler.obtainMessage(isReload ? 1 : 0, topics)
							.sendToTarget();
					refreshList();
				} catch (JSONException jE) {
					runOnUiThread(new TopicToastTask(this, message));
				}
			} else if (result.equals("100001")) { // the user does not login
				runOnUiThread(new TopicNotLoggedInNotice(this));
				finish();
				Intent intent = new Intent(this, Login.class);
				startActivity(intent);
			} else {
				runOnUiThread(new TopicErrorToastTask(this, message));
			}
		} catch (ConnectTimeoutException cE) {
			cE.printStackTrace();
			runOnUiThread(new TopicRequestTimeoutNotice(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new TopicRequestErrorNotice(this, e));
		}
		return false;
	}

	/**
	 * Walks the view tree depth first, detaching background drawable callbacks and then emptying
	 * each ViewGroup after its children are done. Any exception is swallowed, so teardown never
	 * throws.
	 */
	private void releaseViews(View view) {
		// to force GC
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);
		// to release Views inside a layout
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
					releaseViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Created in onCreate before the first load thread starts; loadTopics would fail on a null
	 * handler otherwise.
	 */
	private TopicMessageHandler uiHandler;
	
	final void refreshList() {
		runOnUiThread(new TopicHideDelayedTask(this));
	}

	private void startLoadThread() {
		new Thread(new TopicReloadOnStartTask(this)).start();
	}

	/**
	 * Starts the load on a new thread and ends the pull-to-refresh state at once, without waiting
	 * for the load to finish.
	 */
	protected final void loadMore() {
		contentLayout.setVisibility(View.VISIBLE);
		new Thread(new TopicReloadWithoutProgressTask(this)).start();
		listView.onRefreshComplete();
	}
	
	int paddingPx;
	
	@Override
	public void onClick(View view) {
		// When fromTab is set, the matching tab container's instance pops this view; a fromTab
		// value that matches none of the four labels does nothing. With no fromTab, the activity
		// simply finishes.
		if(view == backButton) {
			if(fromTab != null) {
				if(fromTab.equals("关注")) {
					GuanZhu.instance.popView();
				} else if(fromTab.equals("我的帮")) {
					MaMaBang.instance.goBack();
				} else if(fromTab.equals("我的")) {
					WoDe.instance.goBack();
				} else if(fromTab.equals("广场")) {
					GuangChang.instance.popView();
				}
			} else {
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set again in onResume, because this static field is shared with the other pages that
		// also write to it.
		CrashHandler.className = pageName;
		
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// convert 16dp to pixels according to screen resolution
		paddingPx = AppUtils.dipToPx(this, 16.0F);
		
		setContentView(R.layout.bang_more);

		// Initialize the UI handler for handling sub-threads
		uiHandler = new TopicMessageHandler(this);
		
		// initialize & add event handler for the back title
		backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);
		
		Intent intent = getIntent();
		 

		searchContent = intent.getStringExtra("search_content");
		fromTab = intent.getStringExtra("fromTab");
		
		listView = (PullToRefreshListView) findViewById(R.id.memberList);
		listView.setonRefreshListener(new SearchTopicRefreshCallback(this));
		listView.setOnScrollListener(new TopicLoadMoreScrollListener(this));

		contentLayout = (LinearLayout) findViewById(R.id.bTContent);
		contentLayout.setVisibility(View.VISIBLE);
		contentLayout.setOnTouchListener(new TopicBlockTouchListener(this));
		
		LayoutInflater inflater = LayoutInflater.from(this);
		footerView = inflater.inflate(R.layout.bang_topic_list_footer, null);

		loadMoreButton = (Button) footerView.findViewById(R.id.more_button);
		loadMoreProgress = (ProgressBar) footerView
				.findViewById(R.id.more_button_progress);

		// The footer button starts another load when tapped; its progress bar lives in the same
		// footer.
		loadMoreButton.setOnClickListener(new TopicRetryClickListener(this));
		
		// reload at the beginning
		(new Thread(new TopicReloadTask(this))).start();
		
		listView.addFooterView(footerView);
		Login.setTiledBackground(this, listView);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the shared widget, then strips the view tree and requests a GC.
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.release();
		releaseViews(findViewById(R.id.mCon));
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Inside a tab container the back key is reported unhandled without calling super, so the
		// default back handling is skipped; other keys and standalone use go to super.
		if(fromTab != null) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return false;
			} else {
				return super.onKeyDown(keyCode, keyEvent);
			}
		}
		return super.onKeyDown(keyCode, keyEvent);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = pageName;
		// Session tracking runs only when the page is standalone (no fromTab); onStop applies the
		// same condition so that start and end calls stay paired.
		if(fromTab == null) {
			SessionTracker.startSession(this);
		}
	}

    @Override
    protected void onStop() {
        super.onStop();
        if(fromTab == null) {
        	SessionTracker.endSession(this);
		}
    }

}
