/*
 * Shows one user's saved entries in a pull-to-refresh list fetched from a remote service, and can
 * remove a single entry. All network work runs on plain background threads. loadFavorites posts
 * uid, a 1-based page number and a page size of 25, and builds one HashMap row per returned item.
 * It then hands the rows to the UI thread, which clears the shared favorites list on a refresh or
 * appends to it otherwise, and notifies the adapter. A reply ret of 100001 closes this screen and
 * opens Login, and any other nonzero ret shows the server's msg.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShouCang extends Activity implements View.OnClickListener {
	
	/**
	 * Written to AppConfig.className in both onCreate and onResume.
	 */
	private String tag = "ShouCang";
	/**
	 * Taken from the launching intent. Null means the screen runs standalone. Otherwise it picks
	 * the host's back action, makes the back key unhandled, and is copied into every row.
	 */
	private String fromTab;
	PullToRefreshListView listView;
	private RelativeLayout titleBar;
	private Button backButton;
	View headerView;
	private Button retryButton;
	private ProgressBar footerProgress;
	String uid;
	FavoriteAdapter adapter;
	/**
	 * Raw list of HashMap rows shared by worker and UI threads. The shown code mutates it only
	 * inside runnables posted to the UI thread, but its size is read on the worker to choose the
	 * next page.
	 */
	ArrayList favorites = new ArrayList();
	Boolean isLoading = false;
	private Html.ImageGetter imageGetter = new ShouCangDrawableImageGetter(this);
	LinearLayout loadingLayout;
	/**
	 * Static, so it is shared by every instance and holds the total from the most recent
	 * successful list reply.
	 */
	static int favoriteCount = 0;
	
	
	
	/**
	 * 后台线程，删除收藏
	 * @param favourid 待删除的收藏的ID
	 * @param position  当前选中的条目的位置
	 * @return
	 */
	Boolean removeFavorite(String favourid, int position){
		
		//如果没有有效的网络连接，则弹出对话框并返回
		try
		{
			// Runs the removal on the calling thread, so callers must be off the UI thread. It
			// always returns false, and the outcome is reported only through toasts or the
			// ShouCangRemoveFavorite runnable. A SocketException from the availability check is
			// only logged, so the request still goes ahead.
			if (!AppUtils.isNetworkAvailable(this))
			{
				runOnUiThread(new ShouCangNetUnavailableToast(this));
				return false;
			}
		}
		catch (java.net.SocketException e)
		{
			e.printStackTrace();
		}
		

    	DefaultHttpClient client = HttpClientFactory.createClient();
    	HttpPost post = new HttpPost("http://api.service.example/favorite/remove");
    	// Socket and connection timeouts are both 60 s (60*1000 ms).
    	client.getParams().setIntParameter("http.socket.timeout", 60*1000);
    	client.getParams().setIntParameter("http.connection.timeout", 60*1000);
    	try {
    		MultipartEntity param = new MultipartEntity();
    		param.addPart("favid", new StringBody(favourid));
    		post.setEntity(param);
    		// The cookie store from Login is reused so the request carries the logged-in session.
    		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
    		HttpResponse response = client.execute(post);
    		String responseString = EntityUtils.toString(response.getEntity());
    		JSONObject json;
			try
			{
				json = new JSONObject(responseString);
			}
			catch (JSONException e)
			{
				// 解析错误，显示错误提示并返回
				runOnUiThread(new ShouCangBusyToast(this));
				return false;
			}

    		// getString throws JSONException if ret or msg is missing. The generic catch below
    		// turns that into an error toast.
    		String ret = json.getString("ret");
    		String msg = json.getString("msg");
    		if (ret.equalsIgnoreCase("0")) {
    			// Passes the row position along so the removal of the row happens on the UI
    			// thread.
    			runOnUiThread(new ShouCangRemoveFavorite(this, position));
    		} else if (ret.equals("100001")) {
    			runOnUiThread(new ShouCangLoginExpiredToast(this));
    			// finish and startActivity are called directly from this worker thread.
    			finish();
    			startActivity(new Intent(this, Login.class));
    		} else {
    			runOnUiThread(new ShouCangMessageToast(this, msg));
    		}
    	} catch (ConnectTimeoutException e) {
    		e.printStackTrace();
			// 显示连接超时提示并返回
    		runOnUiThread(new ShouCangTimeoutToast(this));
        } catch (Exception e) {
			e.printStackTrace();
			// 显示异常信息并返回
			runOnUiThread(new ShouCangErrorToast(this, e));
		}
		return false;
		
	}
	
	/**
	 * 加载收藏列表
	 * @param uid 用户的ID
	 * @param refresh 是否是刷新列表，true为刷新列表，false为追加列表
	 * @return
	 */
	Boolean loadFavorites(String uid, Boolean refresh){
		//如果没有有效的网络连接，则弹出对话框并返回
		try
		{
			// Same blocking pattern as removeFavorite, and it also always returns false.
			// refresh=true asks for page 1 and replaces the list; false asks for the page after
			// the rows already held.
			if (!AppUtils.isNetworkAvailable(this))
			{
				runOnUiThread(new ShouCangUnavailableToast(this));
				return false;
			}
		}
		catch (java.net.SocketException e)
		{
			e.printStackTrace();
		}
		
		// 创建HttpClient对象，请求并获取返回数据
		int page = 0;
		// page is the number of rows held. With 50 rows, p = 50/25+1 = 3. With 30 rows, p =
		// 30/25+1 = 2. A refresh forces 0, giving p = 1.
		if (favorites != null)
			page = favorites.size();
		if (refresh)
			page = 0;
		
    	DefaultHttpClient client = HttpClientFactory.createClient();
    	HttpPost post = new HttpPost("http://api.service.example/favorite/list");
    	client.getParams().setIntParameter("http.socket.timeout", 60*1000);
    	client.getParams().setIntParameter("http.connection.timeout", 60*1000);
    	try {
    		List<NameValuePair> param = new ArrayList<NameValuePair>();
    		param.add(new BasicNameValuePair("uid", uid));
    		param.add(new BasicNameValuePair("p", (page / 25 + 1) + ""));
    		param.add(new BasicNameValuePair("ps", 25 + ""));
    		post.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));
    		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
    		HttpResponse response = client.execute(post);
    		String responseString = EntityUtils.toString(response.getEntity());
    		JSONObject json;
			try
			{
				json = new JSONObject(responseString);
			}
			catch (JSONException e)
			{
				// 显示解析失败提示并返回
				runOnUiThread(new ShouCangRetryToast(this));
				return false;
			}

    		String ret = json.getString("ret");
    		String msg = json.getString("msg");
    		if (ret.equalsIgnoreCase("0")) {
    			// The total is stored before any row is parsed, so it updates even if the row loop
    			// fails afterwards.
    			favoriteCount = json.getJSONObject("data").getInt("favorite_count");
    			// A JSONException in any item drops the whole batch. It is only logged, with no
    			// toast, and the list stays as it was.
    			try {
					final ArrayList rows = new ArrayList();
					JSONArray jArray = json.getJSONObject("data").getJSONArray("favorite_list");
					int i=0;
					while(i<jArray.length()){
						JSONObject currentArray = jArray.getJSONObject(i);
						// Every item must have an extmsg object; if it is missing, the whole batch
						// is abandoned.
						JSONObject extmsgObject = jArray.getJSONObject(i).getJSONObject("extmsg");
						String foreignid = currentArray.getString("foreignid");
						String favid = currentArray.getString("favid");
						// dateline is parsed with Long.parseLong. A NumberFormatException is not a
						// JSONException, so it skips the inner catch and reaches the outer generic
						// one, which shows ShouCangFailureToast.
						String dateline = AppUtils.formatDate(Long.parseLong(currentArray.getString("dateline")));
						String name = extmsgObject.getString("nickname");
						Spanned title = Html.fromHtml(TextFormatter.formatHtml(currentArray.getString("title")), imageGetter, null);
						String avatar = extmsgObject.getString("face");
						String bpic = extmsgObject.getString("bpic");
						String bbtype = extmsgObject.getString("bbtype");
						String bbbirthday = extmsgObject.getString("bbbirthday");
						String bangName = extmsgObject.getString("bangname");
						String topicdateline = extmsgObject.getString("topicdateline");
						HashMap hashMap = new HashMap();
						hashMap.put("title", title);
						hashMap.put("foreignid", foreignid);
						hashMap.put("dateline", dateline);
						hashMap.put("nickname", name);
						hashMap.put("favid", favid);
						hashMap.put("bbbirthday", bbbirthday);
						hashMap.put("fromTab", fromTab);
						hashMap.put("face", avatar);
						hashMap.put("bbtype", bbtype);
						hashMap.put("bangname", bangName);
						// The flag is true only when product_id exists and its text is not "null".
						// getString on a JSON null yields that literal text.
						if(currentArray.has("product_id"))
						{
							String productid= currentArray.getString("product_id");
							if(productid != null && !productid.equalsIgnoreCase("null"))
								hashMap.put("is_tao_bao_product", true);
							else
								hashMap.put("is_tao_bao_product", false);
						}
						else
						{
							hashMap.put("is_tao_bao_product", false);
						}
						// A topicdateline of literal "null" becomes an empty string; any other
						// value is parsed and formatted as a date.
						if(topicdateline != null && !topicdateline.equalsIgnoreCase("null"))
							hashMap.put("topicdateline", AppUtils.formatDate(Long.parseLong(topicdateline)));
						else
							hashMap.put("topicdateline", "");
						hashMap.put("bpic", bpic);

						rows.add(hashMap);
						i++;
					}
					// the rows join the list on the UI thread, its adapter told, as the ListView needs
					runOnUiThread(new Runnable(){
						public void run(){
							if (refresh)
								favorites.clear();
							// The old rows are cleared only now, on the UI thread, so the list
							// keeps showing its previous content until the reply arrives.
							favorites.addAll(rows);
							if (adapter != null)
								adapter.notifyDataSetChanged();
						}
					});
					// These runnables are queued after the data runnable, and the UI thread runs
					// them in order, so they see the updated list.
					runOnUiThread(new ShouCangFooterToggle(this, refresh));
					runOnUiThread(new ShouCangAdapterUpdate(this, refresh));

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (ret.equals("100001")) {
				// 显示会话过期提示并跳转到登录
    			runOnUiThread(new ShouCangNotLoggedToast(this));
    			finish();
    			startActivity(new Intent(this, Login.class));
    		} else {
				// 显示错误信息并返回
    			runOnUiThread(new ShouCangResultToast(this, msg));
    		}
    	} catch (ConnectTimeoutException e) {
    		e.printStackTrace();
			// 显示连接超时提示并返回
    		runOnUiThread(new ShouCangRequestTimeoutToast(this));
        } catch (Exception e) {
			e.printStackTrace();
			// 显示异常信息并返回
			runOnUiThread(new ShouCangFailureToast(this, e));
		}
		return false;
	}
	
	/**
	 * Works depth-first: it detaches each background drawable's callback and recurses into
	 * children before removing them. Any exception during the walk is swallowed.
	 */
	private void recycleViews(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					recycleViews(((ViewGroup) v).getChildAt(i));
				}
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
		}
	}
	
	final void hideLoading() {
		runOnUiThread(new ShouCangDelayedHide(this));
	}
	
	/**
	 * Static, so the thread holds only the activity passed in, and hands it to ShouCangLoadReset.
	 */
	static void startBackgroundLoad(ShouCang activity) {
		new Thread(new ShouCangLoadReset(activity)).start();
	}

	final void reload() {
		// The overlay is shown before the thread starts, so it is visible while loading; hiding it
		// is left to the code the thread runs.
		loadingLayout.setVisibility(View.VISIBLE);
		startBackgroundLoad(this);
	}
	
	@Override
	public void onClick(View v) {
	    // Only the back button is handled. A non-null fromTab routes the action to the matching
	    // host through its static instance; an unmatched tab value does nothing. Null simply
	    // finishes.
	    if (v == backButton) {
    		if (fromTab != null) {
    			if (fromTab.equals("关注")) {
    				GuanZhu.instance.popView();
    			} else if (fromTab.equals("我的帮")) {
					MaMaBang.instance.goBack();
				} else if (fromTab.equals("我的")) {
					WoDe.instance.goBack();
				} else if (fromTab.equals("广场")) {
					GuangChang.instance.popView();
				}
    		} else {
    			finish();
    		}
        } 
    }
	
	protected final void refresh(){
		loadingLayout.setVisibility(View.VISIBLE);
		Thread t = new Thread(new Runnable(){
			public void run(){
				loadFavorites(uid, true);
			}
		});
		t.start();
		// Called right after the thread starts, so the pull header resets before the reload
		// finishes.
		listView.onRefreshComplete();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = tag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 20 dp converted to pixels for this screen's density.
		paddingPx = AppUtils.dip2px(this, 20.0F);
		setContentView(R.layout.main2);
		titleBar = (RelativeLayout) this.findViewById(R.id.title);
		backButton = (Button) this.findViewById(R.id.back);
		backButton.setOnClickListener(this);
		fromTab = this.getIntent().getStringExtra("fromTab");
		listView = (PullToRefreshListView) this.findViewById(R.id.favoriteslist);
		listView.setonRefreshListener(new ShouCangCallback(this));
		listView.setOnScrollListener(new ShouCangScrollListener(this));
		uid = this.getIntent().getStringExtra("uid");
		loadingLayout = (LinearLayout) findViewById(R.id.loadinglayout);
		loadingLayout.setVisibility(View.VISIBLE);
		// Touches on the overlay go to ShouCangTouchBlocker while a load is running.
		loadingLayout.setOnTouchListener(new ShouCangTouchBlocker(this));
		headerView = LayoutInflater.from(this).inflate(R.layout.buttoncell, null);
		retryButton = (Button) headerView.findViewById(R.id.retry);
		footerProgress = (ProgressBar) headerView.findViewById(R.id.listprogress);
		retryButton.setOnClickListener(new ShouCangRefreshClick(this));
		// The first load is a refresh, so it always requests page 1.
		Thread t = new Thread(new Runnable(){
			public void run(){
				loadFavorites(uid, true);
			}
		});
		t.start();
		Login.setTiledBackground(this, titleBar);
	}
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.update();
		}
		// Only a standalone instance walks the title bar's views to drop drawable callbacks and
		// children, then requests a garbage collection.
		if (fromTab == null) {
			View v = this.findViewById(R.id.title);
			recycleViews(v);
			System.gc();
		}
	}
	
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (fromTab != null) {
    		// When hosted, back returns false without calling super, so the key does not finish
    		// this activity.
    		if (keyCode == KeyEvent.KEYCODE_BACK) {
    			return false;
    		}
    		return super.onKeyDown(keyCode, event);
    	} else {
    		return super.onKeyDown(keyCode, event);
    	}
    }

	@Override
    protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent replaces uid and reloads from page 1 into the same list.
		uid = intent.getStringExtra("uid");
		loadingLayout.setVisibility(View.VISIBLE);
		Thread t = new Thread(new Runnable(){
			public void run(){
				loadFavorites(uid, true);
			}
		});
		t.start();
    }
	
    @Override
    protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppConfig.className = tag;
		// Session tracking runs only when standalone; hosted instances skip it here and in onStop.
		if (fromTab == null) {
			com.elrora.statistics.SessionTracker.onResume(this);
		}
    }

    @Override
	protected void onStop() {
		super.onStop();
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.update();
		}
		if (fromTab == null) {
			com.elrora.statistics.SessionTracker.onStop(this);
		}
	}

	int paddingPx;
}
