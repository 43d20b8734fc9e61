/*
 * Lets the user browse hot tag groups and search groups by keyword, each in its own
 * pull-to-refresh list, fetching pages over HTTP on background threads. onCreate wires the views
 * and handlers, then starts the first load with the loading overlay already shown. searchGroups
 * feeds the hot list through hotTagHandler and loadPage feeds the search list through
 * searchHandler; both send message 0 to replace the rows and 1 to append them. Both fetch methods
 * share the page counter and the login cookie store, and report every outcome with runOnUiThread
 * because they run off the UI thread. Submitting a keyword hides the hot list and shows the search
 * list.
 */
package com.lanravo.microlife;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanravo.adapter.GroupItemListAdapter;
import com.lanravo.model.GroupItem;

public class GroupChatSearch extends BaseActivity {

	private String tag = "GroupChatSearch";
	private Button backButton;
	private Button searchButton;
	private EditText keywordInput;
	PullToRefreshListView searchList;
	LinearLayout loadingLayout;
	/**
	 * Page number for the next request, shared by searchGroups and loadPage; each sets it to 1 on
	 * refresh and otherwise adds one before building its URL.
	 */
	private int page = 0;// 页码
	/**
	 * Total matches from the search endpoint's data.count, overwritten by every successful
	 * loadPage.
	 */
	int totalCount = 0; // 总记录数
	boolean refreshing = false; // 正在刷新
	/**
	 * Rows behind the search list; emptied on the UI thread when a search returns no groups.
	 */
	ArrayList searchItems = new ArrayList();
	private Button createButton;// 创建群按钮
	private View headerView;
	GroupItemListAdapter searchAdapter;
	// 热门群adapter
	GroupItemListAdapter hotAdapter;
	PullToRefreshListView hotList;// 热门群list
	ArrayList hotItems = new ArrayList();// 热门群数据
	/**
	 * Assigned on every search tap, even when the text is empty and no search starts.
	 */
	String keyword = "";// 搜索的关键词;

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		this.setContentView(R.layout.groupchat_search);

		// Header with the create button; GroupChatNew is started with request code 1 from the
		// parent activity when this one is hosted in one, so the result goes to that parent.
		headerView = LayoutInflater.from(GroupChatSearch.this).inflate(
				R.layout.groupchat_hot_header, null);
		// 创建按钮
		createButton = (Button) headerView.findViewById(R.id.create_btn);
		// 创建群按钮点击事件
		createButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GroupChatSearch.this,
						GroupChatNew.class);
				(getParent() == null ? GroupChatSearch.this : getParent()).startActivityForResult(intent, 1);
			}
		});

		backButton = (Button) this.findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		searchButton = (Button) this.findViewById(R.id.button_search);
		searchButton.setOnClickListener(this);
		// 搜索结果列表
		this.searchList = (PullToRefreshListView) findViewById(R.id.search_list);
		// 下拉刷新->重新搜索
		this.searchList
				.setonRefreshListener(new SearchRefreshCallbackHolder(this));
		this.searchList.setOnScrollListener(new SearchScrollListener(this));

		this.keywordInput = (EditText) findViewById(R.id.edit_keyword);
		this.loadingLayout = (LinearLayout) findViewById(R.id.chat_loading);
		// 挡住触控事件
		this.loadingLayout.setVisibility(View.VISIBLE);
		this.loadingLayout.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// 热门标签群
		this.hotList = (PullToRefreshListView) findViewById(R.id.hot_list);
		this.hotList.setonRefreshListener(new SearchStopCallbackHolder(this));
		this.hotList.setOnScrollListener(new SearchScrollListener(this));
		// The handlers must exist before the loader thread below starts, because the fetch methods
		// post their results to them.
		this.searchHandler = new SecondSearchListHandler(this);
		this.hotTagHandler = new SearchListHandler(this);
		// 获取一屏的数据
		new Thread(new PoiSearchRunnable(this)).start();
	}

	/**
	 * 获取热门标签
	 */
	final Boolean searchGroups(String keyword, Boolean isRefresh) {
		// 如果没有网络，则提示并返回
		try {
			// A SocketException from the availability check is only printed, and the request then
			// goes ahead as if the network were up.
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new SearchNetworkUnavailableRunnable(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		// Example: a refresh sets page to 1, and two later non-refresh calls make it 2, then 3.
		if (isRefresh) {
			this.page = 1;
		} else {
			this.page++;
		}
		String urlstr = "http://api.group.example/tag/hot?id=" + keyword
				+ "&os=android&client_flag=demoapp&timestamp="
				+ System.currentTimeMillis() + "&client_ver='"
				+ AppUtils.getClientVersion(this);

		// Each call builds a new client; 60000 ms is 60 seconds for both connecting and each
		// socket read, and a connect timeout lands in the ConnectTimeoutException branch.
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		// 建立HTTP Get联机
		HttpGet httpRequest = new HttpGet(urlstr);

		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT,
				60000);
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT,
				60000);
		try {
			// 取得HTTP response
					httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			HttpEntity entity = httpResponse.getEntity();

			// 普通字符串
			String strResult = EntityUtils.toString(entity);
			String groupsLog = "groups+" + strResult;

			JSONObject jsonObjs = null;
			try {
				// A body that is not JSON returns at once, so FinishSearchRunnable below is not
				// posted for it.
				jsonObjs = new JSONObject(strResult);

			} catch (JSONException e) {
				this.runOnUiThread(new SearchOverloadedRunnable(this));
				return false;
			}
			// 1提取status字段
			String status = jsonObjs.getString("ret");
			String message = jsonObjs.getString("msg");
			// ret 0 is success, 100001 finishes this screen and opens Login, and any other code
			// shows msg.
			if (status.equalsIgnoreCase("0")) {
				// 获取详细数据
				try {
					JSONArray jsonObjects = jsonObjs.getJSONObject("data")
							.getJSONArray("groups");
					// 强转JSONArray
					// 循环每一个对象
					List groups = new ArrayList();
					// Every element needs all six fields read here; one missing field throws, and
					// the whole batch is dropped with only a stack trace.
					for (int i = 0; i < jsonObjects.length(); i++) {
						JSONObject ob = jsonObjects.getJSONObject(i);
						String gid = ob.getString("gid");
						String title = ob.getString("title");
						String members = ob.getString("members");
						String icon = ob.getString("icon");
						String introduction = ob.getString("introduction");
						String level = ob.getString("level");
						groups.add(new GroupItem(gid, title, members, icon, "",
								introduction, "", level, "", null));
						String loopLog = "for" + groups.size();
					}
					// An empty batch sends nothing, so the hot list keeps its rows. what is 0 on
					// refresh and 1 when paging, with the list as obj.
					if (groups.size() > 0) {
						String handlerLog = "handler" + groups.size();
						this.hotTagHandler.obtainMessage(
								isRefresh ? 0 : 1, groups).sendToTarget();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (status.equals("100001")) {
				this.runOnUiThread(new SessionExpiredRunnable(this));
				finish();
				this.startActivity(new Intent(GroupChatSearch.this,
						Login.class));
			} else {
				this.runOnUiThread(new ShowMessageRunnable(this, message));
			}
			// Posted after every parsed response, whatever ret was, including the 100001 case
			// where the activity is already finishing.
			this.runOnUiThread(new FinishSearchRunnable(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new RequestTimeoutRunnable(
					GroupChatSearch.this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new ShowErrorRunnable(this, e));
		}
		// Always false; callers learn the outcome only through the posted runnables and handler
		// messages.
		return false;
	}

	/**
	 * 搜索多个群
	 */
	final Boolean loadPage(String keyword, boolean isRefresh) {
		// 如果没有网络，则提示并返回
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatSearch.this)) {
				this.runOnUiThread(new SearchNetworkErrorRunnable(
						GroupChatSearch.this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		if (isRefresh) {
			this.page = 1;
		} else {
			this.page++;
		}
		// 关键词编码后再拼进URL
		String encodedKeyword = keyword;
		try {
			if (keyword != null) {
				encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Page size is fixed at 15, while p comes from the shared counter set above.
		String urlstr = "http://api.group.example/search/group?keyword=" + encodedKeyword
				+ "&p=" + page + "&ps=15&os='android'&client_flag='demoapp'&timestamp="
				+ System.currentTimeMillis() + "&client_ver='"
				+ AppUtils.getClientVersion(GroupChatSearch.this) + "'";

		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		// 建立HTTP Get联机
		HttpGet httpRequest = new HttpGet(urlstr);

		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT,
				60000);
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT,
				60000);
		try {
			// 取得HTTP response
					httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			HttpEntity entity = httpResponse.getEntity();

			// 普通字符串
			String strResult = EntityUtils.toString(entity);
			String groupsLog = "groups+" + strResult;

			JSONObject jsonObjs = null;
			try {
				jsonObjs = new JSONObject(strResult);

			} catch (JSONException e) {
				// Non-JSON bodies return early, so SearchFinishRunnable below is skipped.
				this.runOnUiThread(new SearchBusyRunnable(GroupChatSearch.this));
				return false;
			}
			// 1提取status字段
			String status = jsonObjs.getString("ret");
			String message = jsonObjs.getString("msg");
			if (status.equalsIgnoreCase("0")) {
				// 获取详细数据
				try {
					// Rows sit under data.data and the total under data.count; a missing count
					// throws before any row is read.
					JSONArray jsonObjects = jsonObjs.getJSONObject("data")
							.getJSONArray("data");
					// 获得记录总数
					this.totalCount = jsonObjs.getJSONObject("data").getInt(
							"count");
					// 强转JSONArray
					// 循环每一个对象
					List infos = new ArrayList();
					// Every element needs all eight fields read here; one missing field throws,
					// and the page is dropped with only a stack trace.
					for (int i = 0; i < jsonObjects.length(); i++) {
						JSONObject ob = jsonObjects.getJSONObject(i);
						String gid = ob.getString("gid");
						String admin = ob.getString("uid");
						String level = ob.getString("level");
						String title = ob.getString("title");
						String icon = ob.getString("icon");
						String members = ob.getString("members");
						String isJoin = ob.getString("isJoin");
						String introduction = ob.getString("introduction");
						// The icon string fills two GroupItem slots, and uid is passed as the last
						// argument.
						infos.add(new GroupItem(gid, title, members, icon, icon,
								introduction, "", level, "", admin));
					}
					if (infos.size() > 0) {
						// 发送处理数据
						this.searchHandler.obtainMessage(isRefresh ? 0 : 1,
								infos).sendToTarget();
						// 判断adapter是否已经赋值
					} else {
						// no match: the old rows leave the list on the UI thread, its adapter told, as the ListView needs
						this.runOnUiThread(new Runnable() {
							public void run() {
								if (searchAdapter != null
										&& searchItems.size() > 0) {
									searchItems.clear();
									searchAdapter.notifyDataSetChanged();
								}
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (status.equals("100001")) {
				this.runOnUiThread(new SearchNotLoggedInRunnable(GroupChatSearch.this));
				finish();
				this.startActivity(new Intent(GroupChatSearch.this, Login.class));
			} else {
				this.runOnUiThread(new SearchMessageRunnable(GroupChatSearch.this,
						message));
			}
			// Posted after every parsed response, including the 100001 case where the activity is
			// already finishing.
			this.runOnUiThread(new SearchFinishRunnable(GroupChatSearch.this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			this.runOnUiThread(new SearchTimeoutRunnable(GroupChatSearch.this));
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new SearchExceptionRunnable(GroupChatSearch.this, e));
		}
		return false;
	}

	// 刷新搜索结果
	protected final void refreshSearchResults() {
		// The pull header is closed right after the thread starts, not when the load ends; the
		// overlay stays up over the list meanwhile.
		this.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new RefreshPageRunnable(this)).start();
		this.searchList.onRefreshComplete();
	}

	// 刷新热门分类群
	protected final void refreshHotTags() {
		// Same pattern as refreshSearchResults, but the thread runs SearchFirstPageRunnable and
		// the hot list's header is closed.
		this.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new SearchFirstPageRunnable(this)).start();
		this.hotList.onRefreshComplete();
	}

	/**
	 * Touches a view, so it must run on the UI thread.
	 */
	final void hideLoading() {
		this.loadingLayout.setVisibility(View.GONE);
	}

	// 在UI线程上更新界面
	private void postUiUpdate() {
		this.runOnUiThread(new FinishSearchRunnable(this));
	}

	// 显示加载条并在后台线程加载
	private void startBackgroundLoad() {
		this.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new RefreshPageNoCacheRunnable(this)).start();
	}

	private SecondSearchListHandler searchHandler;

	private SearchListHandler hotTagHandler;

	@Override
	public void onClick(View v) {
		// The base class sees every click first; this method then handles only back and search.
		super.onClick(v);
		if (v == backButton) {
			this.finish();
		} else if (v == searchButton) {
			searchKeyword();
		}
	}

	final void searchKeyword() {
		{
			// The text is stored even when empty. A keyword of spaces counts as non-empty and
			// starts a search.
			keyword = keywordInput.getText().toString();
			if (!"".equals(keyword) && keyword.length() > 0) {
				// The lists are swapped before the thread starts, so the results land in the
				// visible search list.
				searchList.setVisibility(View.VISIBLE);
				hotList.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new ReloadPageRunnable(this)).start();
			} else {
				// Duration 1 is Toast.LENGTH_LONG.
				Toast.makeText(this, "请输入关键字", 1).show();
			}

		}
	}
}
