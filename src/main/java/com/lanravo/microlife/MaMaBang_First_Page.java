/*
 * Shows the user's joined "bangs" as a pull-to-refresh, drag-sortable list that is fetched 25 rows
 * per page from a JSON API. Worker threads run the blocking HTTP calls in loadMyBangs, updateSort
 * and loadRecommend, and send results to the main thread through runOnUiThread or PageDataHandler,
 * which owns every reassignment of bangList. Each resume reloads from page 1, pull-to-refresh does
 * the same, and scrolling or sorting goes through listener and runnable classes that call back
 * into this activity. Two broadcast receivers clear unread counts, trigger reloads and open the
 * update dialog. Once per calendar day, a signed-in user also gets a delayed version check.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.update.UpdateChecker;
import com.lanravo.widget.BangListAdapter;
import com.lanravo.widget.BangSortListener;
import com.lanravo.widget.DragSortAndPullToRefreshListView;
import com.lanravo.widget.TextFormatter;

import java.io.File;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaMaBang_First_Page extends Activity implements
		View.OnClickListener, BangSortListener {
	private String logTag = "MaMaBang_First_Page";

	private SharedPreferences prefs;

	/**
	 * Each entry is a map with keys bid, title, subject, fromTab, bpic, unreadnum and top5, built
	 * in loadMyBangs; the field is only reassigned in PageDataHandler on the main thread.
	 */
	ArrayList<HashMap<String, Object>> bangList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Static, so it outlives this instance; holds the server's row_count from the latest
	 * successful load.
	 */
	static int totalBangCount = 0;
	Boolean loadingMore = false;

	
	/**
	 * Message "what" codes for PageDataHandler: replace the whole list, or keep the old rows and
	 * add the new page after them.
	 */
	private static final int RELOAD_BANG_DATA = 1;//刷新列表标志
	private static final int APPEND_BANG_DATA = 0;//增量刷新列表标志
	/**
	 * Static, so once set it stays true for later instances in the same process; ReloadMyBangsTask
	 * reads it.
	 */
	static Boolean firstLoadDone = false;//首次加载完成标志
	
	
	
	private Button recommendButton;

	DragSortAndPullToRefreshListView bangListView;
	RelativeLayout sortPanel;
	BangListAdapter adapter;
	private Button headerButton;
	private ImageView closePanelButton;

	private RelativeLayout contentRoot;
	View headerView;

	LinearLayout loadingLayout;
	
	boolean cancelled = false;

	/**
	 * Clears the unread badge of one bang when another screen reports that bang as read.
	 */
	public class updateMyBangNum extends BroadcastReceiver{
		final MaMaBang_First_Page owner;
		public updateMyBangNum(MaMaBang_First_Page UMaMaBang_First_Page) {
			
			owner = UMaMaBang_First_Page;
		}

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			if (arg1.getAction().equals("refresh_my_bang_num")) {
				String bid = arg1.getStringExtra("bid");
				if(bid!=null && owner.adapter!=null){
					for(int i=0; i<owner.adapter.getCount(); i++){
						HashMap tempMap = (HashMap)owner.adapter.getItem(i);
						String tempBid = (String)tempMap.get("bid");
						// This parse runs for every row scanned, before the bid comparison, so
						// each row up to the match needs a numeric unreadnum.
						int unreadnum = Integer.parseInt((String)tempMap.get("unreadnum")); 
						if(tempBid.equals(bid)){
							// The adapter is refreshed only when the count actually changes; the
							// loop stops at the first matching bid, so later duplicates are left
							// alone.
							if(unreadnum>0){
								tempMap.put("unreadnum", "0");
								owner.adapter.notifyDataSetChanged();
							}
							break;
						}
					}
				}
			}
		}
		
	}
	
	
	/**
	 * Handles two actions: a full list reload, and showing the upgrade prompt with data carried in
	 * the intent.
	 */
	public class updateMyBang extends BroadcastReceiver {

		final MaMaBang_First_Page owner;
		public updateMyBang(MaMaBang_First_Page UMaMaBang_First_Page) {
			owner = UMaMaBang_First_Page;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("Refresh_my_bang_action")) {
				owner.refreshMyBangs();
			}else if(intent.getAction().equals("show_update_dialog")){
				 String updateMsg = intent.getStringExtra("updateMsg");
				 // The path and URL are stored on the activity before the dialog opens, because
				 // installApk and the download code read them later.
				 owner.apkSavePath = intent.getStringExtra("saveFileName");
				 owner.apkUrl = intent.getStringExtra("apkUrl");
				 owner.showUpdateDialog(context, updateMsg);
			}
		}
	}

	private updateMyBangNum myBangNumReceiver;
	private updateMyBang myBangReceiver;
	/**
	 * Pull-to-refresh entry point: the loading overlay stays visible until RefreshMyBangsTask
	 * hides it after the load.
	 */
	protected final void refreshMyBangs() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new RefreshMyBangsTask(this)).start();
		// Runs right after the thread starts, so the pull animation stops without waiting for the
		// network.
		bangListView.onRefreshComplete();//停止掉更新时的缓冲动画
	}

	UpdateChecker updater;
	/**
	 * Does blocking network I/O on the calling thread, so callers run it on worker threads, as the
	 * tasks in this class do. Every UI effect goes through runOnUiThread or dataHandler.
	 */
	Boolean loadMyBangs(Boolean refreshAll) {
		try{
			// A SocketException from the check is only printed, and the request is still
			// attempted.
			if(!AppUtils.isNetworkAvailable(this)){
				runOnUiThread(new MaMaBangFirstPageNetworkUnavailableToastRunnable(this));
				return false;
			}
		}catch(SocketException se){
			se.printStackTrace();
		}
		int start = 0;
		if (bangList != null) {
			// Starting from the current list size makes the request target the page after the rows
			// already loaded.
			start = bangList.size();
		}
		if (refreshAll) {
			start = 0;
		}
		// Pages are 1-based with 25 rows: 0 rows gives p=1, 25 rows gives 25/25+1 = 2, 30 rows
		// also gives page 2.
		int maxSize = (start / 25) + 1;

		String url = "http://api.example/bang/joinlist?p=" + maxSize + "&ps=25";

		DefaultHttpClient client2 = HttpClientFactory.getHttpClient();
		HttpGet httpreq2 = new HttpGet(url);
		// Both socket and connect timeouts are 60000 ms.
		client2.getParams().setIntParameter("http.socket.timeout", 60000);
		client2.getParams().setIntParameter("http.connection.timeout", 60000);
		try {

			// Sends the login cookies so the server can tell whose bangs to list.
			client2.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client2.execute(httpreq2);
			HttpEntity entity = response.getEntity();
			String data2 = EntityUtils.toString(entity);
			JSONObject json = null;
			try {
				json = new JSONObject(data2);
			} catch (JSONException e) {
				// A body that is not JSON ends the load with a toast, and the list stays
				// unchanged.
				runOnUiThread(new RequestTooFrequentToastRunnable(this));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0")) {// ret=0表示成功
				
				totalBangCount = json.getJSONObject("data").getInt("row_count");
				try {
					ArrayList newBangList = new ArrayList();
					JSONArray bangInfoArray = json.getJSONObject("data")
							.getJSONArray("bang_list");
					for (int i = 0; i < bangInfoArray.length(); i++) {
						HashMap map = new HashMap();
						JSONObject tempObject = bangInfoArray.getJSONObject(i);
						String bid = tempObject.getString("bid");
						// The value is discarded, but getString still throws if "type" is absent,
						// which drops the whole page at the inner catch.
						tempObject.getString("type");
						String title = tempObject.getString("title");
						String bpic = tempObject.getString("bpic");
						String lastpost = tempObject.getString("lastpost");
						Spanned subject = null;
						if (lastpost != null && lastpost.length() > 0) {
							// lastpost is split on "&" and the fifth part must hold "topic=": if
							// that part is "topic=Hi", st becomes "Hi". With fewer than five
							// parts, the index error reaches the outer generic catch.
							String[] sub = lastpost.split("&");
							if (sub[4].indexOf("topic=") >= 0) {// sub[4]包含topic=
								String st = sub[4].substring(
										sub[4].indexOf("topic=") + 6,
										sub[4].length());
								st = TextFormatter
										.format(st);
								subject = Html.fromHtml(st, imageGetter, null);
							}
						}
						String unreadnum = tempObject.getString("unreadnum");

						JSONArray top5Array = null;
						// getString turns a JSON null into the text "null", so this guard leaves
						// top5 null for missing, empty or null values.
						if (tempObject.getString("top5") != null && tempObject.getString("top5").length() > 0 && !tempObject.getString("top5").equals("null")) {
							top5Array = tempObject.getJSONArray("top5");
						}
						
						map.put("bid", bid);
						map.put("title", title);
						map.put("subject", subject);
						map.put("fromTab", "我的帮");
						map.put("bpic", bpic);
						map.put("unreadnum", unreadnum);
						map.put("top5", top5Array);
						newBangList.add(map); 
					}
					// The page is handed to the main thread: a full refresh replaces bangList,
					// anything else adds to it.
					dataHandler.obtainMessage(refreshAll ? RELOAD_BANG_DATA
							: APPEND_BANG_DATA,newBangList).sendToTarget();
					
					notifyListChanged();
				} catch (JSONException e1) {
					e1.printStackTrace();
					
				}
			} else if (ret.equals("100001")) {
				// ret 100001 sends a non-tourist to the login screen and closes this page; a
				// tourist gets no message.
				if(!isTourist){
					runOnUiThread(new MaMaBangFirstPageNotLoggedInToastRunnable(this));
					finish();
					startActivity(new Intent(this, Login.class));
				}
				
			} else {
				runOnUiThread(new MaMaBangFirstPageMessageToastRunnable(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new MaMaBangFirstPageRequestTimeoutToastRunnable(this));

		} catch (UnknownHostException e) {
			runOnUiThread(new RequestTooFrequentToastRunnableB(this));
			return false;
		}catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new MaMaBangFirstPageExceptionToastRunnable(this, e));
		}

		return false;
	}

	/**
	 * onCreate compares this timestamp's calendar day with today's to decide whether to check for
	 * a new version again.
	 */
	static void saveCheckVersionTime(Context context) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putLong("checkVersionTime", System.currentTimeMillis());
		editor.commit();
	}

	void showDownloadDialog(Context context) {
		// The dialog is built on the parent activity, so this page is expected to run inside a
		// host activity such as a tab container.
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("软件版本更新");
		View view = LayoutInflater.from(context).inflate(R.layout.progress, null);
		// The progress bar is kept in a field so the download code can update it while
		// downloadThread runs.
		downloadProgress = (ProgressBar) view.findViewById(R.id.progress);
		builder.setView(view);
		builder.setNegativeButton("取消", new FirstPageDialogActionListener(this));
		builder.create().show();
		downloadThread = new Thread(downloadRunnable);
		downloadThread.start();
	}

	void showUpdateDialog(Context context, String updateMsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("发现新版本，是否要升级？");
		builder.setMessage(updateMsg);
		builder.setPositiveButton("升级", new FirstPageDialogConfirmListener(this, context));
		builder.setNegativeButton("以后再说", new FirstPageDialogListener(this, context));
		builder.create().show();
	}

	void installApk() {
		// Nothing happens if the downloaded file is missing at apkSavePath.
		File apkFile = new File(apkSavePath);
		if (apkFile.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
					"application/vnd.android.package-archive");
			startActivity(intent);
		}
	}

	void showLoadingAndReload() {
		loadingLayout.setVisibility(View.VISIBLE);
		// Shows the overlay first, then the work runs on a new thread.
		new Thread(new SetLoadingTrueRunnable(this)).start();
	}

	void markCancelled() {
		cancelled = true;
	}

	/**
	 * 获取推荐信息，成功时记录获取时间
	 */
	void loadRecommend() {
		// With no network it returns quietly: unlike the list load, no toast is shown.
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				return;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		HttpGet request = new HttpGet("http://api.example/user/member/recommend");
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			String data2 = EntityUtils.toString(entity);
			JSONObject json = null;
			try {
				json = new JSONObject(data2);
			} catch (JSONException e) {
				return;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0")) {// ret=0表示成功
				JSONObject data = json.getJSONObject("data");
				int type = data.getInt("type");
				SharedPreferences.Editor editor = PreferenceManager
						.getDefaultSharedPreferences(this).edit();
				// loadTip is written only on ret 0, so it records the time of the last successful
				// fetch.
				editor.putLong("loadTip", System.currentTimeMillis());
				editor.commit();
				runOnUiThread(new BannerRenderTask(this, type, data));
			} else if (!ret.equals("100001")) {
				runOnUiThread(new ToastThenResetRunnable(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used by pull-to-refresh: it always hides the loading overlay once the load returns.
	 */
	public class RefreshMyBangsTask implements Runnable{
		final MaMaBang_First_Page owner;
		public RefreshMyBangsTask(MaMaBang_First_Page uMaMaBang_First_Page) {
			owner = uMaMaBang_First_Page;
		}

		@Override
		public void run() {
			owner.loadMyBangs(true);
			owner.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					owner.loadingLayout.setVisibility(View.GONE);
				}
				
			});
		}
		
	}
	
	/**
	 * Used on every resume: it reloads page 1, but hides the overlay only if a previous load in
	 * this process has finished.
	 */
	public class ReloadMyBangsTask implements Runnable{
		final MaMaBang_First_Page owner;
		public ReloadMyBangsTask(MaMaBang_First_Page uMaMaBang_First_Page) {
			owner = uMaMaBang_First_Page;
		}

		@Override
		public void run() {
			owner.loadMyBangs(true);
			if(firstLoadDone){
				owner.runOnUiThread(new Runnable(){

					@Override
					public void run() {
						owner.loadingLayout.setVisibility(View.GONE);
					}
					
				});
				
			}
			firstLoadDone = true;
		}
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this page's name so CrashHandler can report which screen was active.
		CrashHandler.className = logTag;
		setContentView(R.layout.maternitybang_first_page);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Tourist mode decides whether a "not logged in" reply (ret 100001) redirects to Login.
		isTourist = prefs.getBoolean("tourist_binding", false);
		
		// Converts 16 dip to pixels for the current screen density.
		padding = AppUtils.dip2px(this, 16F);
		dataHandler = new PageDataHandler(this);
		profileButton = (Button) findViewById(R.id.topic_left_btn);
		profileButton.setOnClickListener(this);
		avatarView = (ImageView) findViewById(R.id.abroad_bang_object_avatar);
		titleView = (TextView) findViewById(R.id.top_title);
		WindowManager wm = getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		// Every width falls into one branch: 480 px gives 4 columns, 768 gives 5, 1080 gives 6.
		if (width < 720) {
			columnCount = 4;
		}else if(width >= 720 && width < 800){
			columnCount = 5;
		} else if (width >= 800) {
			columnCount = 6;
		}
		sortPanel = (RelativeLayout) findViewById(R.id.sort_first);
		recommendButton = (Button) findViewById(R.id.top_recommend_btn);
		contentRoot = (RelativeLayout) findViewById(R.id.maternitybang_main_content);
		bangListView = (DragSortAndPullToRefreshListView) findViewById(R.id.maternitybang_list);
		bangListView.setOnItemLongClickListener(new ItemLongClickListener(this));

		// Registers this activity as the list's static sort callback, so a finished drag calls
		// sortBang here.
		DragSortAndPullToRefreshListView.setcurrentSortBangInterface(this);
		
		bangListView.setOnItemClickListener(new MaMaBangFirstPageItemClickListener(this));

		closePanelButton = (ImageView) findViewById(R.id.close_panel_button);
		closePanelButton.setOnClickListener(this);
		recommendButton.setOnClickListener(this);

		bangListView.setonRefreshListener(new PullRefreshListener(this));

		bangListView.setOnScrollListener(new BangScrollListener(this));

		loadingLayout = (LinearLayout) findViewById(R.id.loadLayout);
		loadingLayout
				.setOnTouchListener(new MaMaBangFirstPageTouchBlockListener(this));
		
		// The daily version check and DailyTipCheckTask run only when login cookies exist.
		if(Login.getCookieStore(getApplicationContext())!=null){
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
		
			Handler handler = new Handler();
			updater = new UpdateChecker(MaMaBang_First_Page.this, MaMaBang_First_Page.this
					.getParent());

			long checkVersionTime = prefs.getLong("checkVersionTime", 0);
			Calendar checkVersionDate = Calendar.getInstance();
			checkVersionDate.setTimeInMillis(checkVersionTime);
			Calendar toDate = Calendar.getInstance();
			toDate.setTimeInMillis(System.currentTimeMillis());
			// The check runs when the stored day differs from today, including the first run, when
			// the stored default 0 falls in 1970. It is posted with a 1000 ms delay.
			if (!(checkVersionDate.get(Calendar.YEAR) == toDate.get(Calendar.YEAR)
					&& checkVersionDate.get(Calendar.MONTH) == toDate
							.get(Calendar.MONTH) && checkVersionDate
					.get(Calendar.DAY_OF_MONTH) == toDate
					.get(Calendar.DAY_OF_MONTH))) {

				handler.postDelayed(new ThreadStarterRunnable(MaMaBang_First_Page.this), 1000);
			}
			new Thread(new DailyTipCheckTask(this)).start();
		}

		headerView = LayoutInflater.from(this).inflate(
				R.layout.three_bang_headerview, null);

		headerButton = (Button) headerView
				.findViewById(R.id.threebangheader_btn);
		headerButton.setOnClickListener(new FirstPageClickListener(this));

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("Refresh_my_bang_action");
		intentFilter.addAction("show_update_dialog");
		myBangReceiver = new updateMyBang(this);
		// From API 33 the receiver is registered as not exported; below that, only senders holding
		// the app's internal permission can reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(myBangReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(myBangReceiver, intentFilter, getPackageName() + ".permission.INTERNAL_BROADCAST", null);
		}

		IntentFilter intentFilter2 = new IntentFilter("refresh_my_bang_num");
		myBangNumReceiver = new updateMyBangNum(this);
		// This receiver is registered without a permission or export flag.
		registerReceiver(myBangNumReceiver, intentFilter2);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both receivers are unregistered here to match their registration in onCreate.
		unregisterReceiver(this.myBangReceiver);
		unregisterReceiver(this.myBangNumReceiver);
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.dismiss();
		}
		View view = findViewById(R.id.maternitybang_main_content);
		// Walks the content tree to detach background callbacks and remove child views before the
		// activity goes away.
		recycleViews(view);
		System.gc();
	}
	
	private void recycleViews(View view){
		if(view.getBackground()!=null){
			view.getBackground().setCallback(null);
		}
		try{
			if(view instanceof ViewGroup){
				// Children are visited before removeAllViews; in the other order the loop would
				// find no children.
				for(int i=0;i<((ViewGroup)view).getChildCount();i++){
					recycleViews(((ViewGroup)view).getChildAt(i));
				}
				((ViewGroup)view).removeAllViews();
			}
		}catch(Exception e){
			
		}
	}

	/**
	 * Created in onCreate on the main thread, so its messages run there and every reassignment of
	 * bangList happens on that thread.
	 */
	final class PageDataHandler extends Handler {
		final MaMaBang_First_Page owner;

		public PageDataHandler(MaMaBang_First_Page UMaMaBang_First_Page) {
			owner = UMaMaBang_First_Page;
		}

		@Override
		public void handleMessage(Message msg) {
			ArrayList data = (ArrayList) msg.obj;

			switch (msg.what) {
			case RELOAD_BANG_DATA:// 刷新列表
				bangList = data;
				notifyListChanged();
				break;
			case APPEND_BANG_DATA:// 增量刷新
				// The old rows go in front of the new page: 25 old rows plus 10 fetched gives 35,
				// with the fetched rows at positions 25 to 34.
				data.addAll(0,bangList);
				bangList = data;
				notifyListChanged();
				break;
			}


		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int,
	 * android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is reported as unhandled and never reaches Activity's default handling, so this
		// page does not close itself on back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	final void notifyListChanged() {
		// The UI refresh is always posted to the main thread, so this can be called from worker
		// threads.
		runOnUiThread(new HideHeaderDelayedRunnable(this));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the analytics session begun in onResume and closes the shared popup widget if it
		// is showing.
		MobclickAgent.onPause(MaMaBang_First_Page.this);
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.dismiss();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(MaMaBang_First_Page.this);
		CrashHandler.className = logTag;
		// Each return to the page refetches page 1 on a new thread.
		new Thread(new ReloadMyBangsTask(this)).start();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * The default 5 is always overwritten in onCreate, depending on screen width.
	 */
	int columnCount = 5;
	ImageView avatarView;
	TextView titleView;

	private PageDataHandler dataHandler;

	// Getting HTML image.
	private Html.ImageGetter imageGetter = new MaMaBangFirstPageDrawableImageGetter(
			this);

	Handler uiHandler = new MaMaBangApkDownloadHandler(this);

	int progressValue;
	Thread downloadThread;
	/**
	 * Started on downloadThread by showDownloadDialog.
	 */
	Runnable downloadRunnable = new DownloadFileRunnable(this);
	ProgressBar downloadProgress;
	int padding;
	
	Boolean isTourist; 
	private Button profileButton;
	
	/**
	 * 向服务器发送当前排序，参数： 帮id：bid
	 * 起始位置：pstart 结束位置：pend
	 * 
	 * @param fromPosition
	 * @param toPosition
	 * @param srcBid
	 * @return
	 */
	final Boolean updateSort(int fromPosition, int toPosition, String srcBid) {

		// Same network check, 60000 ms timeouts and ret handling as loadMyBangs; the difference is
		// that this posts a form instead of a GET.
		try {
			if (!AppUtils.isNetworkAvailable(MaMaBang_First_Page.this)) {
				runOnUiThread(new NetworkUnavailableToastRunnableB(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		HttpPost request = new HttpPost("http://api.example/bang/update/sort");

		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);

		try {
			List param = new ArrayList();
			// Positions are sent as decimal strings; the server gets both ends of the drag plus
			// the moved bang's id.
			param.add(new BasicNameValuePair("pstart", (fromPosition + "")));
			param.add(new BasicNameValuePair("pend", (toPosition + "")));
			param.add(new BasicNameValuePair("bid", srcBid));
			param.add(new BasicNameValuePair("os", "android"));
			param.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			param.add(new BasicNameValuePair("client_flag", "appclient"));
			String version = AppUtils
					.getVersionName(MaMaBang_First_Page.this);
			// client_ver is left out of the form when the version name can't be read.
			if (version != null) {
				param.add(new BasicNameValuePair("client_ver", version));
			}
			// The form body is URL-encoded as UTF-8.
			request.setEntity(new UrlEncodedFormEntity(param, HTTP.UTF_8));

			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(request);

			HttpEntity entity = response.getEntity();
			String data2 = EntityUtils.toString(entity);
			JSONObject json = null;
			try {
				json = new JSONObject(data2);
			} catch (JSONException e) {
				runOnUiThread(new RequestTooFrequentToastRunnableC(this));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0")) {// ret=0表示成功
				// On success only a toast is shown; the local list isn't reloaded here.
				runOnUiThread(new SortSuccessToastRunnable(this));
			} else if (ret.equals("100001")) {
				if(!isTourist){
					runOnUiThread(new NotLoggedInToastRunnableB(this));
					finish();
					startActivity(new Intent(this, Login.class));
				}
				
			} else {
				runOnUiThread(new MessageToastRunnableB(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastRunnableB(this));

		} catch (UnknownHostException e) {
			runOnUiThread(new RequestTooFrequentToastRunnableD(this));
			return false;
		}catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ExceptionToastRunnableB(this, e));
		}

		return false;
	}

	/**
	 * 排序接口实现
	 */
	@Override
	public final void sortBang(int fromPosition, int toPosition, String srcBid) {
		// A drop at the same position sends nothing and leaves the overlay hidden.
		if (fromPosition != toPosition) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new ShowResultRunnable(this, fromPosition, toPosition, srcBid)).start();
		}
	}

	/**
	 * 处理侧拉框关闭按钮、推荐按钮和个人资料按钮的点击
	 */
	@Override
	public void onClick(View v) {

		if (v == closePanelButton) {
			AnimationSet animation = new AnimationSet(true);
			// Slides the panel down by its own height (Y from 0 to 1 relative to itself) over 1000
			// ms.
			TranslateAnimation tran = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1);
			tran.setDuration(1000);
			animation.addAnimation(tran);
			sortPanel.startAnimation(animation);
			sortPanel.setVisibility(View.GONE);
		} else if (v == recommendButton) {
			Intent i = new Intent(MaMaBang_First_Page.this,
					GuangChang_hot_bang_list.class);
			// These extras configure the hot-bang list screen that is opened.
			i.putExtra("title", "推荐辣妈帮");
			i.putExtra("t", "3");
			i.putExtra("btype", "0");
			startActivity(i);
		} else if (v == profileButton){
			Intent iIntent = new Intent(MaMaBang_First_Page.this, GeRenZiLiao.class);
			// The profile screen gets the logged-in user's uid from Login.
			iIntent.putExtra("uid", Login.getUid(getApplicationContext()));
			startActivity(iIntent);
		}

	}

    /**
     * Both start empty and are filled from the show_update_dialog broadcast before installApk or
     * the download reads them.
     */
    String apkSavePath = "";
	String apkUrl = "";

}
