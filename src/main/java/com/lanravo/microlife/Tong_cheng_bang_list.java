/*
 * Shows a paged list of city groups fetched from a server and lets the user join or quit a group.
 * loadBangs runs on background threads: it posts page parameters with the saved login cookies,
 * turns the JSON reply into one map per group, and hands the batch to TongChengBangListHandler. It
 * sends what 1 for a refresh and 0 for an appended page. All user feedback is posted back through
 * small runnables with runOnUiThread. joinBang and quitBang post a single group id, and a
 * successful join broadcasts Refresh_my_bang_action, which the receiver registered in onCreate
 * listens for. The handler and context fields are set in onCreate, so the network methods depend
 * on onCreate having run first.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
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
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同城帮列表
 *
 * @ClassName: Tong_cheng_bang_list
 */
public class Tong_cheng_bang_list extends Activity implements OnClickListener {
    /**
     * Written into AppConfig.className both in onCreate and again in onResume, so that global
     * keeps naming this screen whenever it returns to the foreground.
     */
    private String tag = "Tong_cheng_bang_list";

    private RelativeLayout rootLayout;
    PullToRefreshListView listView;
    LinearLayout loadingLayout;
    View footerView;
    private Button footerButton;
    private ProgressBar footerProgress;

    /**
     * Created in onCreate before the first load thread starts; loadBangs sends every parsed page
     * to it, so it must exist before any load runs.
     */
    private TongChengBangListHandler handler;

    /**
     * Its size decides which page loadBangs asks for next; loadBangs never adds to it itself and
     * only passes new rows on through the handler.
     */
    ArrayList bangList = new ArrayList();
    ListAdapter listAdapter;

    /**
     * Static, so one value is shared by every instance and outlives the activity; each successful
     * load overwrites it with the server's data_count.
     */
    static int totalCount = 0;
    Boolean loaded = false;
    private String title;
    int paddingPx;
    /**
     * Set to this in onCreate; quitBang reads it, so calling quitBang before onCreate throws a
     * NullPointerException.
     */
    Context context;
    private Button backButton;
    private TextView titleView;

    /**
     * Blocking network call, so it must run off the main thread; Android rejects network access on
     * the UI thread. Success is reported through the handler message, not the return value.
     */
    Boolean loadBangs(Boolean refresh) {
        try {
            if (!AppUtils.isNetworkAvailable(this)) {// 无网络
                runOnUiThread(new ListNetworkUnavailableDismiss(this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // The next page is derived from how many rows are already held; a refresh forces the first
        // page whatever the list size is.
        int page = 0;
        if (bangList != null) {
            page = bangList.size();
        }
        if (refresh) {
            page = 0;
        }
        DefaultHttpClient httpClient = HttpClientFactory.create();
        HttpPost httpPost = new HttpPost("http://open.community.example/bang/city");
        HttpParams httpParams = httpClient.getParams();
        httpParams.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60 * 1000);// 设置超时
        httpParams.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60 * 1000);// 设置超时
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The server pages are 1-based with 25 rows each: with 50 rows loaded, 50 / 25 + 1
            // sends p=3, and with 0 rows or on refresh it sends p=1.
            params.add(new BasicNameValuePair("p", page / 25 + 1 + ""));
            params.add(new BasicNameValuePair("ps", "25"));
            params.add(new BasicNameValuePair("all", "1"));
            httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            // Attaches the cookies saved at login so the server can tell who is asking, which it
            // needs to answer the isjoin field and the not-logged-in code.
            CookieStore cookieStore = Login.getCookieStore(getApplicationContext());
            httpClient.setCookieStore(cookieStore);
            HttpResponse response = httpClient.execute(httpPost);
            String data = EntityUtils.toString(response.getEntity());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e2) {
                // A body that is not JSON, such as an error page, is reported as a busy-network
                // toast and stops the load.
                runOnUiThread(new TongChengNetworkBusyToast(this));
                return false;
            }
            String ret = jsonObject.getString("ret");
            String msg = jsonObject.getString("msg");

            // The server signals success with ret "0" and an expired or missing login with
            // "100001"; any other code shows the server's msg text.
            if (ret.equalsIgnoreCase("0")) {
                totalCount = jsonObject.getJSONObject("data").getInt("data_count");
                try {
                    ArrayList dataList = new ArrayList();
                    JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("data_list");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.getJSONObject(i);
                        String bid = obj.getString("bid");
                        String type = obj.getString("type");
                        String title = obj.getString("title");
                        String bpic = obj.getString("bpic");
                        String members = obj.getString("members");
                        String btopics = obj.getString("btopics");
                        String bposts = obj.getString("bposts");
                        String address = obj.getString("address");
                        String lastpost = obj.getString("lastpost");
                        String isjoin = obj.getString("isjoin");
                        Object subject = "";
                        // Only the fifth &-separated field is read, and only if it contains
                        // "topic=": for "a&b&c&d&topic=Hi" the part after the 6-character marker,
                        // "Hi", is formatted and parsed as HTML. Otherwise subject stays an empty
                        // string.
                        if (lastpost != null && lastpost.length() > 0) {
                            String[] lastposts = lastpost.split("&");
                            if (lastposts.length > 4) {
                                if (lastposts[4] != null) {
                                    int i4 = lastposts[4].indexOf("topic=");
                                    if (i4 >= 0) {
                                        String postTitle = lastposts[4].substring(i4 + 6, lastposts[4].length());
                                        postTitle = TextFormatter.format(postTitle);
                                        subject = Html.fromHtml(postTitle, imageGetter, null);
                                    }
                                }
                            }
                        }
                        // Each row is a raw HashMap, so the list adapter must read back exactly
                        // these keys.
                        HashMap map = new HashMap();
                        map.put("bid", bid);
                        map.put("title", title);
                        map.put("bpic", bpic);
                        map.put("members", members);
                        map.put("btopics", btopics);
                        map.put("lastpost", lastpost);
                        map.put("bposts", bposts);
                        map.put("address", address);
                        map.put("subject", subject);
                        map.put("isjoin", isjoin);
                        dataList.add(map);
                    }

                    // what 1 tells the handler to replace the rows because this was a refresh, and
                    // what 0 tells it to append them; the message carries the whole batch of maps
                    // for this page.
                    this.handler.obtainMessage(refresh ? 1 : 0, dataList).sendToTarget();

                    // Posts the progress-hiding runnable only after the batch has been handed to
                    // the handler.
                    notifyDataChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (ret.equals("100001")) {
                // The toast is queued before finish so it still appears, and the Login screen is
                // started in place of this list.
                runOnUiThread(new TongChengNotLoggedInToast(this));
                this.finish();
                Intent i = new Intent(this, Login.class);
                startActivity(i);
            } else {
                runOnUiThread(new TongChengMessageToast(this, msg));
            }
        } catch (ConnectTimeoutException e) {
            // This catch must stay above the generic Exception catch, because Java rejects a
            // subclass catch that follows its superclass.
            e.printStackTrace();
            runOnUiThread(new TongChengTimeoutToast(this));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new TongChengExceptionToast(this, e));
        }
        // Every path ends here or in an earlier return false, so callers cannot use the result to
        // tell whether the load succeeded.
        return false;
    }

    /**
     * Posts one group id to the quit endpoint and returns true only when ret is "0"; network,
     * parse, login and timeout failures each show their own toast and return false.
     */
    Boolean quitBang(String bid) {
        try {
            if (!AppUtils.isNetworkAvailable(this)) {// 无网络
                runOnUiThread(new TongChengNetworkUnavailableToast(this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        DefaultHttpClient httpClient = HttpClientFactory.create();
        HttpPost httpPost = new HttpPost("http://open.community.example/bang/quit");
        HttpParams httpParams = httpClient.getParams();
        // Single-item actions get a 30-second limit, half the 60 seconds given to list loads.
        httpParams.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30 * 1000);// 设置超时
        httpParams.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30 * 1000);// 设置超时
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("bid", bid));
            httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            // Reads the cookies through the context field instead of this, so it relies on
            // onCreate having set that field.
            CookieStore cookieStore = Login.getCookieStore(context.getApplicationContext());
            httpClient.setCookieStore(cookieStore);
            HttpResponse response = httpClient.execute(httpPost);
            String data = EntityUtils.toString(response.getEntity());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e2) {
                runOnUiThread(new TongChengBangListBusyToast(this));
                return false;
            }
            String ret = jsonObject.getString("ret");
            String msg = jsonObject.getString("msg");
            if (ret.equalsIgnoreCase("0")) {
                return true;
            } else if (ret.equals("100001")) {
                runOnUiThread(new ListNotLoggedInToast(this));
                this.finish();
                Intent i = new Intent(context, Login.class);
                startActivity(i);
            } else {
                runOnUiThread(new ListEmptyRunnable(this));
            }

        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            runOnUiThread(new TongChengBangListTimeoutToast(this));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new ListFailToast(this, e));
        }
        return false;
    }

    /**
     * Breaks the reference each background drawable keeps to its view, then empties every group
     * depth-first, so the view tree can be freed after the activity is destroyed. Exceptions from
     * removeAllViews are swallowed so teardown continues.
     */
    private void releaseViews(View view) {
        if (view.getBackground() != null)
            view.getBackground().setCallback(null);
        try {
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    releaseViews(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same request pattern as quitBang, against the join endpoint; on success it also tells every
     * listener, this activity included, that the user's groups changed.
     */
    final boolean joinBang(String bid) {
        try {
            if (!AppUtils.isNetworkAvailable(this)) {
                runOnUiThread(new TongChengBangListNetworkUnavailableToast(this));
                return false;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        DefaultHttpClient httpClient = HttpClientFactory.create();
        HttpPost httpPost = new HttpPost("http://open.community.example/bang/join");
        HttpParams httpParams = httpClient.getParams();
        httpParams.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30 * 1000);
        httpParams.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30 * 1000);
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("bid", bid));
            httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            CookieStore cookieStore = Login.getCookieStore(getApplicationContext());
            httpClient.setCookieStore(cookieStore);
            HttpResponse response = httpClient.execute(httpPost);
            String data = EntityUtils.toString(response.getEntity());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e2) {
                runOnUiThread(new ListBusyDismiss(this));
                return false;
            }
            String ret = jsonObject.getString("ret");
            String msg = jsonObject.getString("msg");
            if (ret.equalsIgnoreCase("0")) {
                Intent intent = new Intent();
                // Caught by the receiver registered in onCreate, so this screen gets the update
                // while it is still registered.
                intent.setAction("Refresh_my_bang_action");
                sendBroadcast(intent);
                runOnUiThread(new ListHideRunnable(this));
                return true;
            } else if (ret.equals("100001")) {
                runOnUiThread(new ListNotLoggedInDismiss(this));
                this.finish();
                Intent i = new Intent(this, Login.class);
                startActivity(i);
            } else {
                runOnUiThread(new ListMessageDismiss(this, msg));
            }

        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            runOnUiThread(new ListTimeoutDismiss(this));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new ListFailDismiss(this, e));
        }
        return false;
    }

    /**
     * Field initializers run in declaration order before onCreate, so this exists before any load
     * thread reads it to parse topic titles.
     */
    private Html.ImageGetter imageGetter = new TongChengImageGetter(this);

    final void notifyDataChanged() {
        runOnUiThread(new ListHideProgressDelayed(this));
    }

    // 显示加载层并在后台重新加载列表
    void reloadList() {
        loadingLayout.setVisibility(View.VISIBLE);
        // Only the overlay change happens on the calling thread; the ListLoadFalse runnable goes
        // to a new thread because loading blocks on the network.
        new Thread(new ListLoadFalse(this)).start();
    }

    protected final void refresh() {
        loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new ListReloadTop(this)).start();

        // Called right after the thread starts, so the pull-to-refresh header closes before the
        // new page has arrived.
        listView.onRefreshComplete();// for RefreshListView
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            this.finish();
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; the pair must stay matched, or the
     * system reports a leaked receiver or throws on unregistering.
     */
    private Tong_cheng_bang_list$updateMyBang myBangReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.className = tag;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_list_white);
        myBangReceiver = new Tong_cheng_bang_list$updateMyBang();
        // The receiver gets a reference back to this activity through its owner field rather than
        // a constructor.
        myBangReceiver.owner = this;
        // From Android 13 on, a receiver registered at runtime must state whether other apps may
        // reach it; NOT_EXPORTED limits the action to broadcasts from inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        	registerReceiver(myBangReceiver, new IntentFilter("Refresh_my_bang_action"), RECEIVER_NOT_EXPORTED);
        } else {
        	registerReceiver(myBangReceiver, new IntentFilter("Refresh_my_bang_action"));
        }
        context = this;
        paddingPx = AppUtils.dipToPx(this, 16.0F);
        // Must be created before the thread started below, because loadBangs posts to
        // this.handler.
        handler = new TongChengBangListHandler(this);

        titleView = (TextView) this.findViewById(R.id.newtitle);
        backButton = (Button) this.findViewById(R.id.button_tologin);
        rootLayout = (RelativeLayout) findViewById(R.id.rootlayout);
        listView = (PullToRefreshListView) findViewById(R.id.list);
        title = getIntent().getStringExtra("t");
        titleView.setText("同城帮");
        backButton.setOnClickListener(this);
        listView.setonRefreshListener(new ListLoadCallback(this));
        listView.setOnScrollListener(new TongChengBangListScrollListener(this));
        loadingLayout = (LinearLayout) findViewById(R.id.loading);
        loadingLayout.setVisibility(View.VISIBLE);
        // The loading overlay takes touches while shown, which keeps the list behind it from being
        // used mid-load.
        loadingLayout.setOnTouchListener(new ListTouchBlocker(this));
        
        footerView = LayoutInflater.from(this).inflate(R.layout.home_common_list_footer, null);
        footerButton = (Button) footerView.findViewById(R.id.footer_button);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.footer_progress);
        footerButton.setOnClickListener(new ListClickRefresh(this));

        // Starts the first page load on a background thread once all views and listeners are set
        // up.
        new Thread(new ListLoadTrue(this)).start();
        Login.setTiledBackground(this, rootLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver first, so a late join broadcast cannot reach an activity that is
        // being torn down.
        unregisterReceiver(myBangReceiver);

        releaseViews(findViewById(R.id.rootlayout));
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume calls to the statistics tool must stay paired for its session times to
        // be correct.
        com.umeng.analytics.MobclickAgent.onPause(this);// 集成第三方统计sdk
        // The shared widget is only set while the tab host exists, hence the null check before
        // telling it a child paused.
        if (MainTab.sharedWidgetB != null)
            MainTab.sharedWidgetB.onChildPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);// 集成第三方统计sdk
        AppConfig.className = tag;
        // Paired with the onStop call below, so the session tracker sees each time this screen
        // comes to the front and leaves it.
        SessionTracker.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SessionTracker.onStop(this);
    }

}
