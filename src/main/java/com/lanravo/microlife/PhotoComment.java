/*
 * Shows the comments on one photo page by page and lets the user add a comment. onCreate reads the
 * photo id, shows the loading overlay, builds a footer with a load-more button and starts the
 * first load on a background thread. loadComments and postComment make blocking POSTs and return
 * every visible result through runOnUiThread. The comments list is shared by these loads:
 * load-more appends to it, refresh clears it, and commentCount keeps the server's total. The
 * lifecycle methods report to MobclickAgent and SessionTracker, and onDestroy releases the view
 * tree.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoComment extends Activity implements OnClickListener {
	private Button closeButton;
	/**
	 * Written into AppConfig.className in both onCreate and onResume.
	 */
	private String tag = "PhotoComment";
	String photoId;
	/**
	 * Raw list of Map<String, String> rows with one map per comment; it is filled on the worker
	 * thread.
	 */
	ArrayList comments = new ArrayList();
	/**
	 * The server's total from data.commentcount, overwritten on each successful load.
	 */
	int commentCount;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	private Button sendButton;
	private EditText commentInput;
	PullToRefreshListView commentList;

	/**
	 * The page to fetch comes from the current list size; the method returns false on every path
	 * and reports through UI-thread runnables.
	 */
	Boolean loadComments(String photoId, Boolean isRefresh) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new PhotoCommentShowNoNetworkToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// With 10 per page, 20 loaded comments give 20/10+1 = page 3, 25 also give page 3, and a
		// refresh resets to 0, which gives page 1.
		int startIndex = 0;
		if (comments != null) {
			startIndex = comments.size();
		}
		if (isRefresh) {
			startIndex = 0;
		}
		// Sets a process-wide system property, and does so again before every request.
		System.setProperty("http.keepAlive", "false");
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(
				"http://api.service.example/tlife/comment/list");

		// Both the read timeout and the connect timeout are 30 seconds.
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 30000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("pid", photoId));
			params.add(new BasicNameValuePair("page",
					(startIndex / 10 + 1) + ""));
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));

			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			String responseText = EntityUtils.toString(entity);


			JSONObject jsonData = null;
			try {
				jsonData = new JSONObject(responseText);
			} catch (JSONException e) {
				this.runOnUiThread(new PhotoCommentLoadShowParseErrorToast(this));
				return false;
			}

			String ret = jsonData.getString("ret");

			String msg = jsonData.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				commentCount = jsonData.getJSONObject("data").getInt(
						"commentcount");

				try {
					// The list is cleared only after a successful response, so a failed refresh
					// keeps the rows already shown.
					if (isRefresh) {
						comments.clear();
					}
					JSONArray datalist = jsonData.getJSONObject("data")
							.getJSONArray("list");

					// Every entry needs all of these keys; a missing one throws JSONException,
					// which leaves the rows already added but skips both UI runnables.
					for (int i = 0; i < datalist.length(); i++) {
						JSONObject property = datalist.getJSONObject(i);

						String commentId = property.getString("cid");
						String uid = property.getString("uid");
						// dateline arrives as a string of digits; if it is not numeric,
						// NumberFormatException bypasses the inner catch and reaches the generic
						// one.
						String dateline = AppUtils.formatDateline(Long
								.parseLong(property.getString("dateline")));

						String nickName = property.getString("nickname");
						String content = property.getString("content");

						String face = property.getString("face");
						String bbtype = property.getString("bbtype");
						String bbbirthday = property.getString("bbbirthday");
						Map<String, String> item = new HashMap();
						item.put("cid", commentId);
						item.put("uid", uid);
						item.put("content", content);
						item.put("dateline", dateline);

						item.put("nickname", nickName);
						item.put("bbbirthday", bbbirthday);
						item.put("bbtype", bbtype);
						item.put("face", face);

						// uid is put again with the same value, so the map does not change.
						item.put("uid", uid);
						comments.add(item);
					}
					// The UI thread runs these two in the order posted: the list is applied first,
					// then the refresh indicator is stopped.
					this.runOnUiThread(new ApplyCommentsRunnable(this,
							isRefresh));

					this.runOnUiThread(new PhotoCommentStopRefreshRunnable(this, isRefresh));

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				// An expired login posts LoginExpiredRunnable and finishes this screen from the
				// worker thread.
				if (ret.equals("100001")) {
					// ticket expired
					runOnUiThread(new LoginExpiredRunnable(this));
					this.finish();
				} else {
					this.runOnUiThread(new PhotoCommentShowErrorToast(this, msg));
				}
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new PhotoCommentShowTimeoutToast(this));
		} catch (UnknownHostException e) {
			this.runOnUiThread(new ShowUnknownHostToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new PhotoCommentLoadShowExceptionToast(this, e));

		}

		return false;

	}

	/**
	 * Sends the photo id and the comment text; like loadComments it always returns false and
	 * reports only through posted runnables.
	 */
	Boolean postComment(String photoId, String comment) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new PhotoCommentNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		System.setProperty("http.keepAlive", "false");
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(
				"http://api.service.example/tlife/comment/add");

		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 30000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();

			params.add(new BasicNameValuePair("pid", photoId));
			params.add(new BasicNameValuePair("content", comment));
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));

			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			String responseText = EntityUtils.toString(entity);

			JSONObject jsonData = null;
			try {
				jsonData = new JSONObject(responseText);
			} catch (JSONException e) {
				this.runOnUiThread(new PhotoCommentPostShowParseErrorToast(this));
				return false;
			}

			String ret = jsonData.getString("ret");

			String msg = jsonData.getString("msg");

			// Success posts nothing to the UI from this method.
			if (ret.equalsIgnoreCase("0")) {
				// post success

			} else {
				if (ret.equals("100001")) {
					// ticket expired
					this.runOnUiThread(new NotLoginToast(this));
					this.finish();
				} else {
					this.runOnUiThread(new PhotoCommentMessageToast(this, msg));
				}
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new PhotoCommentTimeoutToast(this));
		} catch (UnknownHostException e) {
			// An unknown host is reported with BusyToast here, not with the unknown-host toast
			// that loadComments uses.
			this.runOnUiThread(new BusyToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new PhotoCommentPostShowExceptionToast(this, e));

		}

		return false;

	}

	/**
	 * Works depth-first: each view's background drawable callback is cleared, then its children
	 * are released before they are removed.
	 */
	private void releaseView(View view) {
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);
		try {
			if ((view instanceof ViewGroup)) {
				// Children are visited before removeAllViews, because getChildAt can only reach
				// them while they are still attached.
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					releaseView(((ViewGroup) view).getChildAt(i));
				}

				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
			// Any exception stops the walk quietly, and the rest of the tree stays as it is.
			return;
		}
	}

	// Shows the loading overlay and fetches the next page in the background
	static void loadMoreComments(PhotoComment comment) {
		// The overlay is shown on the calling thread before the worker starts.
		comment.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new PhotoCommentLoadMoreRunnable(comment)).start();
	}

	// Posts a comment list update onto the UI thread
	static void notifyCommentsChanged(PhotoComment comment) {
		comment.runOnUiThread(new DelayedHideStarter(comment));
	}

	/**
	 * Shows the overlay and starts RefreshAfterLoad, then ends the pull-to-refresh state at once
	 * without waiting for that thread.
	 */
	protected final void refreshComments() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new RefreshAfterLoad(this)).start();
		commentList.onRefreshComplete();
	}

	LinearLayout loadingLayout;
	CommentListAdapter commentAdapter;
	/**
	 * Inflated with no parent in onCreate, together with its load-more button and progress bar.
	 */
	View footerView;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the tree under layout1 after the superclass teardown.
		releaseView(findViewById(R.id.layout1));
		System.gc();
	}

	// MobclickAgent
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Set again on resume so it names this screen whenever it returns to the foreground.
		AppConfig.className = tag;
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}

	public void onClick(View view) {
		if (view == sendButton) {
			String value = commentInput.getText().toString();
			// Empty input is ignored; the field is cleared right away because the text is already
			// held in value for the worker.
			if (value.length() > 0) {
				commentInput.setText("");
				loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new SetStatusRunnable(this, value)).start();
			}

		} else if (view == closeButton) {
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppConfig.className = this.tag;

		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置为无标题
		this.setContentView(R.layout.photo_comment);

		closeButton = (Button) findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);
		commentInput = (EditText) findViewById(R.id.comment_input);
		Intent intent = getIntent();
		// The extra key is photoID, with a capital D, and it is stored for the background loads.
		photoId = intent.getStringExtra("photoID");
		loadingLayout = (LinearLayout) findViewById(R.id.lay_loading);
		// The overlay is visible from the start, because the first load begins at the end of
		// onCreate.
		loadingLayout.setVisibility(LinearLayout.VISIBLE);

		loadingLayout.setOnTouchListener(new PhotoCommentLoadingTouchListener(this));

		footerView = LayoutInflater.from(this).inflate(
				R.layout.topiccomment_footer, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.load_more_button);
		loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.load_more_progress);
		loadMoreButton.setOnClickListener(new PhotoCommentLoadMoreClickListener(this));


		commentList = (PullToRefreshListView) findViewById(R.id.comments_list);
		// Pull-to-refresh callbacks go to CommentCallback.
		commentList.setonRefreshListener(new CommentCallback(this));

		

		// Started last, after every view field has been assigned, so the worker and the runnables
		// it posts find them set.
		new Thread(new PhotoCommentRefreshRunnable(this)).start();

	}
}
