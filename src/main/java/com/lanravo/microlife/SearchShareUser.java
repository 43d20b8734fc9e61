/*
 * Searches for users by a keyword passed in the launching intent and shares a topic, given by its
 * tid, cid and floor extras, with a user picked from the results. onCreate reads the extras, wires
 * the pull-to-refresh list and the load-more footer, and starts background tasks. loadData and
 * shareToUser block on HTTP form posts and parse the JSON reply. Every UI change they make goes
 * through runOnUiThread, so they are meant to run on worker threads. Loaded rows reach the adapter
 * only through posted UI tasks; results and the static totalCount hold the paging state.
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//分享搜索用户
public class SearchShareUser extends Activity implements View.OnClickListener {
	SearchShareUserAdapter adapter;
	private Button backButton;
	PullToRefreshListView listView;
	LinearLayout containerLayout;
	private String keyword;
	View footerView; // listview增加footer
	private Button loadMoreButton; // listview增加button
	private ProgressBar loadMoreProgress; // listview增加progressbar
	Boolean isLoading = false;
	int textSizePx;
	private String topicId; // 帖子id，分享给用户的
	private Html.ImageGetter imageGetter = new SearchShareUserImageGetter(this);
	/**
	 * Static, so it is shared by every instance of this activity; loadData overwrites it with the
	 * server's data_count on each successful page.
	 */
	static int totalCount = 0;

	private String tag = "SearchShareUser";
	/**
	 * Its size is where the next page starts, so rows must be appended here in server order for
	 * the page arithmetic in loadData to stay correct.
	 */
	ArrayList results = new ArrayList();
	private String categoryId; // 帖子cid，分享给用户的
	/**
	 * Floor 0 marks the topic starter; shareToUser then sends cid 0 instead of categoryId.
	 */
	private int floor; // 楼层号，分享给用户的
	int shareType; // 分享类型

	// 搜素数据
	Boolean loadData(Boolean reload) {

		// If the connectivity check throws SocketException, the exception is only logged and the
		// request still goes ahead.
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new SearchShareUserNetUnavailableToast(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		int loadStartIndex = 0;

		if (results != null) {
			loadStartIndex = results.size();
		}
		// A reload asks for page 1 even though results still holds the old rows; the posted
		// adapter refresh drops them later on the UI thread.
		if (reload) {
			loadStartIndex = 0;
		}
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost request = new HttpPost("http://open.service.example/find/");
		// 设置请求超时为60秒
		client.getParams().setIntParameter("http.socket.timeout", 60 * 1000);
		client.getParams().setIntParameter("http.connection.timeout",
				60 * 1000);
		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("s", this.keyword));
			params.add(new BasicNameValuePair("t", "3"));
			// Pages hold 25 rows and are 1-based, e.g. with 50 rows already loaded, p = 50/25 + 1
			// = 3; a partial page such as 30 rows gives p = 2 again.
			params.add(new BasicNameValuePair("p", (loadStartIndex / 25) + 1
					+ ""));
			params.add(new BasicNameValuePair("ps", "25"));
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// The shared login cookies identify the session; without them the server answers ret
			// 100001.
			client.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			String resultString = EntityUtils.toString(entity);

			JSONObject personInfo = null;
			// A body that is not JSON is reported as a busy server and ends the call at once.
			try {
				personInfo = new JSONObject(resultString);
			} catch (JSONException localJSONException1) {
				runOnUiThread(new SearchShareUserBusyToast(this));
				return false;
			}
			// A missing ret or msg throws JSONException, which falls through to the generic
			// Exception handler below and shows a request error.
			String ret = personInfo.getString("ret");
			String msg = personInfo.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				totalCount = personInfo.getJSONObject("data").getInt(
						"data_count");

				try {

					// results is shown by the adapter: the new rows go into it on the UI thread
					// (a reload drops the old ones there)
					ArrayList loaded = new ArrayList();
					JSONArray array = personInfo.getJSONObject("data")
							.getJSONArray("data_list");

					// Every field is required; one missing field throws and discards the whole
					// page, showing the server msg instead of partial rows.
					for (int i = 0; i < array.length(); i++) {
						JSONObject everyNotice = array.getJSONObject(i);
						String nickname = everyNotice.getString("nickname");
						String uid = everyNotice.getString("uid");
						String bangs = everyNotice.getString("bangs");
						String favorites = everyNotice.getString("favorites");
						String idolnum = everyNotice.getString("idolnum");
						String fansnum = everyNotice.getString("fansnum");
						// The signature is passed through TextFormatter and then rendered as HTML,
						// with any images fetched through imageGetter.
						Spanned signature = Html.fromHtml(TextFormatter
								.format(everyNotice.getString("signature")),
								imageGetter, null);
						String face = everyNotice.getString("face");
						int bbtype = everyNotice.getInt("bbtype");
						Long birthday = everyNotice.getLong("bbbirthday");
						HashMap map = new HashMap();
						map.put("nickname", nickname);
						map.put("uid", uid);
						map.put("bangs", bangs);
						map.put("favorites", favorites);
						map.put("idolnum", idolnum);
						map.put("fansnum", fansnum);
						map.put("face", face);
						map.put("bbtype", bbtype);
						map.put("bbbirthday", birthday);
						map.put("signature", signature);
						loaded.add(map);
					}

					// The adapter refresh and the footer update are posted separately and run on
					// the UI thread in this order.
					runOnUiThread(new SearchShareUserAdapterRefresh(this,
							reload, loaded));
					runOnUiThread(new SearchShareUserFooterUpdate(this, reload));
				} catch (JSONException e1) {
					runOnUiThread(new SearchShareUserMessageToast(this, msg));
				}
			} else if (ret.equals("100001")) {
				// On the not-logged-in code the activity closes itself and opens Login in its
				// place.
				runOnUiThread(new SearchShareUserNotLoggedInToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new SearchShareUserPlainToast(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new SearchShareUserRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SearchShareUserRequestErrorToast(this, e));
		}
		// Every path returns false, so callers can't learn the outcome from the return value; it
		// reaches the user only through the posted tasks.
		return false;

	}

	/**
	 * 分享帖子给用户
	 */
	Boolean shareToUser(String sharedUid) {

		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new SearchShareUserNetworkUnavailableNotice(this));
				return false;
			}
		} catch (SocketException e3) {
			e3.printStackTrace();
		}

		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost request = new HttpPost(
				"http://open.service.example/topic/share/user");
		// 设置请求超时为60秒
		client.getParams().setIntParameter("http.socket.timeout", 60 * 1000);
		client.getParams().setIntParameter("http.connection.timeout",
				60 * 1000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For floor 0 the cid sent is 0; for any other floor it is the cid taken from the
			// intent.
			if (floor == 0)// 如果是楼主，那么cid传0
			{
				params.add(new BasicNameValuePair("cid", "0"));
			} else {
				params.add(new BasicNameValuePair("cid", categoryId));
			}
			params.add(new BasicNameValuePair("tid", topicId));
			params.add(new BasicNameValuePair("floor", floor + ""));
			params.add(new BasicNameValuePair("uid", sharedUid));
			// The type is always sent as the fixed value 13.
			params.add(new BasicNameValuePair("type", "13"));// 分享类型
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			client.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			String resultString = EntityUtils.toString(entity);

			JSONObject personInfo = null;
			try {
				personInfo = new JSONObject(resultString);
			} catch (JSONException localJSONException1) {
				runOnUiThread(new BusyNetworkNotice(this));
				return false;
			}
			String ret = personInfo.getString("ret");
			String msg = personInfo.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				// On success two UI tasks are queued: ShareSuccessTask first, then the delayed
				// hide task from onShareSuccess.
				runOnUiThread(new ShareSuccessTask(this));
				onShareSuccess();
			} else if (ret.equals("100001")) {
				runOnUiThread(new NotLoggedInNotice(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new SearchShareUserToastMessageTask(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ShareUserTimeoutNotice(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SearchShareUserRequestErrorNotice(this, e));
		}
		// As in loadData, the result is reported only through UI tasks, never through the return
		// value.
		return false;

	}

	/*
	 * 回收视图：解除背景回调并递归移除子视图
	 */
	private void recycleView(View paramView) {
		// Clearing the background drawable's callback stops it from keeping a reference to the
		// view after teardown.
		if (paramView.getBackground() != null) {
			paramView.getBackground().setCallback(null);
		}
		try {
			// Children are recycled depth-first before their parent is emptied; any exception
			// stops the walk silently.
			if ((paramView instanceof ViewGroup)) {
				ViewGroup localViewGroup = (ViewGroup) paramView;
				for (int temp = 0; temp < localViewGroup.getChildCount(); temp++) {
					recycleView(localViewGroup.getChildAt(temp));
				}
				localViewGroup.removeAllViews();
			}
		} catch (Exception localException) {
		}
	}

	// UI线程提示分享完成
	final void onShareSuccess() {
		// Can be called from a worker thread, because the hide task is posted to the UI thread.
		runOnUiThread(new SearchShareUserHideDelayedTask(this));
	}

	final void loadAvatarData() {
		// Runs ReloadWithoutProgressTask on a new thread, so callers return at once.
		new Thread(new ReloadWithoutProgressTask(this)).start();
	}

	protected final void refresh() {
		containerLayout.setVisibility(View.VISIBLE);
		new Thread(new ReloadOnStartTask(this)).start();

		// The pull-to-refresh indicator is cleared straight away, without waiting for the reload
		// thread to finish.
		this.listView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {

		// Only the back button is handled; the other click listeners are separate objects.
		if (v == backButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this activity's tag in the global class name; onResume sets it again, so it
		// tracks whichever activity is in front.
		com.lanravo.microlife.AppConfig.className = tag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		textSizePx = AppUtils.dipToPx(this, 18.0F);
		setContentView(R.layout.mn);
		Intent intent = getIntent();
		if (intent != null) {
			topicId = intent.getStringExtra("tid");// 记录帖子
			categoryId = intent.getStringExtra("cid");// 记录主题
			floor = intent.getIntExtra("floor", 0);// 记录楼层号
			// If the extras are absent, floor defaults to 0 and the type defaults to 13.
			shareType = intent.getIntExtra("type", 13);// 记录分享类型
		}
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		// The search keyword is sent as the s parameter on each search request.
		keyword = getIntent().getStringExtra("search_content");
		listView = (PullToRefreshListView) findViewById(R.id.chatters_listview);
		listView.setonRefreshListener(new ShareUserRefreshCallback(this));
		listView.setOnScrollListener(new ShareUserLoadMoreScrollListener(this));
		containerLayout = (LinearLayout) findViewById(R.id.content_layout);
		containerLayout.setVisibility(View.VISIBLE);
		containerLayout.setOnTouchListener(new BlockTouchListener(this));
		// Inflated with no parent; the load-more button and progress bar are taken from this
		// footer view.
		footerView = LayoutInflater.from(this).inflate(R.layout.load_more_view,
				null);
		loadMoreButton = (Button) footerView
				.findViewById(R.id.more_topic_btn_id);
		loadMoreProgress = (ProgressBar) footerView
				.findViewById(R.id.progress_more_id);
		loadMoreButton.setOnClickListener(new ShareUserClickListener(this));
		// The first search starts on a background thread, so onCreate does not block on the
		// network.
		new Thread(new SearchShareUserReloadTask(this)).start();

		Login.setTiledBackground(this, listView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared popup is dismissed here and also in onPause, so it does not outlive this
		// screen.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.dismiss();
		}
		// The whole layout tree is recycled before a garbage collection is requested.
		recycleView(findViewById(R.id.main_layout));
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume, so analytics session time covers only the time this
		// screen is in the foreground.
		MobclickAgent.onPause(this);
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		com.lanravo.microlife.AppConfig.className = tag;
		// Pairs with SessionTracker.onActivityStop in onStop.
		SessionTracker.onActivityResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onActivityStop(this);
	}

}
