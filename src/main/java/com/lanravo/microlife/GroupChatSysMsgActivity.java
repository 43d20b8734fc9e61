/*
 * Lists the group system notices page by page and lets the user clear them or act on a single
 * notice. Every HTTP call runs off the UI thread with the login cookies and reports back through
 * runOnUiThread tasks. lastId is the paging cursor: it is sent as last_id and advanced by
 * loadNotices to the nid of the last notice parsed. onResume resets lastId and noticeList and then
 * calls loadData, so each return to the screen reloads from the first page; pull-to-refresh does
 * the same through resetList. Each server reply is JSON, and its ret, msg and timestamp keys must
 * all be present.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.GroupSysMsgAdapter;
import com.lanravo.model.InfoBean;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatSysMsgActivity extends BaseActivity implements
		View.OnClickListener, BooleanCallback {

	private App app;
	private String pageName = "GroupChatSysMsgActivity";
	private Button backButton, clearButton;
	private Button loadMoreButton;
	View headerView;
	PullToRefreshListView listView;
	LinearLayout progressLayout;
	GroupSysMsgAdapter adapter;
	/**
	 * The page size sent as the ps query value. It is kept as a String because it is only appended
	 * to the URL.
	 */
	private String pageSize = "25";
	/**
	 * Empty means the first page. loadNotices sets it to the last nid it parsed, and clearMessages
	 * sends it as last_id.
	 */
	private String lastId = "";
	List noticeList;
	private List tempList;
	/**
	 * Cleared by hasloaded. Nothing in this class sets it back to true, not even resetList or
	 * onResume.
	 */
	boolean firstLoad = true;
	Boolean hasMore = false;
	Boolean refreshing = false;
	Handler handler = new SysMsgHandler(this);

	// Detaches background drawables and child views so the tree can be collected
	private void clearViewTree(View view) {
		Drawable cd = view.getBackground();
		if (cd != null) {
			cd.setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				// Children are walked before removeAllViews, since once detached they could no
				// longer be reached through this group. Any exception stops the walk silently.
				for (int idx = 0; idx < ((ViewGroup) view).getChildCount(); ++idx)
					clearViewTree(((ViewGroup) view).getChildAt(idx));
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	/** After the first page: later pages are added to the adapter there is. */
	final void hasloaded() {
		firstLoad = false;
	}

	final void hideProgress() {
		// Posted to the UI thread so that the worker threads can call it.
		runOnUiThread(new SysMsgHideDelayed(this));
	}

	/**
	 * Each call starts a new thread, so loading never blocks the UI thread.
	 */
	public final void loadData() {
		(new SysMsgLoadThread(this)).start();
	}

	@Override
	public final void onResult(Boolean result) {
	}

	/**
	 * A blocking GET to notice/proc with nid and is_pass set to state. It returns true when ret is
	 * "0" or "3", treating both as success, and those true paths skip hideProgress.
	 */
	public final boolean handleNotice(String nid, String state) {
	
		// flag is never set in this method, so every path that ends on it returns false.
		boolean flag = false;
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new SysMsgOfflineToast(this));
				return flag;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		String url = (new StringBuilder(
				"http://api.group.service.example/notice/proc?nid="))
				.append(nid).append("&is_pass=").append(state)
				.toString();
		DefaultHttpClient hc = HttpClientFactory.createHttpClient();
		HttpGet hg = new HttpGet(url);
		HttpParams paramsGet = hc.getParams();
		CookieStore cookieStore = Login
				.getCookieStore(getApplicationContext());
		hc.setCookieStore(cookieStore);
		HttpConnectionParams.setConnectionTimeout(paramsGet, 60000);
		HttpConnectionParams.setSoTimeout(paramsGet, 60000);
		try {
			HttpResponse hs = hc.execute(hg);
			String strResult = EntityUtils.toString(hs.getEntity());
			(new StringBuilder(String.valueOf(strResult)))
					.append("strResult").toString();
			JSONObject jsonRoot;
			try {
				jsonRoot = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new SysMsgBusyRetryToast(this));
				return false;
			}
			String resultHead = jsonRoot.getString("ret");
			String resultMessage = jsonRoot.getString("msg");
			// getString throws when timestamp is missing. The general catch below then shows the
			// error toast, and the method returns false.
			String resultTime = jsonRoot.getString("timestamp");

			if (resultHead.equalsIgnoreCase("0")) {
				return true;
			} else if (resultHead.equalsIgnoreCase("3")) {
				return true;
			} else {
				runOnUiThread(new SysMsgStringToast(this, resultMessage));
			}

		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();
			runOnUiThread(new SysMsgRequestTimeoutToast(this));
		} catch (UnknownHostException une) {
			runOnUiThread(new SysMsgBusyNoticeToast(this));
			hideProgress();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SysMsgExceptionToast(this, e));
		}
		hideProgress();
		return flag;
	}

	/**
	 * Restarts paging from the first page. The cursor and both lists are emptied before the new
	 * load thread starts, and the refresh header is closed without waiting for that thread.
	 */
	protected final void resetList() {
		progressLayout.setVisibility(View.GONE);
		runOnUiThread(new SysMsgShowProgress(this));
		lastId = "";
		noticeList.clear();
		tempList.clear();
		new Thread(new SysMsgLoadRunnable(this)).start();
		listView.onRefreshComplete();
	}

	/**
	 * Posts last_id with type 3 to msg/clear, using the current lastId, which is the nid of the
	 * last notice loaded so far. It returns true only for ret "0", and that path returns before
	 * hideProgress.
	 */
	public final boolean clearMessages() {
		boolean flag = false;
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new SysMsgNetworkUnavailableToast(this));
				return flag;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient hc = HttpClientFactory.createHttpClient();
		HttpPost hp = new HttpPost(
				"http://api.group.service.example/msg/clear");
		CookieStore cookieStore = Login
				.getCookieStore(getApplicationContext());
		hc.setCookieStore(cookieStore);
		HttpParams paramsPost = hc.getParams();
		HttpConnectionParams.setConnectionTimeout(paramsPost, 60000);
		HttpConnectionParams.setSoTimeout(paramsPost, 60000);
		try {
			List paramsList = new ArrayList();
			paramsList.add(new BasicNameValuePair("last_id", lastId));
			paramsList.add(new BasicNameValuePair("type", "3"));
			UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(paramsList, "UTF-8");
			hp.setEntity(p_entity);
			String strResult = EntityUtils.toString(hc.execute(hp).getEntity());
			(new StringBuilder(String.valueOf(strResult)))
					.append("strResult").toString();
			JSONObject jsonRoot;
			try {
				jsonRoot = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new SysMsgBusyExclaimToast(this));
				return flag;
			}
			String resultHead = jsonRoot.getString("ret");
			String resultMessage = jsonRoot.getString("msg");
			String resultTime = jsonRoot.getString("timestamp");
			if (resultHead.equalsIgnoreCase("0")) {
				flag = true;
				return flag;
			} else {
				runOnUiThread(new SysMsgTextToast(this, resultMessage));
			}
		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();
			runOnUiThread(new SysMsgTimeoutToast(this));
		} catch (UnknownHostException une) {
			runOnUiThread(new SysMsgBusyToast(this));
			hideProgress();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SysMsgErrorToast(this, e));
		}
		hideProgress();
		return flag;
	}

	/**
	 * Fetches the page after lastId and appends it to noticeList; the query values go in the URL
	 * and the POST has no body. For example, with lastId empty the request asks for
	 * last_id=&ps=25; if that page's last entry has nid 57, the next call asks for
	 * last_id=57&ps=25.
	 */
	public final boolean loadNotices() {
		boolean flag = false;
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new SysMsgUnavailableToast(this));
				runOnUiThread(new SysMsgNotifyRunnable(this));
				return flag;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		String url = (new StringBuilder(
				"http://api.group.service.example/notice/list?last_id="))
				.append(lastId).append("&ps=").append(pageSize)
				.toString();
		DefaultHttpClient hc = HttpClientFactory.createHttpClient();
		HttpPost hp = new HttpPost(url);
		HttpParams paramsPost = hc.getParams();
		CookieStore cookieStore = Login
				.getCookieStore(getApplicationContext());
		hc.setCookieStore(cookieStore);
		HttpConnectionParams.setConnectionTimeout(paramsPost, 60000);
		HttpConnectionParams.setSoTimeout(paramsPost, 60000);
		try {
			(new StringBuilder("last_id")).append(lastId).toString();
			HttpResponse hs = hc.execute(hp);
			String strResult = EntityUtils.toString(hs.getEntity());
			(new StringBuilder(String.valueOf(strResult)))
					.append("strResult").toString();
			JSONObject jsonRoot;
			try {
				jsonRoot = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new SysMsgRetryToast(this));
				runOnUiThread(new SysMsgNotifyRefresh(this));
				return false;
			}
			String resultHead = jsonRoot.getString("ret");
			String resultMessage = jsonRoot.getString("msg");
			String resultTime = jsonRoot.getString("timestamp");
			if (resultHead.equalsIgnoreCase("0")) {
				try {
					JSONArray listArray = jsonRoot.getJSONObject(
							"data").getJSONArray("notice_list");
					String lengthInfo = "listArray.length()" + listArray.length();
					for (int i = 0; i < listArray.length(); i++) {
						InfoBean bean = new InfoBean();
						JSONObject valueName = listArray
								.getJSONObject(i);

						String nid = valueName.getString("nid");
						// The cursor moves with each entry, so it ends on the last nid of the
						// page. An empty page leaves it unchanged.
						lastId = nid;
						String type = valueName.getString("type");
						String fuid = valueName.getString("fuid");
						String fname = valueName.getString("icon");
						String state = valueName.getString("state");
						String title = valueName.getString("title");
						String content = valueName.getString("content");
						String dateline = valueName.getString("dateline");
						String gid = valueName.getString("gid");
						// The InfoBean setters are used as slots rather than by their names:
						// content goes in url, dateline in icon, fuid in path, gid in filePath,
						// icon in version, nid in name, state in type10, title in description and
						// type in content. Any code that reads noticeList must use the same
						// mapping.
						bean.setUrl(content);
						bean.setIcon(dateline);
						bean.setPath(fuid);
						bean.setFilePath(gid);
						bean.setVersion(fname);
						bean.setName(nid);
						bean.setType10(state);
						bean.setDescription(title);
						bean.setContent(type);
						noticeList.add(bean);
					}
					// A fully parsed page returns true here without calling hideProgress.
					flag = true;
					return flag;
				} catch (JSONException jsonexception1) {
					jsonexception1.printStackTrace();
				}
				// A bad entry keeps the entries before it and the advanced cursor; the method then
				// hides the progress and still returns true.
				hideProgress();
				flag = true;
				return flag;
			} else {
				runOnUiThread(new SysMsgMessageToast(this,
						resultMessage));
			}
		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();
			runOnUiThread(new SysMsgTimeoutNotice(this));
			runOnUiThread(new SysMsgNotifyAdapter(this));
		} catch (UnknownHostException une) {
			runOnUiThread(new SysMsgBusyWarning(this));
			runOnUiThread(new SysMsgAdapterRefresh(this));
			hideProgress();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SysMsgErrorNotice(this, e));
			runOnUiThread(new SysMsgAdapterNotify(this));
		}
		hideProgress();
		return flag;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == clearButton) {
			// No dialog is built once the activity is finishing, since showing one needs a live
			// window.
			if (isFinishing())
				return;
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage("确定清空系统消息？");
				builder.setPositiveButton("确定",
						new SysMsgClearListener(this));
				builder.setNegativeButton("取消",
						new SysMsgClearCancelListener(this));
				builder.create().show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		} else {
		    // Clicks on any other view go to BaseActivity.
		    super.onClick(v);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = pageName;
		setContentView(R.layout.group_chat_system_msg);
		app = (App) getApplication();
		noticeList = new ArrayList();
		tempList = new ArrayList();
		progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
		// Hidden at first; the first load is started from onResume.
		progressLayout.setVisibility(View.GONE);
		progressLayout.setOnTouchListener(new SysMsgTouchBlocker(this));
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		clearButton = (Button) findViewById(R.id.clear);
		clearButton.setOnClickListener(this);
		// The load-more button lives in this inflated header, not in the activity layout.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.group_chat_system_msg_header, null);
		loadMoreButton = (Button) headerView.findViewById(R.id.loadMore);
		loadMoreButton.setOnClickListener(new SysMsgLoadMoreClickListener(this));
		listView = (PullToRefreshListView) findViewById(R.id.list);
		listView.setonRefreshListener(new SysMsgReloadCallback(this));
		listView.setDownStr("下拉加载更多群信息");
		listView.setReleaseStr("松开加载");
		listView.setOnMoveListener(this);
		listView.setOnScrollListener(new SysMsgScrollListener(this));
		try {
			if (getIntent().getExtras() != null
					&& getIntent().hasExtra("ref")) {
				String ref = getIntent().getStringExtra("ref");
				String refInfo = "ref" + ref;
				// A launch with ref "push" resets app.level to 0. Any failure while reading the
				// extras is only logged.
				if ("push".equals(ref)) {
					app.level = 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared widget is refreshed only when MainTab has set one.
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.refresh();
		// clearViewTree releases drawable callbacks and child views from the root down before a
		// garbage collection is requested.
		clearViewTree(findViewById(R.id.root));
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause and resume calls are paired across onPause and onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = pageName;
		SessionTracker.onResume(this);
		runOnUiThread(new SysMsgShowLoading(this));
		// Every resume reloads from the first page. tempList is not cleared here, unlike in
		// resetList.
		lastId = "";
		noticeList.clear();
		loadData();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}

}
