/*
 * Shows the users who liked one photo and lets the user post a comment on that photo. loadLikes
 * sends the photo id and a page number to the like-list endpoint. It turns each returned entry
 * into a HashMap in likeList and posts the view updates back through runOnUiThread. addComment
 * sends the typed text to the comment endpoint in the same way. onCreate wires the views and
 * starts the first load on a new thread; pull-to-refresh and the footer button start later loads,
 * and onDestroy strips the view tree.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.net.UnknownHostException;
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

public class PhotoLikeList extends Activity implements View.OnClickListener {
	/**
	 * Written into AppConfig.className in onCreate and onResume, so that shared field holds
	 * whichever activity set it last.
	 */
	private String logTag = "PhotoLikeList";

	/**
	 * Rows of the like list, each a HashMap keyed uid, nickname, bbbirthday, bbtype and face; its
	 * size sets the page number that loadLikes requests.
	 */
	ArrayList likeList = new ArrayList();

	LikeListAdapter likeAdapter;
	PullToRefreshListView pullRefreshList;

	LinearLayout loadingLayout;

	/**
	 * Read from the "photoID" intent extra in onCreate; both network methods send it as "pid".
	 */
	String photoId;
	private Button btnClose;

	/**
	 * Total reported by the server in data.likecount, overwritten on every successful load.
	 */
	int likeCount;

	private ProgressBar footerProgress;
	private Button btnLoadMore;

	View footerView;
	private EditText commentInput;

	private Button btnSubmit;

	/**
	 * Posts the current text of commentInput as the content for photo id and reports the outcome
	 * only through toasts; the result is false on every path. If the network check throws
	 * SocketException, the exception is logged and the request is still sent.
	 */
	private Boolean addComment(String id) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new PhotoLikeListUnavailableToast(this));

				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		HttpPost httpRequest = null;
		DefaultHttpClient httpClient = null;

		// Process-wide system property that turns off persistent HTTP connections for the
		// platform's URL connections; it is set again before each request here.
		System.setProperty("http.keepAlive", "false");

		httpClient = HttpClientFactory.createClient();
		httpRequest = new HttpPost("http://open.photos.example/tlife/comment/add");

		// Read and connect timeouts are both 30000 ms; a connect timeout arrives as
		// ConnectTimeoutException and is caught below.
		httpClient.getParams().setIntParameter(
				"http.socket.timeout", 30000);
		httpClient.getParams().setIntParameter(
				"http.connection.timeout", 30000);

		try {
			List nameValuePairs = new ArrayList();

			nameValuePairs
					.add(new BasicNameValuePair("pid", id));

			nameValuePairs.add(new BasicNameValuePair("content", commentInput
					.getText().toString()));

			httpRequest
					.setEntity(new UrlEncodedFormEntity(nameValuePairs,
							"UTF-8"));

			// Attaches the cookies kept by Login, so the request is sent with the signed-in
			// session.
			httpClient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String strResult = EntityUtils.toString(httpResponse.getEntity());

			JSONObject json;

			// A body that is not JSON shows a toast and ends the call before ret or msg is read.
			try {
				json = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new PhotoLikeListBusyRetryToast(this));

				return false;
			}

			String ret = json.getString("ret");
			String msg = json.getString("msg");

			// Only ret "0" counts as success, and it shows nothing; "100001" shows its own toast
			// and finishes the activity, and any other ret shows the server's msg.
			if (!ret.equalsIgnoreCase("0")) {
				if (ret.equals("100001")) {
					runOnUiThread(new PhotoLikeListLoginExpiredToast(this));

					finish();
				} else {
					runOnUiThread(new PhotoLikeListMessageToast(this, msg));
				}
			}

			return false;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();

			runOnUiThread(new PhotoLikeListTimeoutToast(this));
		} catch (UnknownHostException e) {
			runOnUiThread(new PhotoLikeListBusyNoticeToast(this));

			return false;
		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new PhotoLikeListFailureToast(this, e));
		}

		return false;
	}

	/**
	 * Fetches one page of likes for photo id and merges it into likeList. With refreshMode false
	 * it asks for the page after the rows already held. With refreshMode true it asks for page 1
	 * and clears the list only after a successful reply, so a failed refresh keeps the old rows.
	 * It returns false on every path and reports results through runOnUiThread.
	 */
	final Boolean loadLikes(String id, Boolean refreshMode) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new PhotoLikeListOfflineToast(this));

				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		// The page is derived from the row count: with 23 rows held, 23 / 10 + 1 requests page 3;
		// an empty list or a refresh sends page 1.
		int page = 0;

		if (likeList != null) {
			page = likeList.size();
		}

		if (refreshMode) {
			page = 0;
		}

		HttpPost httpRequest = null;
		DefaultHttpClient httpClient = null;

		System.setProperty("http.keepAlive", "false");

		httpClient = HttpClientFactory.createClient();
		httpRequest = new HttpPost("http://open.photos.example/tlife/like/list");

		// This endpoint gets 60000 ms timeouts, twice those used by addComment.
		httpClient.getParams().setIntParameter(
				"http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter(
				"http.connection.timeout", 60000);

		try {
			List nameValuePairs = new ArrayList();

			nameValuePairs.add(new BasicNameValuePair("pid", id));
			nameValuePairs.add(new BasicNameValuePair("page", String
					.valueOf(page / 10 + 1)));

			httpRequest
					.setEntity(new UrlEncodedFormEntity(nameValuePairs,
							"UTF-8"));

			httpClient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String strResult = EntityUtils.toString(httpResponse.getEntity());

			JSONObject json;

			try {
				json = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new PhotoLikeListCongestedToast(this));

				return false;
			}

			String ret = json.getString("ret");
			String msg = json.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				JSONObject jData = json.getJSONObject("data");

				// likeCount is set before the rows are parsed, so it is updated even when a later
				// row fails to parse.
				likeCount = jData.getInt("likecount");

				try {
					if (refreshMode)
						likeList.clear();

					JSONArray jArray;

					// Every row must carry all five fields. A missing field throws JSONException,
					// which is logged; the rows parsed so far stay in likeList and both UI updates
					// are skipped.
					jArray = json.getJSONObject("data").getJSONArray("list");

					for (int i = 0; i < jArray.length(); i++) {
						jData = jArray.getJSONObject(i);

						// uid,nickname,face,bbtype
						String uid = jData.getString("uid");
						String nickname = jData.getString("nickname");
						String face = jData.getString("face");
						String bbtype = jData.getString("bbtype");
						String bbbirthday = jData.getString("bbbirthday");

						HashMap map = new HashMap();

						map.put("uid", uid);
						map.put("nickname", nickname);
						map.put("bbbirthday", bbbirthday);
						map.put("bbtype", bbtype);
						map.put("face", face);

						likeList.add(map);
					}

					// Both posts run in this order on the UI thread, and each is told whether this
					// was a refresh.
					runOnUiThread(new UpdateLikeList(this, refreshMode));
					runOnUiThread(new NotifyLikeAdapter(this, refreshMode));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				if (ret.equals("100001")) {
					runOnUiThread(new ShowLikeLoginExpired(this));

					finish();
				} else {
					runOnUiThread(new ShowLikeServerMessage(this, msg));
				}
			}

			return false;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();

			runOnUiThread(new ShowLikeTimeout(this));
		} catch (UnknownHostException e) {
			runOnUiThread(new PhotoLikeListBusyToast(this));

			return false;
		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new PhotoLikeListErrorToast(this, e));
		}

		return false;
	}

	/**
	 * Walks the view tree depth-first. It detaches each background drawable's callback and, after
	 * visiting a group's children, removes them all. Any exception ends the walk silently.
	 */
	private void unbindViews(View view) {
		Drawable d = view.getBackground();
		if (d != null)
			d.setCallback(null);

		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					unbindViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}

		return;
	}

	// Shows the loading overlay and starts a background load.
	static void startLoading(PhotoLikeList list) {
		list.loadingLayout.setVisibility(View.VISIBLE);

		new Thread(new PhotoLikeListLoadFinish(list)).start();
	}

	/**
	 * Posts PhotoLikeListHideDelay to the UI thread, so it can be called from a worker thread.
	 */
	static void postUiUpdate(PhotoLikeList list) {
		list.runOnUiThread(new PhotoLikeListHideDelay(list));
	}

	/**
	 * The pull-to-refresh header is reset right after the thread starts, not when
	 * PhotoLikeListRefreshDone finishes.
	 */
	protected final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);

		new Thread(new PhotoLikeListRefreshDone(this)).start();

		pullRefreshList.onRefreshComplete();
	}

	public void onClick(View v) {
		if (v == btnSubmit) {
			// addComment runs on the thread that delivered the click and holds that thread until
			// the request ends.
			addComment(photoId);
		} else if (v == btnClose) {
			finish();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_like_list);

		btnClose = (Button) findViewById(R.id.titlebar_close_btn);
		btnClose.setOnClickListener(this);

		photoId = this.getIntent().getStringExtra("photoID");

		loadingLayout = ((LinearLayout) this.findViewById(R.id.loading_layout));
		loadingLayout.setVisibility(View.VISIBLE);

		loadingLayout.setOnTouchListener(new ConsumeLayoutTouch(this));

		// The footer is inflated with no parent; its load-more button and progress bar are looked
		// up from it directly.
		footerView = LayoutInflater.from(this).inflate(
				R.layout.comment_list_footer, null);

		btnLoadMore = (Button) footerView.findViewById(R.id.btn_load_more);
		footerProgress = ((ProgressBar) footerView
				.findViewById(R.id.progress_load_more));

		btnLoadMore.setOnClickListener(new PhotoLikeListRetryClick(this));

		pullRefreshList = ((PullToRefreshListView) this
				.findViewById(R.id.refresh_list));
		pullRefreshList
				.setonRefreshListener(new PhotoLikeListRefreshListener(this));

		// The first load runs on its own thread, so onCreate returns while the request is still in
		// progress.
		new Thread(new PhotoLikeListRefreshTask(this)).start();
	}

	protected void onDestroy() {
		super.onDestroy();

		View searchLayout = this.findViewById(R.id.root);

		// Strips drawable callbacks and child views from the root of photo_like_list before the
		// activity is released.
		unbindViews(searchLayout);

		System.gc();
	}

	protected void onPause() {
		super.onPause();

		// Paired with MobclickAgent.onResume so the analytics library can time this screen.
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);

		AppConfig.className = logTag;

		// Paired with SessionTracker.onActivityStop in onStop.
		SessionTracker.onActivityResume(this);
	}

	protected void onStop() {
		super.onStop();

		SessionTracker.onActivityStop(this);
	}
}
