/*
 * Shows a paged, pull-to-refresh list of the accounts a user follows and lets the user set a
 * private remark name for each one. Loads run on worker threads started from onCreate,
 * onNewIntent, refresh and sort actions; fetchFollowList posts to the server, turns each entry
 * into a Map and hands the batch to the handler. Remark names are kept in the default preferences
 * as JSON under remark_name_json and replace the server nickname when the list is built. Whether
 * fromTab is set decides if the screen runs standalone or inside a tab container, which changes
 * back handling, cleanup and session tracking.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Guang_zhu_hao_you extends Activity implements View.OnClickListener
{
	/**
	 * Static, so every instance shares it; each successful page overwrites it with the server's
	 * follow_count.
	 */
	static int totalCount = 0;
	
	PullToRefreshListView listView;
	/**
	 * Its size decides which page fetchFollowList asks for next.
	 */
	ArrayList dataList = new ArrayList();
	GuanZhuHaoYouListAdapter adapter;
	private FrameLayout rootLayout;
	Boolean isMyFollow = false;
	LinearLayout loadingLayout;
	private Button backButton;
	private Button sortButton;
	String queryParam;
	Boolean isLoading = false;
	private GuangZhuHaoYouListUpdateHandler handler;
	private String className = "Guang_zhu_hao_you";
	View footerView;
	private Button headerButton;
	private String fromTab;
	private TextView titleView;
	String extra = "";
	String authIconUrl;
	/**
	 * Set in onCreate to 18dp converted to pixels for the current screen density.
	 */
	int emojiSize;
	/**
	 * Passed to Html.fromHtml so images inside a signature's HTML can be resolved.
	 */
	private Html.ImageGetter imageGetter = new GuangZhuHaoYouDrawableImageGetter(this);
	
	// 读取关注列表，参数true表示从第一页重新读取，参数false表示读取下一页。
	final Boolean fetchFollowList(String uid, Boolean clear){
		
		// Runs on a worker thread, so every UI effect below is posted with runOnUiThread; a
		// SocketException from the availability check is only logged and the request still goes
		// ahead.
		try {
			if(!AppUtils.isNetworkAvailable(this)){
				runOnUiThread(new GuangZhuHaoYouFollowListNetworkUnavailableToast(Guang_zhu_hao_you.this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
		// With clear set, the count is forced to 0 so the request restarts at page 1 whatever is
		// already loaded.
		int count = 0;
		if(this.dataList != null){
			count = this.dataList.size();
		}
		
		if(clear){
			count = 0;
		}
		
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httpRequest = new HttpPost("http://open.momapp.example/haoyou/follow");

		// Both socket and connect timeouts are 60000 ms, i.e. one minute.
		httpclient.getParams().setIntParameter(    
				"http.socket.timeout", 60000);    
		httpclient.getParams().setIntParameter("http.connection.timeout", 60000); 	

		try {
			ArrayList params = new ArrayList();
			params.add(new BasicNameValuePair("uid", uid));
			// Pages are 25 items: with 50 items loaded p = 50/25 + 1 = 3, and with clear set p =
			// 0/25 + 1 = 1.
			params.add(new BasicNameValuePair(
					"p", (count/25 + 1) + ""));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "momapp"));
			String clientVer = AppUtils.getVersionName(this);
			if(clientVer != null){
				params.add(new BasicNameValuePair("client_ver", clientVer));
			}
			
			httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			// Reuses the cookie store from Login so the request carries the logged-in session.
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse httpResponse = httpclient.execute(httpRequest);
			
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json;
			// A body that is not JSON ends the call with a toast and nothing is handed to the
			// handler.
			try {
				json = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new BusyNetworkToastB(this));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			// ret "0" means success; any parse error inside the item loop is only logged, and that
			// whole batch is dropped.
			if (ret.equalsIgnoreCase("0")) {
				totalCount = json.getJSONObject("data").getInt("follow_count");
				try {
					ArrayList items = new ArrayList();
					JSONArray friendList = json.getJSONObject("data").getJSONArray("follow_list");
					for (int i = 0; i < friendList.length(); i++) {
						
						// 提取一条关注好友
						JSONObject arr = friendList.getJSONObject(i);
						
						// dateline must be a numeric string; a NumberFormatException is not a
						// JSONException and falls through to the outer generic catch.
						String dateline = AppUtils.formatTime(Long.parseLong(arr.getString("dateline")));
						String nickname = arr.getString("nickname");
						String uid_id = arr.getString("uid");
						String bangs = arr.getString("bangs");
						String favorites = arr.getString("favorites");
						String idolnum = arr.getString("idolnum");
						String fansnum = arr.getString("fansnum");
						// The signature is first converted by TextFormatter into HTML and then
						// into a Spanned so emoji images can show inline.
						Spanned sign = Html.fromHtml(TextFormatter.toHtml(arr.getString("signature")),imageGetter,null);
						String face = arr.getString("face");
						String bbtype = arr.getString("bbtype");
						String bbbirthday = arr.getString("bbbirthday");
						String lvicon = arr.getString("lvicon");
						String lv = arr.getString("lv");
						String daren = arr.getString("daren");
						String authtype = arr.getString("authtype");	
						String bbgender = arr.getString("bbgender");
						
						Map item = new HashMap();
						// raw_nickname always keeps the server name, and nickname starts with it
						// so a failed remark lookup still leaves a usable name.
						item.put("raw_nickname", nickname);
						item.put("nickname", nickname);
						SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
						try {
							// Expected layout is {"notes":{"<uid>":{"name":"..."}}}; when the
							// notes object has this uid, its name replaces the nickname.
							JSONObject json_remark = new JSONObject(preferences.getString("remark_name_json", "notes{}"));
							if(!TextUtils.isEmpty(json_remark.getJSONObject("notes").toString())){
								if(json_remark.getJSONObject("notes").has(uid_id)){
									item.put("nickname", (String)json_remark.getJSONObject("notes").getJSONObject(uid_id).get("name"));
								}else{
									item.put("nickname", nickname);
								}
							}else{
								item.put("nickname", nickname);
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						item.put("lvicon", lvicon);
						item.put("lv", lv);
						item.put("daren",daren);
						item.put("dateline", dateline);
						item.put("uid", uid_id);
						item.put("bangs", bangs);
						item.put("favorites", favorites);
						item.put("idolnum", idolnum);
						item.put("fansnum", fansnum);
						item.put("face", face);
						item.put("bbtype", bbtype);
						item.put("bbbirthday", bbbirthday);
						item.put("signature", sign);
						item.put("fromTab", fromTab);
						item.put("authtype", authtype);
						item.put("bbgender", bbgender);
						items.add(item);
					}
					// Message code 1 marks a fresh first-page batch and 0 an appended page; the
					// list of Maps is the message object.
					handler.obtainMessage(clear?1:0,items).sendToTarget();
					finishLoading();
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if(ret.equals("100001")){
				runOnUiThread(new GuangZhuHaoYouFollowListNotLoggedInToast(this));
				finish();
				startActivity(new Intent(this,Login.class));
			}else{
				runOnUiThread(new ShowMessageAndReset(this,msg));
			}
			
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new GuangZhuHaoYouRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new GuangZhuHaoYouRequestErrorToast(Guang_zhu_hao_you.this, e));
		}
		
		// Success is reported through the handler message, not the return value, which is false on
		// every path.
		return false;
		
	}
	
	/**
	 * Walks the view tree depth-first, clearing each background drawable's callback and then
	 * removing the children; any exception is swallowed.
	 */
	private void recycleView(View v)
	{
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);
		try
	    {
	        if (v instanceof ViewGroup)
	        {
	            // Children are visited before removeAllViews, because after removal getChildCount
	            // would be 0 and nothing below would be reached.
	            for (int i=0;i<((ViewGroup) v).getChildCount();i++)
	            {
	            	recycleView(((ViewGroup) v).getChildAt(i));
	            }

	            ((ViewGroup) v).removeAllViews();
	        }
	    }
	    catch (Exception e)
	    {
	        // nothing
	    }
	}
	
	// 弹出修改备注名的对话框，预先填入已保存的备注名
	void showRemarkDialog(String uid, int position){
		
		// The edit box is pre-filled from the same notes JSON the list uses; the positive button's
		// listener is given the box, uid and list position.
		View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customer_dialog_editor_view, null);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		EditText remarkEdit = (EditText) view.findViewById(R.id.remark_name_et);
		try {
			JSONObject json_remark = new JSONObject(preferences.getString("remark_name_json", "notes{}"));
			if(json_remark.getJSONObject("notes").has(uid)){
				remarkEdit.setText((String)json_remark.getJSONObject("notes").getJSONObject(uid).get("name"));
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		new AlertDialog.Builder(this).setTitle("修改备注名").setView(view)
				.setPositiveButton("确定", new GuangZhuHaoYouRemarkClickListener(this, remarkEdit, uid, position))
				.setNegativeButton("取消", null).show();
		
	}
	
	// 向服务器提交备注名
	void updateRemarkName(String name, String uid, int position){
		
		// Sends the remark with a GET on the calling thread; like fetchFollowList, all feedback
		// goes through runOnUiThread.
		try {
			if(!AppUtils.isNetworkAvailable(this)){
				runOnUiThread(new GuangZhuHaoYouRemarkNetworkUnavailableToast(this));
				return;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
		// Only the name is URL-encoded; for example "A B" becomes "A%20B", while uid is inserted
		// as is.
		String url = "http://open.momapp.example/haoyou/notes/new?uid=" + uid + "&name=" + Uri.encode(name);
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpGet httpGet = new HttpGet(url);
		
		httpclient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpclient.getParams().setIntParameter("http.connection.timeout", 60000);
		
		try {
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpclient.execute(httpGet);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json;
			try {
				json = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new BusyNetworkToast(this));
				return;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			// On ret "0", RemarkSaveTask receives uid, name and position on the UI thread.
			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new RemarkSaveTask(this, uid, name, position));
				finishLoading();
			}else if(ret.equals("100001")){
				runOnUiThread(new GuangZhuHaoYouRemarkNotLoggedInToast(this));
				finish();
				startActivity(new Intent(this,Login.class));
			}else{
				runOnUiThread(new GuangZhuHaoYouMessageToastRefresh(this,msg));
			}
			
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastB(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorToastB(this, e));
		}
		
	}
	
	/**
	 * Posts to the UI thread, so it can be called from the worker threads that do the loading.
	 */
	final void finishLoading(){
		
		runOnUiThread(new GuangZhuHaoYouDelayedHideTask(this));
		
	}
	
	void reloadFollowList(){
		
		loadingLayout.setVisibility(View.VISIBLE);
		
		new Thread(new ReloadWithFlagFalse(this)).start();
		
	}
	
	/**
	 * onRefreshComplete is called right after the thread starts, without waiting for the reload to
	 * finish.
	 */
	protected final void refreshData(){
		
		loadingLayout.setVisibility(View.VISIBLE);
		
		new Thread(new ReloadWithFlagTrue(this)).start();
		
		listView.onRefreshComplete();
		
	}
	
	public void onClick(View v) {
		
		if(v == backButton){
			// When hosted in a tab, the matching container is told to go back; an unknown fromTab
			// value does nothing.
			if(fromTab != null){
				if(fromTab.equals("关注")){
					GuanZhu.instance.popView();
				}else if(fromTab.equals("我的帮")){
					MaMaBang.instance.goBack();
				}else if(fromTab.equals("我的")){
					WoDe.instance.goBack();
				}else if(fromTab.equals("广场")){
					GuangChang.instance.popView();
				}
			}else{
				finish();
			}
			
		}else if(v == sortButton){
			// The button's label is the state: each tap starts a reload and swaps the label
			// between the two orders.
			if(sortButton.getText().toString().equals("按距离")){
				new Thread(new ReloadWithFlagTrueB(this)).start();
				sortButton.setText("按经验");
			}else{
				new Thread(new ReloadWithFlagTrueC(this)).start();
				sortButton.setText("按距离");
			}
		} 
		
	}
	
	//init
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Records the current screen name in the shared AppConfig; onResume sets it again after
		// other screens change it.
		AppConfig.className = this.className;

		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.ui_hao_you_follow);
		
		// Must exist before any loading thread starts, since fetchFollowList sends its results
		// through it.
		handler = new GuangZhuHaoYouListUpdateHandler(this);
		
		emojiSize = AppUtils.dipToPx(this,18);
		
		rootLayout = (FrameLayout) findViewById(R.id.RootLayout);
		this.titleView = (TextView) findViewById(R.id.ti);
		this.titleView.setText("关注好友");
		
		this.queryParam = getIntent().getStringExtra("uid");
		this.isMyFollow = getIntent().getBooleanExtra(
				"isMyGuangZhu", false);
		
		backButton = (Button) findViewById(R.id.B_H1);
		sortButton = (Button) findViewById(R.id.B_set);
		
		backButton.setOnClickListener(this);
		sortButton.setOnClickListener(this);
		// Hidden from the start, so the sort branch in onClick only runs if something makes the
		// button visible again.
		sortButton.setVisibility(View.GONE);
		
		// A null value means the screen was opened on its own rather than inside a tab.
		this.fromTab = this.getIntent().getStringExtra("fromTab");
		
		listView = (PullToRefreshListView) findViewById(R.id.G_lista);
		listView.setonRefreshListener(new ActivityCallbackRelay(this));
		listView.setOnScrollListener(new ListScrollListener(this));
		
		loadingLayout = (LinearLayout) findViewById(R.id.L_ys);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new GuangZhuHaoYouNoTouchListener(this));
		
		// The inflated view is only kept in a field here; its button gets a toggle listener.
		footerView = LayoutInflater.from(this).inflate(R.layout.view_jia_xing_fu_zu_head,null);
		headerButton = (Button) footerView.findViewById(R.id.B_JiaFa);
		headerButton.setOnClickListener(new ToggleClickListener(this));
		
		// The first load runs off the UI thread while loadingLayout stays visible.
		new Thread(new ReloadWithFlagTrueD(this)).start();
		
		Login.setTiledBackground(this,rootLayout);
		
	}
	
	//destroy
	protected void onDestroy()
	{
		super.onDestroy();
		// Only the standalone screen tears down its view tree; inside a tab the container owns it.
		if(fromTab == null){
			recycleView(findViewById(R.id.RootLayout));
			System.gc();
		}
		if(MainTab.sharedWidgetB != null){
			MainTab.sharedWidgetB.hide();
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Inside a tab, the back key is not passed to super, so this activity does not handle it
		// itself.
		if(this.fromTab != null){
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return false;
			}
			return super.onKeyDown(keyCode, event);
		}else{
			return super.onKeyDown(keyCode, event);
		}
	} 
	
	//when new intent
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		
		loadingLayout.setVisibility(View.VISIBLE);
		
		// A new intent replaces the user being shown and triggers a fresh reload on a worker
		// thread.
		queryParam = intent.getStringExtra("uid");
		
		new Thread(new ReloadWithFlagTrueE(this)).start();
		
	}
	
	//pause
	protected void onPause()
	{
		super.onPause();		
		MobclickAgent.onPause(this);
		// The shared MainTab widget is hidden whenever this screen pauses, and again in onDestroy.
		if(MainTab.sharedWidgetB != null){
			MainTab.sharedWidgetB.hide();
		}
	}
	
	//resume
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);	
		AppConfig.className = this.className;
		// Session start and end are recorded only for the standalone screen, matching onStop.
		if(fromTab == null){
			SessionTracker.startSession(this);
		}
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		if(fromTab == null){
			SessionTracker.endSession(this);
		}
	}

	
}
