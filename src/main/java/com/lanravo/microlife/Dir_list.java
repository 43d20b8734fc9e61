/*
 * Shows the topics for one tag id, fetched a page at a time from a remote service. onCreate reads
 * the tag id and title from the Intent, wires the pull-to-refresh list, the footer button and the
 * back button, shows the loading layout and starts a background thread with a reload runnable.
 * loadTopics posts the form request, parses the JSON reply and passes its view updates to
 * runOnUiThread through small helper runnables. The loader and those runnables share topics,
 * topicCount, adapter and footerView, and showMoreItems reveals the parsed rows twenty at a time.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;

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

import com.lanravo.widget.TextFormatter;

public class Dir_list extends Activity implements View.OnClickListener {

	private String tagId;
	private String fromName;
	PullToRefreshListView topicList;
	View footerView;
	private TextView titleView;
	int fontSize;
	int smallPadding;
	int largePadding;
	private Button loadMoreButton;
	LinearLayout loadingLayout;
	private Button backButton;
	private String tag = "Dir_list";
	BabyListAdapter adapter;
	/**
	 * Backs the list adapter; its size sets the page offset for the next request.
	 */
	ArrayList topics = new ArrayList();
	/**
	 * Holds the number of items in the most recent response only, not a running total;
	 * showMoreItems compares it with the adapter's displayCount.
	 */
	int topicCount = 0;
	private Html.ImageGetter avatarGetter = new DirListImageGetter(this);
	private Html.ImageGetter contentGetter = new DirListSmallImageGetter(this);
	private Html.ImageGetter titleGetter = new DirListLargeImageGetter(this);

	/**
	 * Does blocking network work on the calling thread, so it has to run off the UI thread. It
	 * returns false on every path, and each outcome is reported through a runnable instead.
	 * Passing refresh as true asks for page 1 again.
	 */
	final Boolean loadTopics(Boolean refresh) {
		try {
			if (false) {
				throw (SocketException) null;
			}
			if (!AppUtils.isNetworkAvailable(this)) {
				// 网络不可用
				runOnUiThread(new DirListNetworkUnavailableRunnable(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// Offset of items already held; a refresh resets it to zero.
		int i = 0;
		if (topics != null)
			i = topics.size();

		if (refresh == true)
			i = 0;
		String url = "http://api.babyhub.example/knowledge/common/topiclist";
		DefaultHttpClient httpClient = HttpClientFactory.createClient();
		HttpPost httpPost = new HttpPost(url);
		// Both the socket timeout and the connect timeout are 60000 ms; a connect timeout is
		// caught below and shown through its own runnable.
		httpClient.getParams().setIntParameter("http.socket.timeout",
				60000);
		httpClient.getParams().setIntParameter(
				"http.connection.timeout", 60000);
		try {
			ArrayList params = new ArrayList();
			params.add(new BasicNameValuePair("tagid", this.tagId));
			// The page is 1 plus the held count divided by the page size of 25, using integer
			// division: with 30 topics held, 30/25 = 1, so page 2 is asked for.
			params.add(new BasicNameValuePair("p", String
					.valueOf(1 + i / 25)));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", String
					.valueOf(System.currentTimeMillis())));
			params.add(new BasicNameValuePair("client_flag", "babyhub"));
			String clientVersion = AppUtils.getVersionName(this);
			if (clientVersion != null)
				params.add(new BasicNameValuePair("client_ver", clientVersion));
			UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(
					params, "UTF-8");
			httpPost.setEntity(formEntity);
			// Reuses the login cookie store so the request carries the session; without it the
			// server replies with ret 100001.
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient
					.execute(httpPost);
			String responseString = EntityUtils.toString(response
					.getEntity());
			JSONObject json = null;
			try {
				json = new JSONObject(responseString);
			} catch (JSONException e) {
				// 解析报错，代表数据格式错误
				runOnUiThread(new DirListBusyRunnable(this));
				return false;
			}
			// getString throws if "ret" or "msg" is missing. That throw is outside the inner try,
			// so it reaches the general Exception handler.
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			// "0" marks success; "100001" marks a missing login; any other code has its msg shown.
			if (ret.equalsIgnoreCase("0")) {
				try {
					// topics is shown by the adapter: the new ones go into it on the UI thread
					// (a refresh drops the old ones there)
					ArrayList loaded = new ArrayList();
					JSONObject data = json.getJSONObject("data");
					JSONArray topicArray = data.getJSONArray("list");
					// For example, a full page sets topicCount to 25.
					this.topicCount = topicArray.length();
					for (int i1 = 0; i1 < topicArray.length(); i1++) {
						JSONObject item = topicArray
								.getJSONObject(i1);
						// A dateline that is not numeric throws NumberFormatException. The
						// JSONException catch below does not catch it, so it falls to the outer
						// general handler.
						long dateline = Long.parseLong(item
								.getString("dateline"));
						String time = AppUtils.formatTime(dateline);
						String nickname = item.getString("nickname");
						Spanned title = Html.fromHtml(
								TextFormatter.format(item.getString("title")), titleGetter, null);
						String comments = item.getString("comments");
						
						String bbtype = item.getString("bbtype");
						String bangName = item.getString("bname");
						String tid = item.getString("tid");
						String face = item.getString("face");
						String bbBirthday = item.getString("bbbirthday");
						HashMap topic = new HashMap();
						topic.put("title", title);
						topic.put("dateline", time);
						topic.put("nickname", nickname);
						topic.put("comments", comments);
						topic.put("bangname", bangName);
						topic.put("tid", tid);
						topic.put("bbbirthday", bbBirthday);
						topic.put("bbtype", bbtype);
						topic.put("face", face);
						loaded.add(topic);
					}
					// Both runnables are queued in this order, so the adapter gets the new rows
					// before the footer is updated.
					runOnUiThread(new DirListAdapterRefreshRunnable(this, refresh, loaded));
					runOnUiThread(new DirListFooterRunnable(this, refresh));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (ret.equals("100001")) {
				// finish and startActivity are called straight from the loading thread, right
				// after the notice is queued.
				runOnUiThread(new DirListNotLoggedInRunnable(this));//未登录处理
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new DirListMessageRunnable(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// 连接超时
			runOnUiThread(new DirListTimeoutRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			// 其他种类异常
			runOnUiThread(new DirListErrorRunnable(this, e));
		}
		return false;
	}

	// 每次多显示20条，全部显示后移除底部加载视图
	static void showMoreItems(Dir_list dirList) {
		// Example: topicCount 25 and displayCount 20 leave 5, which is under 20, so displayCount
		// grows by 5 to 25.
		if (dirList.topicCount - dirList.adapter.displayCount >= 20) {
			dirList.adapter.displayCount = dirList.adapter.displayCount + 20;
		} else {
			dirList.adapter.displayCount = dirList.adapter.displayCount
					+ (dirList.topicCount - dirList.adapter.displayCount);
		}
		dirList.adapter.notifyDataSetChanged();
		// The footer is removed only when it is attached and the list already has at least
		// topicCount entries, so the load-more button disappears once everything is shown.
		if (dirList.footerView != null && dirList.topicList.getFooterViewsCount() > 0
				&& dirList.topicList.getAdapter() != null
				&& dirList.topicList.getAdapter().getCount() >= dirList.topicCount) {
			dirList.topicList.removeFooterView(dirList.footerView);
		}
	}

	static void hideLoading(Dir_list dirList) {
		// Posts to the UI thread, so it may be called from the loading thread.
		dirList.runOnUiThread(new DirListDelayedHideRunnable(dirList));
	}

	protected final void startLoadThread() {
		new Thread(new DirListLoadRunnable(this)).start();
	}

	@Override
	public void onClick(View view) {
		if (view == this.backButton)
			finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(1);//去掉标题栏(让Activity不显示标题栏)
		// Also set again in onResume, so it names this screen whenever the activity comes back to
		// the front.
		AppConfig.className = this.tag;

		setContentView(R.layout.dir_list);

		this.backButton = ((Button) findViewById(R.id.title_back));
		this.backButton.setOnClickListener(this);
		this.titleView = (TextView) findViewById(R.id.title);
		this.fontSize = AppUtils.dipToPx(this, 13.0F);
		this.smallPadding = AppUtils.dipToPx(this, 9.0F);
		this.largePadding = AppUtils.dipToPx(this, 16.0F);

		if (getIntent() != null) {
			// Both extras are null if the Intent lacks them; tagId is sent as-is in the request.
			this.tagId = getIntent().getStringExtra("tagid");
			this.fromName = getIntent().getStringExtra("from_name");
			this.titleView.setText(this.fromName);
		}
		this.topicList = ((PullToRefreshListView) findViewById(R.id.topic_list));
		this.topicList.setonRefreshListener(new DirListRefreshCallback(this));

		this.loadingLayout = ((LinearLayout) findViewById(R.id.loading_layout));
		// The loading layout has its own touch listener while it is shown over the list.
		this.loadingLayout.setOnTouchListener(new DirListNoTouchListener(this));
		this.footerView = LayoutInflater.from(this).inflate(
				R.layout.get_more_view, null);
		this.loadMoreButton = ((Button) this.footerView
				.findViewById(R.id.get_more));
		this.loadMoreButton
				.setOnClickListener(new DirListRetryClickListener(this));

		// Shown before the load thread starts, so the loading layout is visible while the first
		// page is fetched.
		this.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new DirListReloadRunnable(this)).start();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
		AppConfig.className = this.tag;

		// Paired with SessionTracker.onStop in onStop, so each visible stretch of the activity is
		// tracked.
		com.elrora.statistics.SessionTracker.onResume(this);
	}

	protected void onStop() {
		super.onStop();
		com.elrora.statistics.SessionTracker.onStop(this);
	}
}
