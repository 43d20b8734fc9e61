/*
 * Lists the topics of one bang, identified by the "bid" extra, that match the "keyword" extra, 25
 * at a time. Worker threads run loadTopics, which fetches one page over HTTP and parses each JSON
 * entry into a HashMap. The batch then goes to resultHandler as a Message whose what field is 1
 * for a refresh and 0 for an append; all other UI work is posted with runOnUiThread. onCreate
 * starts the first load, reload and loadMore start later ones, and each of them first shows
 * loadingLayout. totalRowCount is static, so every instance shares it.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchTopicResultInBang extends Activity implements View.OnClickListener
{
	private String pageName = "SearchTopicInBang";
	PullToRefreshListView listView;
	private RelativeLayout rootLayout;
	SearchTopicAdapter adapterHelper;
	private Button backButton;
	private ProgressBar footerProgress;
	private Button footerButton;
	View footerView;
	private SearchTopicHandler resultHandler;
	int padding;
	LinearLayout loadingLayout;
	ArrayList topics = new ArrayList();
	Boolean isLoading = Boolean.valueOf(false);
	String bangId;
	String joinStatus;
	String keyword;
	static int totalRowCount = 0;
	private Html.ImageGetter imageGetter = new ResultDrawableImageGetter(this);

	/**
	 * Blocks on network I/O, so it must not run on the UI thread. Every path returns false, so the
	 * return value never signals success; results reach the screen only through resultHandler and
	 * posted runnables.
	 */
	final Boolean loadTopics(String bid, Boolean refresh, String keyword)
	{
		try {
			// A SocketException from the connectivity check is only logged, and the request still
			// goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ResultNetworkUnavailableToast(this));

				return Boolean.valueOf(false);
			}
		} catch (java.net.SocketException e) {
			e.printStackTrace();
		}
		// The page number comes from the current topic count and integer division: 30 loaded
		// topics give p = 1 + 30/25 = 2, and 50 give p = 3.
		int count = 0;
		if (this.topics != null)
			count = this.topics.size();
		String url;
		// A refresh always asks for page 1, because 0/25 is 0.
		if (refresh)
			url = "http://api.forum.example/topic/list?bid=" + bid + "&p=" + (1 + 0 / 25) + "&ps=25&keyword=" + URLEncoder.encode(keyword);
		else
			url = "http://api.forum.example/topic/list?bid=" + bid + "&p=" + (1 + count / 25) + "&ps=25&keyword=" + URLEncoder.encode(keyword);
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpGet server = new HttpGet(url);

		// Both the socket and connect timeouts are 60 000 ms.
		client.getParams().setIntParameter("http.socket.timeout", 
				60000);
		client.getParams().setIntParameter("http.connection.timeout", 
				60000);
		try
		{
			// Attaches the login session cookies so that the server sees the logged-in user.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(server);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject json;
			try
			{
				json = new JSONObject(result);
			}
			catch (JSONException e1)
			{
				// A body that is not JSON is reported as a busy server, and the method returns
				// without touching the list.
				runOnUiThread(new ResultNetworkBusyToast(this));

				return Boolean.valueOf(false);
			}
			// A missing "ret" or "msg" key throws JSONException, which lands in the generic
			// Exception catch below and shows the error toast.
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0"))
			{
				// Static field, so the last successful response from any instance overwrites it.
				totalRowCount = json.getJSONObject("data").getInt(
						"row_count");
				try
				{
					ArrayList addTopics = new ArrayList();
					JSONArray jar = json.getJSONObject("data").getJSONArray("data_list");
					for (int i = 0; i < jar.length(); i++)
					{
						JSONObject obj = jar.getJSONObject(i);
						String tid = obj.getString("id");
						// dateline must be a numeric string. A NumberFormatException is not caught
						// by the inner JSONException handler, so it aborts the whole batch through
						// the outer catch.
						String dateline = AppUtils.formatTime(Long.parseLong(obj.getString("dateline")));
						String nickname = obj.getString("nickname");
						// The title is formatted, then parsed as HTML with imageGetter for inline
						// images; raw_title below keeps the formatted markup string.
						Spanned title = Html.fromHtml(com.lanravo.widget.TextFormatter.format(obj.getString("title")), this.imageGetter, null);
						String favorites = obj.getString("favorites");
						String comments = obj.getString("comments");
						String face = obj.getString("face");

						String bbtype = obj.getString("bbtype");
						String bbbirthday = obj.getString("bbbirthday");
						String picture = obj.getString("picture");
						String isfav = obj.getString("isfav");
						String uid = obj.getString("uid");
						int unRead = obj.getInt("unread");
						int choice = obj.getInt("choice");
						HashMap item = new HashMap();
						if (obj.has("product_id"))
						{
							String productId = obj.getString("product_id");

							// getString turns a JSON null into the text "null", so that literal
							// counts as no product.
							if ((productId != null) && (!productId.equalsIgnoreCase("null")))
								item.put("is_tao_bao_product", Boolean.valueOf(true));
							else
								item.put("is_tao_bao_product", Boolean.valueOf(false));
						}
						else
						{
							item.put("is_tao_bao_product", Boolean.valueOf(false));
						}
						item.put("raw_title", com.lanravo.widget.TextFormatter.format(obj.getString("title")));
						item.put("title", title);
						item.put("tid", tid);
						item.put("dateline", dateline);
						item.put("nickname", nickname);
						item.put("favorites", favorites);
						item.put("comments", comments);

						item.put("bbbirthday", bbbirthday);
						item.put("face", face);
						item.put("bbtype", bbtype);
						item.put("isfav", isfav);
						item.put("uid", uid);
						item.put("bid", this.bangId);
						item.put("unread", Integer.valueOf(unRead));
						item.put("choice", Integer.valueOf(choice));
						// A picture value of zero or one character is treated as no picture.
						if ((picture != null) && (picture.length() > 1))
							item.put("hasPicture", Boolean.valueOf(true));
						else
							item.put("hasPicture", Boolean.valueOf(false));
						addTopics.add(item);
					}
					// The new items are not added to topics here. They travel as the message
					// object, so resultHandler decides whether to replace or append them, and the
					// count used for the next page depends on that.
					this.resultHandler.obtainMessage(refresh.booleanValue() ? 1 : 0, addTopics)
					.sendToTarget();
					updateList();
				}
				catch (JSONException e)
				{
					// A malformed entry drops the whole batch: nothing is sent to the handler, and
					// updateList is skipped.
					e.printStackTrace();
				}
			}
			else if (ret.equals("100001"))
			{
				runOnUiThread(new SearchTopicNotLoginToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			}
			else
			{
				// Any other code shows the server's msg text to the user.
				runOnUiThread(new SearchTopicToast(this, msg));
			}
		}
		catch (ConnectTimeoutException e2)
		{
			e2.printStackTrace();
			runOnUiThread(new ResultTimeoutToastRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ResultErrorToastRunnable(this, e));
		}

		return Boolean.valueOf(false);
	}

	/**
	 * Walks the view tree depth-first and detaches each background drawable's callback before
	 * removing the children, so the drawables no longer refer to the views. Exceptions are
	 * swallowed so teardown always completes.
	 */
	private void releaseView(View v)
	{
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try
		{
			if ((v instanceof ViewGroup)) {
				int i = 0;
				while (i < ((ViewGroup)v).getChildCount()) {
					releaseView(((ViewGroup)v).getChildAt(i));
					i++;
				}
				((ViewGroup)v).removeAllViews();
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * Safe to call from a worker thread, because the hide work is posted to the UI thread.
	 */
	final void updateList()
	{
		runOnUiThread(new DelayedResultHideRunnable(this));
	}

	// Shows the loading layout and starts the next background load.
	static void loadMore(SearchTopicResultInBang bang)
	{
		// 0 is View.VISIBLE. The call touches a view, so this method must be called on the UI
		// thread.
		bang.loadingLayout.setVisibility(0);
		new Thread(new SearchTopicResultInBangLoadMoreRunnable(bang)).start();
	}

	/**
	 * Called by the refresh broadcast receiver. onRefreshComplete runs right after the thread
	 * starts, so the pull header collapses before the new data arrives.
	 */
	protected final void reload()
	{
		this.loadingLayout.setVisibility(0);
		new Thread(new SearchTopicResultInBangReloadRunnable(this)).start();
		this.listView.onRefreshComplete();
	}

	public void onBackPressed()
	{
		finish();
	}

	public void onClick(View v)
	{
		if (v == this.backButton)
			finish();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set again in onResume so that the crash handler reports whichever page is in front.
		CrashHandler.className = this.pageName;
		this.padding = AppUtils.dpToPx(this, 16.0F);
		// 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
		requestWindowFeature(1);
		setContentView(R.layout.search_topic_list);
		// Created on the UI thread before any load thread starts, so loadTopics always has a
		// handler to post to.
		this.resultHandler = new SearchTopicHandler(this);
		this.backButton = 
			((Button)findViewById(R.id.button_back));
		this.rootLayout = 
			((RelativeLayout)findViewById(R.id.root_layout));
		this.listView = 
			((PullToRefreshListView)findViewById(R.id.pulllistview));
		this.backButton.setOnClickListener(this);
		this.listView.setonRefreshListener(new ResultCompletionCallback(this));
		this.listView.setOnScrollListener(new SearchTopicScrollListener(this));
		this.loadingLayout = 
			((LinearLayout)findViewById(R.id.loadinglayout));
		this.loadingLayout.setOnTouchListener(new ResultTouchListener(this));
		// Inflated without a parent and not attached here; the footer button and progress bar are
		// only wired up for later use.
		this.footerView = LayoutInflater.from(this).inflate(R.layout.result_list_footer, null);
		this.footerButton = (Button)this.footerView.findViewById(R.id.footerbutton);
		this.footerProgress = (ProgressBar)this.footerView.findViewById(R.id.footerprogress);
		this.footerButton.setOnClickListener(new ResultClickListener(this));
		Intent data = getIntent();
		// The extras are read before the load thread starts because loadTopics uses bangId and
		// keyword.
		this.bangId = data.getStringExtra("bid");
		this.joinStatus = data.getStringExtra("joinstatus");
		this.keyword = data.getStringExtra("keyword");
		Login.setTiledBackground(this, this.rootLayout);
		this.loadingLayout.setVisibility(0);
		new Thread(new ResultLoadRunnable(this)).start();
	}

	protected void onDestroy()
	{
		super.onDestroy();
		// Tab badges are refreshed both here and in onStop.
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.refreshTabBadges();
		releaseView(findViewById(R.id.root_layout));
		// Only requests a collection after the view tree has been detached.
		System.gc();
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = this.pageName;
		SessionTracker.onResume(this);
	}

	protected void onStop()
	{
		super.onStop();
		SessionTracker.onStop(this);

		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.refreshTabBadges();
	}
}
