/*
 * Lists the signed-in account's items on sale, 25 per page, with keyword search, pull-to-refresh
 * and load-more, using the access token, nick and user id from the TaoBaoInfo preference entry
 * whose uid matches Login.getUid. Loads start on threads created from onCreate, onClick,
 * refreshGoods, retryLoad and onActivityResult, each after showing loadingLayout where it is
 * shown. searchGoods fills the shared goodsItems list and posts list and footer updates back with
 * runOnUiThread. Router error codes 44 and 53 start Tao_Bao_Auth with request code 22372, and
 * onActivityResult checks the returned account before adopting its credentials and reloading.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Select_TaoBao_Goods extends Activity implements android.view.View.OnClickListener {

	/**
	 * Written into CrashHandler.className by onCreate and onResume.
	 */
	private String pageName = "Black_list";
	/**
	 * Shared between worker threads and the adapter: searchGoods appends to it or clears it, and
	 * its size decides the next page number.
	 */
	ArrayList goodsItems = new ArrayList();
	private Button backButton;
	private Button searchButton;
	private Button loadMoreButton;
	EditText searchInput;
	GoodsAdapter goodsAdapter;
	private RelativeLayout rootLayout;
	Boolean reachedEnd = Boolean.valueOf(false);
	LinearLayout loadingLayout;
	PullToRefreshListView goodsListView;
	View footerView;
	/**
	 * Static, so the last total_results value outlives this activity and is shared by every
	 * instance.
	 */
	static int totalResults = 0;
	private Boolean refreshing = Boolean.valueOf(false);
	private static com.taobao.top.android.c taobaoClient;
	private String accessToken;
	private String nick;
	private String userId;
	static Boolean loadingFlag;

	/**
	 * Runs once when the class loads, before any instance exists, so taobaoClient and loadingFlag
	 * are already set for every activity instance.
	 */
	static
	{
		taobaoClient = com.taobao.top.android.c.a("YOUR_TAOBAO_APP_KEY");
		loadingFlag = Boolean.valueOf(false);
	}

	/**
	 * Fetches one page of on-sale items that match keyword, and on success appends them to
	 * goodsItems, or replaces the list when refreshData is true. It then posts list and footer
	 * updates. It returns false on every path, so callers see results only through the posted
	 * runnables. Errors are only logged, and an error response whose code is neither 44 nor 53 is
	 * ignored.
	 */
	final Boolean searchGoods(Boolean refreshData, String keyword)
	{
		try
		{
			if(!AppUtils.isNetworkAvailable(this))
			{
				runOnUiThread(new NetworkErrorRunnable(this));
				return Boolean.valueOf(false);
			}
		}
		catch(SocketException e)
		{
			// A SocketException from the check is only logged, and the request still goes ahead.
			e.printStackTrace();
		}
		// page starts as the number of items already loaded and becomes a 1-based page_no at 25
		// per page. With 50 items loaded, page_no is 50/25+1 = 3; a refresh forces 0, which gives
		// page 1.
		int page = 0;
		if(goodsItems != null)
			page = goodsItems.size();
		if(refreshData.booleanValue())
			page = 0;
		Map homepageParams = new HashMap();
		homepageParams.put("method", "taobao.items.onsale.get");
		homepageParams.put("access_token", accessToken);
		homepageParams.put("format", "json");
		homepageParams.put("v", "2.0");
		homepageParams.put("nick", nick);
		homepageParams.put("q", keyword);
		homepageParams.put("fields", "num_iid,title,price,pic_url");
		homepageParams.put("page_no", (new StringBuilder()).append(page / 25 + 1).toString());
		homepageParams.put("page_size", "25");
		try
		{
			String result = com.taobao.top.android.a.e.a(this, "https://eco.taobao.com/router/rest", homepageParams, null, null, 3000, 3000);
			JSONObject jObject = new JSONObject(result);
			// An error_response leaves goodsItems untouched. Only codes 44 and 53 act: each
			// launches Tao_Bao_Auth with request code 22372 so that onActivityResult can pick up
			// new credentials.
			if(jObject.has("error_response"))
			{
				int errorCode = jObject.getJSONObject("error_response").getInt("code");
				switch(errorCode)
				{
					case 44:
						startActivityForResult(new Intent(this, Tao_Bao_Auth.class), 22372);
						return Boolean.valueOf(false);

					case 53:
						startActivityForResult(new Intent(this, Tao_Bao_Auth.class), 22372);
						return Boolean.valueOf(false);
				}
			} else
			{
				// total_results is read before the list is cleared, so a reply without
				// items_onsale_get_response throws here, and a refresh then leaves the previous
				// items in place.
				totalResults = jObject.getJSONObject("items_onsale_get_response").getInt("total_results");
				if(refreshData.booleanValue())
					goodsItems.clear();
				JSONArray data = jObject.getJSONObject("items_onsale_get_response").getJSONObject("items").getJSONArray("item");
				for(int i = 0; i < data.length(); i++)
				{
					JSONObject object = data.getJSONObject(i);
					String picUrl = object.getString("pic_url");
					String price = object.getString("price");
					String title = object.getString("title");
					String numIid = object.getString("num_iid");
					HashMap itemMap = new HashMap();
					itemMap.put("pic_url", picUrl);
					itemMap.put("price", price);
					itemMap.put("title", title);
					itemMap.put("num_iid", numIid);
					goodsItems.add(itemMap);
				}

				// Posted in this order, list first and footer second, and both receive the refresh
				// flag.
				runOnUiThread(new GoodsListUpdateRunnable(this, refreshData.booleanValue()));
				runOnUiThread(new GoodsFooterUpdateRunnable(this, refreshData.booleanValue()));
			}
		}
		catch(Exception exception)
		{
			// Any parse or request failure, including a missing field, is only logged, and the UI
			// gets no update from this method.
			Log.d("\u6DD8\u5B9D\u8BA4\u8BC1", (new StringBuilder()).append("ERROR:").append(exception.getMessage()).toString());
		}
		return Boolean.valueOf(false);
	}

	/**
	 * Tears the tree down depth-first: drops every background drawable callback, empties each
	 * group, and ignores groups that refuse removeAllViews.
	 */
	private void recycleViews(View view)
	{
		if(view.getBackground() != null)
			view.getBackground().setCallback(null);
		try
		{
			if(view instanceof ViewGroup)
			{
				for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
					recycleViews(((ViewGroup)view).getChildAt(i));

				((ViewGroup)view).removeAllViews();
			}
		}
		catch(Exception e) { }
	}

	// Shows the loading overlay and starts a background load
	static void retryLoad(Select_TaoBao_Goods goods)
	{
		// 0 is View.VISIBLE. The overlay is changed on the calling thread before the worker
		// starts, so this must be called on the UI thread.
		goods.loadingLayout.setVisibility(0);
		(new Thread(new LoadMoreGoodsRunnable(goods))).start();
	}

	/**
	 * Posts through runOnUiThread so worker threads can call it; the runnable runs at once when
	 * the caller is already on the UI thread.
	 */
	static void finishLoading(Select_TaoBao_Goods goods)
	{
		goods.runOnUiThread(new HideGoodsProgressRunnable(goods));
	}

	protected final void refreshGoods()
	{
		loadingLayout.setVisibility(0);
		(new Thread(new SearchGoodsRunnable(this))).start();
		// onRefreshComplete is called right after the thread starts, not when data arrives, so the
		// pull-to-refresh state ends while loadingLayout still covers the list.
		goodsListView.onRefreshComplete();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// 22372 is the request code searchGoods uses to start Tao_Bao_Auth, and -1 is RESULT_OK.
		// The new account is accepted only when the seller lookup reports both has_shop and
		// consumer_protection as true; it is then saved, copied into the fields, and a reload
		// starts. Otherwise a separate toast is shown for the failing check (has_shop is tested
		// first), and the old credentials stay.
		switch(requestCode)
		{
		case 22372: 
			if(resultCode == -1)
			{
				String newNick = intent.getStringExtra("nick");
				String newUserId = intent.getStringExtra("userId");
				String newAccessToken = intent.getStringExtra("accessToken");
				Map homepageParams = new HashMap();
				homepageParams.put("method", "taobao.user.seller.get");
				homepageParams.put("access_token", newAccessToken);
				homepageParams.put("format", "json");
				homepageParams.put("v", "2.0");
				homepageParams.put("fields", "consumer_protection,has_shop");
				try
				{
					String result = com.taobao.top.android.a.e.a(this, "https://eco.taobao.com/router/rest", homepageParams, null, null, 3000, 3000);
					JSONObject jobject = new JSONObject(result);
					Boolean hasShop = Boolean.valueOf(jobject.getJSONObject("user_seller_get_response").getJSONObject("user").getBoolean("has_shop"));
					Boolean protection = Boolean.valueOf(jobject.getJSONObject("user_seller_get_response").getJSONObject("user").getBoolean("consumer_protection"));
					if(hasShop.booleanValue() && protection.booleanValue())
					{
						Toast.makeText(this, "\u8BA4\u8BC1\u6210\u529F", 1).show();
						Publish_TaoBao_Goods_Page.saveTaoBaoInfo(this, newNick, newAccessToken, newUserId);
						nick = newNick;
						accessToken = newAccessToken;
						userId = newUserId;
						loadingLayout.setVisibility(0);
						(new Thread(new ReloadGoodsRunnable(this))).start();
					} else
					if(!hasShop.booleanValue())
						Toast.makeText(this, "\u8BA4\u8BC1\u5931\u8D25\uFF0C\u8BE5\u7528\u6237\u6CA1\u6709\u5E97\u94FA", 1).show();
					else
					if(!protection.booleanValue())
						Toast.makeText(this, "\u8BA4\u8BC1\u5931\u8D25\uFF0C\u8BE5\u7528\u6237\u6CA1\u6709\u53C2\u52A0\u6D88\u4FDD", 1).show();
					System.out.println(result);
				}
				catch(Exception exception)
				{
					Log.d("\u6DD8\u5B9D\u8BA4\u8BC1", (new StringBuilder()).append("ERROR:").append(exception.getMessage()).toString());
				}
			}
			break;
		}
	}

	public void onClick(View view)
	{
		if(view == backButton)
		{
			finish();
		} else
		if(view == searchButton)
		{
			String keyword = searchInput.getText().toString();
			// The keyword is read here on the UI thread and handed to the worker, so later edits
			// to the box do not change this search.
			loadingLayout.setVisibility(0);
			(new Thread(new KeywordReloadRunnable(this, keyword))).start();
		}
	}

	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		CrashHandler.className = pageName;
		// 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
		requestWindowFeature(1);
		setContentView(R.layout.select_goods);
		searchButton = (Button)findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		backButton = (Button)findViewById(R.id.back_button);
		searchInput = (EditText)findViewById(R.id.search_box);
		rootLayout = (RelativeLayout)findViewById(R.id.page_layout);
		goodsListView = (PullToRefreshListView)findViewById(R.id.select_goods_list);
		backButton.setOnClickListener(this);
		goodsListView.setonRefreshListener(new SelectGoodsCallback(this));
		goodsListView.setOnScrollListener(new GoodsScrollListener(this));
		loadingLayout = (LinearLayout)findViewById(R.id.select_goods_loading);
		// The overlay starts visible because a refresh thread is started at the end of onCreate.
		loadingLayout.setVisibility(0);
		loadingLayout.setOnTouchListener(new GoodsConsumeTouchListener(this));
		// The footer and its load-more button are inflated and wired here, but this method does
		// not attach the footer to the list.
		footerView = LayoutInflater.from(this).inflate(R.layout.query_more_footview, null);
		loadMoreButton = (Button)footerView.findViewById(R.id.btn_query_more);
		loadMoreButton.setOnClickListener(new GoodsRetryClickListener(this));
		SharedPreferences shareReferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The default is an empty TaoBaoInfo array, so when nothing is saved the loop does not run
		// and nick, accessToken and userId stay null.
		String taobaoInfo = shareReferences.getString("TaoBaoInfo", "{\"TaoBaoInfo\":[]}");
		try
		{
			JSONArray jArray = new JSONObject(taobaoInfo).getJSONArray("TaoBaoInfo");
			for(int i = 0; i < jArray.length(); i++)
			{
				String nick = ((JSONObject)jArray.get(i)).getString("taobao_nickname");
				String access_token = ((JSONObject)jArray.get(i)).getString("taobao_token");
				String uid = ((JSONObject)jArray.get(i)).getString("taobao_uid");
				String weibo_uid = ((JSONObject)jArray.get(i)).getString("uid");
				// The first entry bound to the current Login uid wins; the local nick shadows the
				// field, hence this.nick.
				if(weibo_uid.equals(Login.getUid(this)))
				{
					this.nick = nick;
					accessToken = access_token;
					userId = uid;
					break;
				}
			}

		}
		catch(JSONException je)
		{
			je.printStackTrace();
		}
		(new Thread(new RefreshGoodsRunnable(this))).start();
		Login.setTiledBackground(this, rootLayout);
	}

	protected void onDestroy()
	{
		super.onDestroy();
		// Only tears down the view tree under page_layout and requests a GC; MainTab.sharedWidgetB
		// has already been dismissed in onPause.
		recycleViews(findViewById(R.id.page_layout));
		System.gc();
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		if(MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.dismiss();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		// Set again on each resume so that CrashHandler.className names this page after returning
		// from Tao_Bao_Auth or another activity.
		CrashHandler.className = pageName;
		SessionTracker.resume(this);
	}

	protected void onStop()
	{
		super.onStop();
		SessionTracker.stop(this);
	}

}
