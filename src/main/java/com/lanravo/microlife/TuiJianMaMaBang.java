/*
 * Screen that lists recommended groups fetched from the server one 25-item page at a time, and
 * lets the user join or quit a group. loadPlaza, joinBang and quitBang block on HTTP and do all
 * view work through runOnUiThread tasks, while showLoadingAndReload, refreshList and onNewIntent
 * start worker threads with task objects. Each request is a form POST carrying the cookies from
 * Login.getCookieStore; a JSON "ret" of "0" means success, and "100001" closes this screen and
 * opens Login. Parsed pages go to PageMessageHandler, with what 1 for a refresh and 0 otherwise.
 * onCreate must run first, since it creates handler, the views and the location client these
 * methods use.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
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

public class TuiJianMaMaBang extends Activity implements View.OnClickListener {
    /**
     * Copied into AppConfig.className in onCreate and again in onResume.
     */
    private String logTag = "TuiJianMaMaBang";
	private Button backButton;
	private String titleText;
	private TextView titleView;
	private String bangTag;
	private PageMessageHandler handler;
	private String bangType;
	private Button homeButton;
	/**
	 * Its size is the offset loadPlaza uses to pick the next page; loadPlaza reads it but never
	 * adds to it.
	 */
	@SuppressWarnings("rawtypes")
	ArrayList bangList = new ArrayList();
	Context context;
	private RelativeLayout rootLayout;
	/**
	 * When non-null, its latitude and longitude are sent with every list request as "w" and "j".
	 */
	BDLocation m_locData;
	/**
	 * 16dp converted to pixels in onCreate.
	 */
	int padding;
	TuiJianMaMaBangAdapter adapter;
	View footerView;
	/**
	 * Static, so it is shared by all instances; overwritten with "data_count" on every successful
	 * list response.
	 */
	static int totalCount = 0;
    private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	/**
	 * From the "fromTab" extra; when non-null, back-key handling changes, the SessionTracker calls
	 * are skipped, and the value is copied into every row map.
	 */
	private String fromTab;
	PullToRefreshListView listView;
	LinearLayout loadingLayout;
	public LocationClient locationClient = null;
	/**
	 * Registered with locationClient in onCreate and unregistered in onDestroy.
	 */
	public TuiJianMaMaBangLocationListener locationListener = new TuiJianMaMaBangLocationListener(this);
	private Html.ImageGetter imageGetter = new TuiJianImageGetter(this);

    /**
     * 获取"推荐妈妈帮"列表
     * @param refresh 刷新
     * @return 始终为 false
     */
    Boolean loadPlaza(Boolean refresh) {
        // If the availability check throws SocketException, the trace is printed and the request
        // goes ahead as if the network were up.
        try {
            // With no network, NetworkUnavailableReloadTask is posted and no request is made.
            if (AppUtils.isNetworkAvailable(this) == false) {
                // 网络不可用
                runOnUiThread(new NetworkUnavailableReloadTask(this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        // Page is derived from the item count: 50 loaded items give p = 50/25 + 1 = 3; 30 items
        // give p = 2, so a partial page is asked for again. A refresh forces p = 1. refresh must
        // not be null, since it is unboxed here.
        int offset = 0;
        if (bangList != null) {
            offset = bangList.size();
        }
        if (refresh) {
            offset = 0;
        }

        // 设置 http 请求
        DefaultHttpClient httpClient = HttpClientFactory.create();
        HttpPost request = new HttpPost("http://open.appservice.example/bang/plaza");
        // Both timeouts are 60 seconds here; joinBang and quitBang use 30.
        httpClient.getParams().setIntParameter(
                CoreConnectionPNames.SO_TIMEOUT, 60 * 1000);
        httpClient.getParams().setIntParameter(
                CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);

        try {
            // Form fields: "p" page number, "ps" fixed page size 25 (must match the divisor
            // above), "t" and "btype" from the intent extras.
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            // 页码
            nvps.add(new BasicNameValuePair("p", (offset / 25 + 1) + ""));
            // 每页显示的数量
            nvps.add(new BasicNameValuePair("ps", "25"));
            // type or tag
            nvps.add(new BasicNameValuePair("t", bangTag));
            nvps.add(new BasicNameValuePair("btype", bangType));
            // 坐标
            if (m_locData != null) {
                nvps.add(new BasicNameValuePair("w", m_locData.getLatitude()
                        + ""));
                nvps.add(new BasicNameValuePair("j", m_locData.getLongitude()
                        + ""));
            }
            request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
            // Sends the stored session cookies so the server can answer "100001" when the user is
            // not logged in.
            CookieStore myCookie = Login.getCookieStore(getApplicationContext());
            httpClient.setCookieStore(myCookie);
            // 执行 http 请求
            HttpResponse response = httpClient.execute(request);
            String responseJson = EntityUtils.toString(response.getEntity());
            JSONObject root;
            try {
                // A body that is not a JSON object is reported with NetworkBusyReloadTask and ends
                // the call.
                root = new JSONObject(responseJson);
            } catch (JSONException e) {
                // JSON 损坏
                runOnUiThread(new NetworkBusyReloadTask(this));
                return false;
            }
            // A missing "ret" or "msg" throws JSONException, which the outer catch (Exception)
            // turns into ErrorToastReloadTask.
            String ret = root.getString("ret");
            String msg = root.getString("msg");

            // totalCount is written from "data_count" before the list is parsed, so it stays
            // updated even if parsing the list fails below.
            if (ret.equalsIgnoreCase("0")) {
                // 网络请求成功
                totalCount = root.getJSONObject("data").getInt("data_count");
                // 分析JSON数据
                try {
                	// Fresh list per call; each row is a HashMap of strings plus a Spanned
                	// "subject" (possibly null) and fromTab.
                	ArrayList list = new ArrayList();
                    JSONObject responseJObj = root.getJSONObject("data");
                    JSONArray list_arr = responseJObj.getJSONArray("data_list");
                    for (int j = 0; j < list_arr.length(); j++) {
                        JSONObject data_obj = list_arr.getJSONObject(j);
                        String bid = data_obj.getString("bid");
                        data_obj.getString("type");
                        String title = data_obj.getString("title");
                        String bpic = data_obj.getString("bpic");
                        String members = data_obj.getString("members");
                        String btopics = data_obj.getString("btopics");
                        String bposts = data_obj.getString("bposts");
                        String address = data_obj.getString("address");
                        String lastpost = data_obj.getString("lastpost");
                        String isjoin = data_obj.getString("isjoin");
                        Spanned subject = null;
                        // subject comes from the fifth '&'-separated field of lastpost when it
                        // contains "topic=": "a&b&c&d&topic=Hi" gives t[4] = "topic=Hi" and temp =
                        // "Hi". With fewer than five fields or no "topic=", subject stays null.
                        if (lastpost != null && lastpost.length() > 0) {
							String[] t = lastpost.split("&");
							if (t.length > 4) {
								if (t[4] != null
										&& t[4].indexOf("topic=") >= 0) {
									// The offset 6 is the length of "topic=", so the text runs
									// from just after the marker to the end of the field.
									String temp = t[4].substring(t[4]
											.indexOf("topic=") + 6,
											t[4].length());
									String subject_temp = TextFormatter
											.format(temp);	
									// The formatted text is rendered as HTML, with images resolved
									// through imageGetter.
									subject = Html.fromHtml(subject_temp, imageGetter, null);
								}
							}
						}
                        HashMap map = new HashMap();
                        map.put("bid", bid);
                        map.put("title", title);
                        map.put("bpic", bpic);
                        map.put("members", members);
                        map.put("btopics", btopics);
                        map.put("lastpost", lastpost);
                        map.put("bposts", bposts);
                        map.put("address", address);
                        map.put("isjoin", isjoin);
                        map.put("subject", subject);
                        map.put("fromTab", fromTab);
                        list.add(map);
                    }
                    Message message;
                    // The list travels as the message obj; what 1 marks a refresh and 0 a further
                    // page, and the handler decides how to merge it.
                    if (refresh.booleanValue()) {
    					message = handler.obtainMessage(1, list);
    				} else {
    					message = handler.obtainMessage(0, list);
    				}
    				message.sendToTarget();
    				// Only the success path hides the overlay here; the error paths leave it to
    				// the tasks they post.
    				finishLoading();
                } catch (JSONException e) {
                    // A malformed row aborts the whole page: no message is sent and finishLoading
                    // is not called.
                    e.printStackTrace();
                }
            } else if (ret.equals("100001")) {
                // 用户未登录
                runOnUiThread(new LoginRequiredToastTask(this));
                // Closes this screen before opening Login, so backing out of Login does not land
                // here.
                finish();
                // 跳转到登录页面
                Intent intent0 = new Intent(this, Login.class);
                startActivity(intent0);
            } else {
                // ret != 0 && ret != 100001
                runOnUiThread(new MessageToastReloadTask(this, msg));
            }
        } catch (ConnectTimeoutException e) {
            // This catch must come before catch (Exception), since ConnectTimeoutException is a
            // subclass and Java rejects an unreachable later catch.
            e.printStackTrace();
            // 超时
            runOnUiThread(new TimeoutToastReloadTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            // 其他错误
            runOnUiThread(new ErrorToastReloadTask(this, e));
        }
        // Every path returns false, including success; results arrive only through handler and the
        // UI tasks.
        return false;
    }

	/**
	 * 加入妈妈帮 <br>
	 * 返回值为boolean类型,参数为帮的 bid <br>
	 */
	final boolean joinBang(String s) {
	    // Same network check as loadPlaza, but failures post the "Reset" task variants.
	    try {
            if (AppUtils.isNetworkAvailable(this) == false) {
                runOnUiThread(new TuiJianMaMaBangNetworkUnavailableResetTask(this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
	    // Stays false unless the server answers "0".
	    boolean result = false;
	    // 设置 http 请求
	    DefaultHttpClient httpClient = HttpClientFactory.create();
        HttpPost request = new HttpPost("http://open.appservice.example/bang/join");
        // 30-second read and connect timeouts.
        httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 30*1000);
        httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30*1000);
        try {
            // The group id s is the only form field.
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            // bid
            nvps.add(new BasicNameValuePair("bid", s));
            request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
            CookieStore myCookie = Login.getCookieStore(getApplicationContext());
            httpClient.setCookieStore(myCookie);
            // 执行 http 请求
            HttpResponse response = httpClient.execute(request);
            String responseJson = EntityUtils.toString(response.getEntity());
            JSONObject root;
            try {
                root = new JSONObject(responseJson);
            } catch (JSONException e) {
                // JSON 数据损坏
                runOnUiThread(new TuiJianMaMaBangNetworkBusyResetTask(this));
                return false;
            }
            String ret = root.getString("ret");
            String msg = root.getString("msg");

            if (ret.equalsIgnoreCase("0")) {
                // 网络请求成功
                Intent intent = new Intent();
                // The action string must match the one updateMyBang checks, so open receivers
                // reload their lists after a join.
                intent.setAction("Refresh_my_bang_action");
                TuiJianMaMaBang.this.sendBroadcast(intent);
                // On success the overlay is reset here; failures rely on their own tasks.
                runOnUiThread(new ResetLoadingTask(this));
                result = true;
            } else if (ret.equals("100001")) {
                // 用户未登录
                runOnUiThread(new TuiJianMaMaBangLoginExpiredToastTask(this));
                // "100001" means not logged in: finish and go to Login, returning false.
                finish();
                // 跳转到登录页面
                Intent intent0 = new Intent(this, Login.class);
                startActivity(intent0);
            } else {
                // ret != 0 && ret != 100001
                runOnUiThread(new MessageToastResetTask(this, msg));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            // 超时
            runOnUiThread(new TuiJianMaMaBangTimeoutToastResetTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            // 其他错误
            runOnUiThread(new TuiJianMaMaBangErrorToastResetTask(this, e));
        }
        // true only when "ret" was "0".
        return result;
	}

	/**
	 * 退出妈妈帮 <br>
	 * 返回值为Boolean类型,参数为String <br>
	 */
	Boolean quitBang(String s) {
	    // Unlike joinBang, a missing network only posts a toast task.
	    try {
            if (AppUtils.isNetworkAvailable(this) == false) {
                runOnUiThread(new NetworkErrorToastTask(this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
	    
        DefaultHttpClient httpClient = HttpClientFactory.create();
        HttpPost request = new HttpPost("http://open.appservice.example/bang/quit");
        httpClient.getParams().setIntParameter(
                CoreConnectionPNames.SO_TIMEOUT, 30 * 1000);
        httpClient.getParams().setIntParameter(
                CoreConnectionPNames.CONNECTION_TIMEOUT, 30 * 1000);
        try {
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            // bid
            nvps.add(new BasicNameValuePair("bid", s));
            request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
            // Uses the context field set in onCreate rather than this, so onCreate must have run
            // before calling this.
            CookieStore myCookie = Login.getCookieStore(context.getApplicationContext());
            httpClient.setCookieStore(myCookie);
            // 执行 http 请求
            HttpResponse response = httpClient.execute(request);
            String responseJson = EntityUtils.toString(response.getEntity());
            JSONObject root;
            try {
                root = new JSONObject(responseJson);
            } catch (JSONException e) {
                // JSON 损坏
                runOnUiThread(new TuiJianMaMaBangNetworkBusyToastRunnable(this));
                return false;
            }
            String ret = root.getString("ret");
            root.getString("msg");

            // Success returns true directly, with no broadcast and no UI task, unlike joinBang.
            if (ret.equalsIgnoreCase("0")) {
                // 网络请求成功
                return true;
            } else if (ret.equals("100001")) {
                // 用户未登录
                runOnUiThread(new TuiJianMaMaBangNotLoggedInToastRunnable(this));
                finish();
                // 跳转到登录页面
                Intent intent0 = new Intent(context, Login.class);
                startActivity(intent0);
            } else {
                // ret != 0 && ret != 100001
                runOnUiThread(new TuiJianMaMaBangEmptyTask(this));
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            // 超时
            runOnUiThread(new TuiJianMaMaBangTimeoutToastTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            // 其他错误
            runOnUiThread(new NullMessageErrorToastTask(this, e));
        }
	    // Reached on every failure path.
	    return false;
	}

	/**
	 * Goes through runOnUiThread, so worker threads can call it after a load.
	 */
	final void finishLoading() {
		runOnUiThread(new HideAfterDelayTask(this));
	}

	/**
	 * Touches loadingLayout directly, so it must run on the UI thread; the fetch itself runs in
	 * TuiJianMaMaBangLoadNextPageTask on a new thread.
	 */
	void showLoadingAndReload() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new TuiJianMaMaBangLoadNextPageTask(this)).start();
	}

	/**
	 * Called from updateMyBang.onReceive on the main thread; it must stay there because it changes
	 * views directly.
	 */
	protected final void refreshList() {
		loadingLayout.setVisibility(View.VISIBLE);
		Thread refreshThread = new Thread(new ReloadFirstPageTask(this));
		refreshThread.start();
		// Runs right after the thread starts, so the pull-to-refresh header closes before the
		// reload finishes.
		listView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		// Back just closes; home opens MainTab and then closes this screen.
		if (v == backButton) {
			finish();
		} else if (v == homeButton) {
			Intent i = new Intent(this, MainTab.class);
			startActivity(i);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// handler is created before anything can start a load thread, because loadPlaza sends to
		// it.
		super.onCreate(savedInstanceState);
		AppConfig.className = this.logTag;
		handler = new PageMessageHandler(this);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.content);
		context = this;
		padding = AppUtils.dip2px(this, 16.0F);
		homeButton = ((Button) findViewById(R.id.home));
		homeButton.setOnClickListener(this);
		titleView = ((TextView) findViewById(R.id.title));
		backButton = ((Button) findViewById(R.id.backButton));
		titleText = getIntent().getStringExtra("title");
		titleView.setText(titleText);
		rootLayout = ((RelativeLayout) findViewById(R.id.rootlayout));
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// These extras feed the "t" and "btype" form fields and the row maps; onNewIntent replaces
		// them later.
		bangTag = getIntent().getStringExtra("t");
		bangType = getIntent().getStringExtra("btype");
		fromTab = getIntent().getStringExtra("fromTab");
		backButton.setOnClickListener(this);
		listView.setonRefreshListener(new TuiJianMaMaBangRefreshCallback(this));
		loadingLayout = ((LinearLayout) findViewById(R.id.loadingLayout));
		// The overlay starts visible, and its touch listener stops taps from reaching the list
		// beneath.
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new TuiJianMaMaBangConsumeTouchListener(this));
		LayoutInflater inflater = LayoutInflater.from(this);
		footerView = inflater.inflate(R.layout.listview_type3_footer, null);
        loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreButton);
        loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.loadMoreProgress);
        // The footer's button gets a retry listener; the footer is inflated with no parent.
        loadMoreButton.setOnClickListener(new TuiJianMaMaBangRetryClickListener(this));
        
        Context appContext = getApplicationContext();
        // Built on the application context, so the client does not hold this activity; it must be
        // stopped in onDestroy.
        this.locationClient = new LocationClient(appContext);
        this.locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("gcj02");
        option.setServiceName("com.baidu.location.service_v2.9");
        option.setScanSpan(5 * 60);
        option.disableCache(true);
        this.locationClient.setLocOption(option);
        // From here updates go to locationListener until onDestroy stops the client.
        this.locationClient.start();
        
        Login.setTiledBackground(this, rootLayout);
	}

	@Override
	protected void onDestroy() {
		// The listener is unregistered before stop so no late update reaches a destroyed activity.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
    	// MainTab.sharedWidgetB is released here and again in onStop when set.
    	if (MainTab.sharedWidgetB != null) {
        	MainTab.sharedWidgetB.release();
        }
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With fromTab set, back is swallowed (false, super not called) and other keys go to
		// super; without it, back opens MainTab and finishes before calling super.
		boolean result = false;
		if (fromTab != null) {
			// 从标签页进入时不处理返回键
			if (keyCode != KeyEvent.KEYCODE_BACK) {
				result = super.onKeyDown(keyCode, event);
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(this, MainTab.class);
			startActivity(i);
			finish();
			result = super.onKeyDown(keyCode, event);
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// getIntent() still returns the first intent, since setIntent is not called; only these
		// fields take the new extras.
		bangTag = intent.getStringExtra("t");
		bangType = intent.getStringExtra("btype");
		titleText = intent.getStringExtra("title");
		titleView.setText(titleText);
		fromTab = intent.getStringExtra("fromTab");
		loadingLayout.setVisibility(View.VISIBLE);
		// Reloads from the first page on a worker thread with the new tag and type.
		Thread refreshThread = new Thread(new RefreshFirstPageTask(this));
		refreshThread.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking is paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
		AppConfig.className = this.logTag;
		// SessionTracker runs only when not opened from a tab, matching the check in onStop.
		if (fromTab == null) {
			SessionTracker.onResume(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (fromTab == null) {
			SessionTracker.onStop(this);
		}
		// Released on stop as well as in onDestroy, whichever comes first.
		if (MainTab.sharedWidgetB != null) {
        	MainTab.sharedWidgetB.release();
        }
	}
}
