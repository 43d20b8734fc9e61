/*
 * Searches users by the text in the "search_content" extra and shows them 25 per page. LoadData
 * runs off the UI thread and posts a form to the find endpoint. It adds the parsed users straight
 * into the users field, clearing it first on a refresh, then posts the adapter and footer updates
 * to the UI thread. The "fromTab" extra tells whether the screen is embedded in a tab container.
 * When it is set, the header back button asks that container to go back, the hardware back key is
 * left unhandled here, and session tracking is skipped.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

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

public class SearchUser extends Activity implements View.OnClickListener
{
	private String pageName = "SearchUser";
	PullToRefreshListView listView;
	NearbyUserRowAdapter listAdapter;
	int padding;
	LinearLayout loadingLayout;
	private Button headerButton;
	ArrayList users = new ArrayList();
	Boolean isLoading = Boolean.valueOf(false);
	private String searchContent;
	View footerView;
	private ProgressBar footerProgress;
	private Button footerButton;
	private String sourceTab;
	private Html.ImageGetter imageGetter = new SearchUserImageGetter(this);

	static int totalCount = 0;

	/**
	 * Blocks on network I/O and always returns false. Unlike the topic loader, it changes users on
	 * the calling thread before the UI tasks that display it run.
	 */
	Boolean LoadData(Boolean refresh)
	{
		try {
			// A SocketException here is only logged, and the request still proceeds.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new SearchUserNetworkToast(this));

				return Boolean.valueOf(false);
			}
		} catch (java.net.SocketException e) {
			e.printStackTrace();
		}
		int count = 0;
		if (this.users != null)
			count = this.users.size();
		// A refresh resets the count, so it always fetches page 1. Otherwise 40 users give p = 1 +
		// 40/25 = 2.
		if (refresh.booleanValue())
			count = 0;
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost server = new HttpPost("http://api.forum.example/find/");
		client.getParams().setIntParameter("http.socket.timeout", 
				60000);
		client.getParams().setIntParameter("http.connection.timeout", 
				60000);
		try
		{
			List nameValuePairs = new ArrayList();
			// The form carries the query s, a fixed t of "3", the page p and a page size of 25,
			// encoded as UTF-8.
			nameValuePairs.add(new BasicNameValuePair("s", this.searchContent));
			nameValuePairs.add(new BasicNameValuePair("t", "3"));
			nameValuePairs.add(new BasicNameValuePair("p", String.valueOf(1 + count / 25)));
			nameValuePairs.add(new BasicNameValuePair("ps", "25"));
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
			server.setEntity(entity);
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(server);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject json;
			try
			{
				json = new JSONObject(result);
			}
			catch (JSONException e1)
			{
				runOnUiThread(new SearchUserBusyToast(this));

				return Boolean.valueOf(false);
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0"))
			{
				// Static and read from "data_count", so every instance shares the last value.
				totalCount = json.getJSONObject("data").getInt(
						"data_count");
				try
				{
					// Clearing happens only after ret is "0" and data_count has parsed, so a
					// failed refresh keeps the old list.
					if (refresh.booleanValue())
						this.users.clear();
					JSONArray jar = json.getJSONObject("data").getJSONArray(
							"data_list");
					for (int i = 0; i < jar.length(); i++)
					{
						JSONObject obj = jar.getJSONObject(i);
						String nickname = obj.getString("nickname");

						String uid = obj.getString("uid");

						String bangs = obj.getString("bangs");

						String favorites = obj.getString("favorites");

						String idolnum = obj.getString("idolnum");

						String fansnum = obj.getString("fansnum");

						// The signature is formatted, then rendered as HTML with imageGetter for
						// inline images.
						Spanned signature = Html.fromHtml(
								com.lanravo.widget.TextFormatter.format(obj.getString("signature")), this.imageGetter, null);

						String face = obj.getString("face");

						String bbtype = obj.getString("bbtype");
						String bbbirthday = obj.getString("bbbirthday");
						HashMap localHashMap = new HashMap();
						localHashMap.put("nickname", nickname);
						localHashMap.put("uid", uid);
						localHashMap.put("bangs", bangs);
						localHashMap.put("favorites", favorites);
						localHashMap.put("idolnum", idolnum);
						localHashMap.put("fansnum", fansnum);
						localHashMap.put("face", face);
						localHashMap.put("bbtype", bbtype);
						localHashMap.put("bbbirthday", bbbirthday);
						localHashMap.put("signature", signature);
						// Each row records the source tab, so row handlers can tell which
						// container the screen is in.
						localHashMap.put("fromTab", this.sourceTab);
						this.users.add(localHashMap);
					}
					// Posted in order, so the adapter update runs before the footer update; both
					// receive the refresh flag.
					runOnUiThread(new SearchUserUpdateAdapterTask(this, refresh.booleanValue()));
					runOnUiThread(new SearchUserFooterTask(this, refresh.booleanValue()));
				}
				catch (JSONException e)
				{
					// Users added before the bad entry stay in the list, because each one is
					// appended as it is parsed.
					runOnUiThread(new SearchUserMessageTask(this, msg));
				}
			}
			else
			{
				if (ret.equals("100001"))
				{
					// Code 100001 means not logged in: the user gets a toast, this screen closes
					// and Login opens.
					runOnUiThread(new SearchUserNotLoginToast(this));
					finish();
					startActivity(new Intent(this, Login.class));
				}
				else {
					// Any other code shows the server's msg through a task that also receives the
					// activity.
					runOnUiThread(new SearchUserMessageRefreshTask(this, msg));
				}
			}
		}
		catch (ConnectTimeoutException e2)
		{
			e2.printStackTrace();
			runOnUiThread(new SearchUserTimeoutToast(this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			runOnUiThread(new SearchUserErrorToast(this, e));
		}

		return Boolean.valueOf(false);
	}

	private void releaseView(View v)
	{
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try
		{
			if ((v instanceof ViewGroup)) {
				int i = 0;
				while (i < ((ViewGroup)v).getChildCount()) {
					releaseView(((ViewGroup)v).getChildAt(i));
					i++;
				}
				((ViewGroup)v).removeAllViews();
			}
		}
		catch (Exception e) {
		}
	}

	void SetNoDataPage()
	{
		// Posts the footer-hiding work to the UI thread, so any thread may call it.
		runOnUiThread(new SearchUserHideFooterDelay(this));
	}

	// Starts the next background load.
	void StartLoading()
	{
		new Thread(new SearchUserRefreshTask(this)).start();
	}

	protected final void reload()
	{
		// 0 is View.VISIBLE. onRefreshComplete runs right after the thread starts, before the data
		// has loaded.
		this.loadingLayout.setVisibility(0);
		new Thread(new SearchUserInitTask(this)).start();
		this.listView.onRefreshComplete();
	}

	public void onClick(View v)
	{
		if (v == this.headerButton) {
			// A null sourceTab means the screen runs standalone and simply finishes. Otherwise the
			// exact tab label picks the container to step back in, and an unknown label does
			// nothing.
			if (this.sourceTab != null)
			{
				if (this.sourceTab.equals("关注"))
					GuanZhu.instance.popView();
				else if (this.sourceTab.equals("我的帮"))
					MaMaBang.instance.goBack();
				else if (this.sourceTab.equals("我的"))
					WoDe.instance.goBack();
				else if (this.sourceTab.equals("广场"))
					GuangChang.instance.popView();
			}
			else
				finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppConfig.className = this.pageName;
		// 1 is Window.FEATURE_NO_TITLE, which must come before setContentView.
		requestWindowFeature(1);
		this.padding = AppUtils.dpToPx(this, 18.0F);
		setContentView(R.layout.search_user_layout);
		this.headerButton = 
			((Button)findViewById(R.id.button_back));
		this.headerButton.setOnClickListener(this);
		Intent data = getIntent();
		// The extras are read before the load thread starts because LoadData uses searchContent
		// and sourceTab.
		this.searchContent = data.getStringExtra("search_content");

		this.sourceTab = data.getStringExtra("fromTab");
		this.listView = 
			((PullToRefreshListView)findViewById(R.id.pulllistview));
		this.listView.setonRefreshListener(
				new SearchUserRefreshCallback(this));
		this.listView.setOnScrollListener(
				new SearchUserScrollListener(this));
		this.loadingLayout = 
			((LinearLayout)findViewById(R.id.loadinglayout));
		this.loadingLayout.setVisibility(0);
		this.loadingLayout.setOnTouchListener(
				new SearchUserTouchBlocker(this));

		this.footerView = LayoutInflater.from(this).inflate(R.layout.result_list_footer, null);
		this.footerButton = (Button)this.footerView.findViewById(R.id.footerbutton);
		this.footerProgress = (ProgressBar)this.footerView.findViewById(R.id.footerprogress);
		this.footerButton.setOnClickListener(
				new SearchUserRetryClickListener(this));
		// Starts the first load; loadingLayout was already made visible and touch-blocked above.
		new Thread(new SearchUserReloadTask(this)).start();

		Login.setTiledBackground(this, this.listView);
	}

	protected void onDestroy()
	{
		super.onDestroy();
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.refreshTabBadges();
		releaseView(findViewById(R.id.root_layout));
		System.gc();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// When embedded, the back key (keyCode 4) skips Activity's own handling and is reported as
		// unhandled. Other keys, and every key in standalone mode, get the default behaviour.
		if (this.sourceTab != null)
		{
			if (!(keyCode == 4))
				return super.onKeyDown(keyCode, event);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		// Unlike the topic screen, tab badges are refreshed on every pause as well as on destroy.
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.refreshTabBadges();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		AppConfig.className = this.pageName;
		// Session tracking runs only in standalone mode, matching the same check in onStop.
		if (this.sourceTab == null)
			SessionTracker.onResume(this);
	}

	protected void onStop()
	{
		super.onStop();
		if (this.sourceTab == null)
			SessionTracker.onStop(this);
	}
}
