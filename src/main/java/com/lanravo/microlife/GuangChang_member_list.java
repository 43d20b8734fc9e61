/*
 * An Activity that shows a paged list of community members fetched from a plaza endpoint. loadList
 * runs off the UI thread: it posts a form with paging, type and, when ordering by distance, the
 * current coordinates. It parses the JSON reply into one HashMap per member and then queues
 * UI-thread tasks that append the rows to dataList and update the adapter, footer and loading
 * state. A location client is started in onCreate and stopped in onDestroy. Analytics, session
 * tracking and view recycling are tied to the lifecycle callbacks and, for some of them, to
 * whether fromTab is null.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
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
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuangChang_member_list extends Activity implements View.OnClickListener
{
	private String logTag = "GuangChang_member_list";
	NearbyUserAdapter helper;
	PullToRefreshListView listView;
	private RelativeLayout rootLayout;
	private TextView titleView;
	private Button backButton;
	LinearLayout loadingLayout;
	private String queryType;
	private String bangType;
	private String title;
	private String fromTab;
	int orderBy;
	BDLocation location;
	int textSizePx;
	/**
	 * Backing rows for the list; the shown code changes it only inside the UI-thread runnable in
	 * loadList, while its size is read on the loading thread to work out the next page.
	 */
	ArrayList dataList = new ArrayList();
	Boolean loading = false;
	View headerView;
	private Button headerButton;
	/**
	 * Static, so the last data_count received is shared by every instance of this screen.
	 */
	static int totalCount = 0;
	MemberScoreAdapter adapter;
	public LocationClient locationClient = null;
	/**
	 * Built during field initialisation with this, before onCreate registers it with the location
	 * client.
	 */
	public LocationReceiver locationListener = new LocationReceiver(this);

	/**
	 * Every return path yields false, so callers cannot tell success from failure by the result;
	 * the outcome is reported only through the tasks posted with runOnUiThread.
	 */
	Boolean loadList(Boolean push2top)
	{
		try
		{
			if(!AppUtils.isNetworkAvailable(GuangChang_member_list.this))
			{
				runOnUiThread(new GuangChangMemberListNetworkUnavailableToastTask(this));
				return false;
			}
		}
		catch(SocketException localSocketException)
		{
			localSocketException.printStackTrace();
		}
		// The row offset picks the page: it is the current row count when appending and zero when
		// push2top asks for a fresh first page.
		int i = 0;
		if(dataList != null)
			i = dataList.size();
		if(push2top.booleanValue())
			i = 0;
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost("http://open.community.example/bang/plaza");  
		// Both the socket read and the connection attempt give up after 60 seconds.
		httpClient.getParams().setIntParameter("http.socket.timeout", 60*1000); 
		httpClient.getParams().setIntParameter("http.connection.timeout", 60*1000); 
		try
		{
			List params = new ArrayList();
            // Integer division and left-to-right evaluation make this a page number, not string
            // concatenation; 50 loaded rows give 50/25+1 = 3, 30 rows give 2, and a refresh gives
            // 1.
            params.add(new BasicNameValuePair("p",i/25 + 1+""));
            params.add(new BasicNameValuePair("ps", "25"));
            params.add(new BasicNameValuePair("t", queryType));
            params.add(new BasicNameValuePair("btype", bangType));
            // Ordering by distance reads the location field, so that field must already hold a fix
            // before a load runs with orderBy 1.
            if(orderBy == 1)
            {
            	params.add(new BasicNameValuePair("w", location.getLatitude()+""));
            	params.add(new BasicNameValuePair("j", location.getLongitude()+""));
            }
            params.add(new BasicNameValuePair("os", "android"));
            params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
            params.add(new BasicNameValuePair("client_flag", "lmbang"));
            String clientVer = AppUtils.getClientVersion(this);
            if (clientVer != null)
            	params.add(new BasicNameValuePair("client_ver", clientVer));
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            // The request carries the login cookies, which lets the server reply with ret 100001
            // when the session is not valid.
            httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            String httpContent = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jObject = null;
            // A body that is not JSON shows the busy toast and returns early, so the final refresh
            // task at the end of the try block is skipped.
            try
            {
            	jObject  = new JSONObject(httpContent);
            }
            catch(JSONException e)
            {
            	runOnUiThread(new MemberNetworkBusyToast(this));
            	return false;
            }
			// A missing ret or msg key throws JSONException, which falls through to the generic
			// Exception handler and its error toast.
			String keyRet = jObject.getString("ret");
			String keyMsg = jObject.getString("msg");
         
            if (keyRet.equalsIgnoreCase("0"))
            {
                // The total count is stored before the rows are parsed, so it is updated even if
                // parsing a row fails afterwards.
                totalCount = jObject.getJSONObject("data").getInt("data_count");
	            try
	            { 
	            	final ArrayList rows = new ArrayList();
	            	JSONArray jArray = jObject.getJSONObject("data").getJSONArray("data_list");
		        	
	            	for(int m=0;m<jArray.length();m++)
	            	{
	            		JSONObject jObject0 = jArray.getJSONObject(m);
	            		String nickname = jObject0.getString("nickname");
	                    String uid = jObject0.getString("uid");
	                    String bangs = jObject0.getString("bangs");
	                    String favorites = jObject0.getString("favorites");
	                    String idolnum = jObject0.getString("idolnum");
	                    String fansnum = jObject0.getString("fansnum");
	                    String face = jObject0. getString("face");
	                    String bbtype = jObject0.getString("bbtype");
	                    String bbbirthday = jObject0.getString("bbbirthday");
	                    // The signature is formatted and then turned into a Spanned, and inline
	                    // images are resolved through imageGetter; that field is set during
	                    // construction, so it exists before any load.
	                    Spanned signature = Html.fromHtml(TextFormatter.format(jObject0.getString("signature")), imageGetter, null);
	                    String score = jObject0.getString("scores");
	                    String lvicon = jObject0.getString("lvicon");
	                    String lv = jObject0.getString("lv");
	                    String daren = jObject0.getString("daren");
	                    String authtype = jObject0.getString("authtype");
	                    String bbgender = jObject0.getString("bbgender");
	                    
	            		HashMap map = new HashMap();
	            		map.put("lvicon", lvicon);
	            		map.put("lv", lv);
	            		map.put("daren", daren);
	            		map.put("nickname", nickname);
	            		map.put("uid", uid);
	            		map.put("bangs", bangs);
	            		map.put("favorites", favorites);
	            		map.put("idolnum", idolnum);
	            		map.put("fansnum", fansnum);
	            		map.put("face", face);
	            		map.put("bbtype", bbtype);
	            		map.put("bbbirthday", bbbirthday);
	            		map.put("signature", signature);
	            		// Distance is present only in distance-ordered results, and getDouble
	            		// throws if it is missing, which abandons the whole page.
	            		if(orderBy == 1)
	            			map.put("distance", jObject0.getDouble("distance"));
	            		map.put("tscores", score);
	            		map.put("fromTab", fromTab);
	            		map.put("authtype", authtype);
	            		map.put("bbgender", bbgender);
	            		
	            		rows.add(map);
	            	}
	            	// the rows join the list on the UI thread (emptied first on a refresh), its adapter told
	            	runOnUiThread(new Runnable() {
	            		public void run() {
	            			if (push2top.booleanValue())
	            				dataList.clear();
	            			dataList.addAll(rows);
	            			if (adapter != null)
	            				adapter.notifyDataSetChanged();
	            		}
	            	});
        			// Called from a background thread, runOnUiThread queues these tasks behind the
        			// row-appending runnable, so they run after dataList has changed.
        			runOnUiThread(new MemberAdapterUpdateTask(this, push2top));
    				runOnUiThread(new MemberFooterUpdateTask(this, push2top));
				}
	            catch (JSONException localJSONException1)
	            {
	            	// A parse error here drops the whole page without a toast, but control still
	            	// reaches the refresh task below.
	            	localJSONException1.printStackTrace();
	            }
            }
            else
            {
                // An expired login closes this screen and opens the login screen; any other
                // non-zero ret shows the server's message.
                if (keyRet.equals("100001"))
                {
                	runOnUiThread(new MemberNoLoginToast(this));
                	finish();
					Intent intent = new Intent(this, Login.class);
					startActivity(intent); 
                }
                else runOnUiThread(new ToastAndRefreshTask(this, keyMsg));
            }
            // This runs after a successful reply and after an error reply alike, but not after the
            // early return or the caught exceptions.
            runOnUiThread(new GuangChangMemberListRefreshTask(this));
		}
		catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutToastTask(this));
		}
        catch (Exception localException2)
        {
            localException2.printStackTrace();
            runOnUiThread(new ErrorToastTask(this, localException2));
        }
        return false;
    }

	/**
	 * Walks the tree depth-first, unhooking each background drawable's callback and emptying every
	 * ViewGroup after its children are handled; any exception stops the walk silently.
	 */
	private void recycleView(View view) {
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);
		try
		{
			if ((view instanceof ViewGroup)) {
				int iCount = ((ViewGroup)view).getChildCount();
				for (int i = 0; i < iCount; i++)
					recycleView(((ViewGroup)view).getChildAt(i));
				((ViewGroup)view).removeAllViews();
			}
		}
		catch (Exception localException)
		{
		}
	}

	void hideLoading() {
		runOnUiThread(new DelayHideTask(this));
	}

	void reloadInBackground() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new ClearDataTask(this)).start();
	}
	
	/**
	 * onRefreshComplete is called right after the thread starts, so the pull-to-refresh header is
	 * reset before the data arrives.
	 */
	protected final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new RefreshDataRetryTask(this)).start();
		this.listView.onRefreshComplete();
	}

	public void onClick(View v)
	{
		if (v == backButton)
		{
			finish();
		}
	}
	
	/**
	 * Only the first intent sets orderBy, with a default of 1 when the extra is absent;
	 * onNewIntent does not read it again.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = this.logTag;
		textSizePx = AppUtils.dip2px(this, 18);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bang_member_list);
		titleView = ((TextView)findViewById(R.id.tv_title));
		backButton = ((Button)findViewById(R.id.btn_back));
		rootLayout = ((RelativeLayout)findViewById(R.id.rl_root));
		this.listView = ((PullToRefreshListView)findViewById(R.id.pulllist));
		queryType = getIntent().getStringExtra("t");
		bangType = getIntent().getStringExtra("btype");
		title = getIntent().getStringExtra("title");
		titleView.setText(title);
		fromTab = getIntent().getStringExtra("fromTab");
		// The default of 1 turns on distance ordering and the coordinate parameters in loadList.
		orderBy = getIntent().getIntExtra("orderBy", 1);

		backButton.setOnClickListener(this);

		listView.setonRefreshListener(new CallbackAdapter(this));
		this.listView.setOnScrollListener(new GuangChangMemberScrollLoadListener(this));

		loadingLayout = ((LinearLayout)findViewById(R.id.loading_layout));
		this.loadingLayout.setVisibility(View.VISIBLE);
		this.loadingLayout.setOnTouchListener(new GuangChangMemberListNoOpTouchListener(this));
		
		headerView = LayoutInflater.from(this).inflate(R.layout.search_header, null);
		headerButton = (Button)this.headerView.findViewById(R.id.btn_loadmore);
		headerButton.setOnClickListener(new GuangChangMemberListRefreshClickListener(this));
		
		// The application context is used for the location client, so the client is not tied to
		// this Activity instance.
		Context localContext = getApplicationContext();
        this.locationClient = new LocationClient(localContext);
        this.locationClient.registerLocationListener(this.locationListener);
        LocationClientOption localLocationClientOption = new LocationClientOption();
        localLocationClientOption.setOpenGps(true);
        localLocationClientOption.setCoorType("gcj02");
        localLocationClientOption.setServiceName("com.baidu.location.service_v2.9");
        // Asks for repeated location updates instead of a single fix; the listener is removed and
        // the client stopped in onDestroy.
        localLocationClientOption.setScanSpan(300);
        localLocationClientOption.disableCache(true);
        this.locationClient.setLocOption(localLocationClientOption);
        this.locationClient.start();
        
		Login.setTiledBackground(this, rootLayout);
	}

	protected void onDestroy() {
		super.onDestroy();
		if (this.locationClient != null) {
			this.locationClient.unRegisterLocationListener(this.locationListener);
			this.locationClient.stop();
		}
		// Views are recycled and a GC is requested only when fromTab is null, the same condition
		// that gates session tracking in onResume and onStop.
		if(fromTab == null)
		{
			recycleView(findViewById(R.id.rl_root));
			System.gc();
		}
	}
	
	/**
	 * Reuses the existing instance for a new query and keeps the previous orderBy, then reloads on
	 * a new thread.
	 */
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		queryType = intent.getStringExtra("t");
		bangType = intent.getStringExtra("btype");
		title = intent.getStringExtra("title");
		titleView.setText(title);
		fromTab = intent.getStringExtra("fromTab");
		
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new RefreshDataTask(this)).start();
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Dismisses the shared widget held by MainTab, if one exists, whenever this screen loses
		// focus.
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.dismiss();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = this.logTag;
		// Session tracking applies only when fromTab is null, matching the check in onStop.
		if(fromTab == null)
			SessionTracker.trackResume(this);
	}

	protected void onStop()
	{
		super.onStop();
		if(fromTab == null)
			SessionTracker.trackStop(this);
	}
	
	private Html.ImageGetter imageGetter = new GuangChangMemberListDrawableImageGetter(this);
}
