/*
 * Shows recommended users grouped under titles in an expandable list, loaded from the recommend
 * endpoint on a worker thread. onCreate shows the loading overlay and starts a ReloadListAndHide
 * task. Helper task classes reach the network work through the static entry points loadDarenList,
 * followUser, unfollowUser and reloadWithLoading, and every UI change is posted back with
 * runOnUiThread. fetchDarenList builds fresh title and group collections off the UI thread and
 * merges them into the screen's own fields only on the UI thread, so the adapter never sees a
 * half-built list.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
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

public class Da_ren_tui_jian extends Activity implements View.OnClickListener {

	private static int requestCount = 0;
	private RelativeLayout rootLayout;
	private TextView titleView;
	private Button closeButton;
	private View headerView;
	private Button moreButton;
	ExpandableListView listView;
	FollowListAdapter adapter;
	LinearLayout loadingLayout;
	private String tag = "Da_ren_tui_jian";

	ArrayList cachedList = new ArrayList();

	private Boolean isLoading = false;
	/**
	 * Group titles in first-seen order. Each key of groupMap is one of these titles and maps to an
	 * ArrayList of per-user HashMaps. Both are changed only by the task that fetchDarenList posts
	 * to the UI thread.
	 */
	public ArrayList groupTitles = new ArrayList();
	HashMap groupMap = new HashMap();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// AppConfig.className records this screen's tag, and onResume sets it again so it stays
		// current after the user returns from another screen.
		AppConfig.className = tag;
		// Android requires window features to be requested before setContentView adds content, so
		// this call has to come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.da_ren_tui_jian);
		titleView = (TextView) findViewById(R.id.titleactivity_title);
		closeButton = (Button) findViewById(R.id.titleactivity_leftbutton);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);

		closeButton.setOnClickListener(this);

		loadingLayout = (LinearLayout) findViewById(R.id.getmore_loading);
		// The overlay is visible from the start and stays up until a posted task changes it. It
		// gets a DaRenTuiJianTouchConsumer as its touch listener.
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new DaRenTuiJianTouchConsumer(this));

		headerView = LayoutInflater.from(Da_ren_tui_jian.this).inflate(R.layout.expandable_list_group_item_head, null);
		moreButton = (Button) headerView.findViewById(R.id.label1);
		// The button in the inflated header starts a refresh through
		// DaRenTuiJianRefreshClickListener.
		moreButton.setOnClickListener(new DaRenTuiJianRefreshClickListener(this));
		listView = (ExpandableListView) findViewById(R.id.daren);
		// The first load runs on its own thread because fetchDarenList makes a blocking HTTP call,
		// and Android refuses network calls on the main thread.
		new Thread(new ReloadListAndHide(this)).start();

		Login.setTiledBackground(Da_ren_tui_jian.this, rootLayout);
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			finish();
		}
	}

	/**
	 * Posts a form to the recommend endpoint and, when ret is "0" and reload is true, parses
	 * "data" into groups. Users with the same daren_title in different elements end up in one
	 * group: data [{A,[u1]},{B,[u2]},{A,[u3]}] gives titles [A,B] with A→[u1,u3] and B→[u2]. ret
	 * "100001" posts NotLoggedInRedirect, and any other code toasts msg. Every path returns false,
	 * so callers learn the outcome only from the posted UI tasks.
	 */
	private Boolean fetchDarenList(Boolean reload) {
		try {
			// If the availability check throws SocketException, only the stack trace is printed
			// and the request still goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new DaRenNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost("http://open.app.example/haoyou/recommend/bdaren");
		// The socket read timeout and the connect timeout are both 60000 ms. A connect timeout
		// surfaces as ConnectTimeoutException and gets its own toast below.
		httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", "" + System.currentTimeMillis()));
			params.add(new BasicNameValuePair("client_flag", "clientapp"));
			String client_ver = AppUtils.getClientVersion(this);
			if (client_ver != null) {
				params.add(new BasicNameValuePair("client_ver", client_ver));
			}

			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// The login cookie store is attached so the request carries the user's session.
			CookieStore cs = Login.getCookieStore(getApplicationContext());
			httpClient.setCookieStore(cs);
			HttpResponse response = httpClient.execute(httpPost);

			HttpEntity entity = response.getEntity();

			String result = EntityUtils.toString(entity);
			JSONObject jsonObject = null;
			try {
				// A body that is not JSON is reported with NetBusyToast and ends the call.
				jsonObject = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new NetBusyToast(this));
				return false;
			}
			// A missing "ret" or "msg" key throws JSONException here, outside the inner try. The
			// generic handler below catches it and shows it as a request error.
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			// 解析返回json
			if (ret.equalsIgnoreCase("0")) {
				try {
					// the groups are gathered here, then join the screen's own on the UI thread, its adapter told
					final ArrayList groupTitles = new ArrayList();
					final HashMap groupMap = new HashMap();

					// With reload false nothing is parsed, so the posted task adds two empty
					// collections and the shown groups stay as they are.
					if (reload) {
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject object = jsonArray.getJSONObject(i);
							String daren_title = object.getString("daren_title");
							JSONArray daren_jsonArray = object.getJSONArray("daren_list");
							for (int j = 0; j < daren_jsonArray.length(); j++) {
								JSONObject sub_object = daren_jsonArray.getJSONObject(j);
								String uid = sub_object.getString("uid");
								String nickname = sub_object.getString("nickname");
								String face = sub_object.getString("face");
								int bbtype = sub_object.getInt("bbtype");
								long bbbirthday = sub_object.getLong("bbbirthday");
								int topics = sub_object.getInt("topics");
								int posts = sub_object.getInt("posts");
								int fansnum = sub_object.getInt("fansnum");
								int isfollow = sub_object.getInt("isfollow");
								int bbgender = sub_object.getInt("bbgender");
								// A title already seen just gains one more user. A new title is
								// appended in order and gets a fresh list first. Both branches
								// store the same eleven keys per user.
								if (groupTitles.contains(daren_title)) {
									Map map = new HashMap();
									map.put("uid", uid);
									map.put("group_name", daren_title);
									map.put("nickname", nickname);
									map.put("face", face);
									map.put("bbtype", bbtype);
									map.put("bbbirthday", bbbirthday);
									map.put("topics", topics);
									map.put("posts", posts);
									map.put("fansnum", fansnum);
									map.put("isfollow", isfollow);
									map.put("bbgender", bbgender);
									((ArrayList) groupMap.get(daren_title)).add(map);
								} else {
									groupTitles.add(daren_title);
									Map map = new HashMap();
									map.put("uid", uid);
									map.put("group_name", daren_title);
									map.put("nickname", nickname);
									map.put("face", face);
									map.put("bbtype", bbtype);
									map.put("topics", topics);
									map.put("bbbirthday", bbbirthday);
									map.put("posts", posts);
									map.put("fansnum", fansnum);
									map.put("isfollow", isfollow);
									map.put("bbgender", bbgender);
									groupMap.put(daren_title, new ArrayList());
									((ArrayList) groupMap.get(daren_title)).add(map);
								}
							}
						}
					}

					// The merge runs on the UI thread. On reload the old groups are cleared first,
					// so repeated loads don't duplicate titles, and putAll replaces the list under
					// each title. The adapter is notified only if one exists.
					runOnUiThread(new Runnable() {
						public void run() {
							if (reload) {
								Da_ren_tui_jian.this.groupTitles.clear();
								Da_ren_tui_jian.this.groupMap.clear();
							}
							Da_ren_tui_jian.this.groupTitles.addAll(groupTitles);
							Da_ren_tui_jian.this.groupMap.putAll(groupMap);
							if (adapter != null)
								adapter.notifyDataSetChanged();
						}
					});
					// Runnables posted from a worker thread run in the order they were posted, so
					// ListRefreshTask runs after the merge above and sees the merged data.
					runOnUiThread(new ListRefreshTask(this, reload));

				} catch (JSONException e) {
					// A parse error inside the group loop is only printed. Neither the merge task
					// nor the ListRefreshTask is posted.
					e.printStackTrace();
				}
			} else if (ret.equals("100001")) {
				// 用户未登录
				runOnUiThread(new NotLoggedInRedirect(this));
			} else {
				runOnUiThread(new DaRenTuiJianToastMessage(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new DaRenTuiJianRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new DaRenTuiJianRequestErrorToast(this, e));
		}

		return false;

	}

	// Entry points used by the helper tasks of this screen.
	static Boolean loadDarenList(Da_ren_tui_jian activity, Boolean reload) {
		return activity.fetchDarenList(reload);
	}

	/**
	 * Sends a GET to haoyou/new with the uid in the query string, using the same timeouts and
	 * login cookies as the list load. Success posts FollowSuccessUpdate with the group and child
	 * positions of the row. ret "100001" toasts, finishes this screen and opens Login. Every other
	 * outcome posts its own task, which carries the activity and, where there is one, the message
	 * or exception.
	 */
	static void followUser(Da_ren_tui_jian activity, String uid, int groupPosition, int childPosition) {
		try {
			if (!AppUtils.isNetworkAvailable(activity)) {
				activity.runOnUiThread(new NetworkUnavailableAndHide(activity));
				return;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}
		String url = "http://open.app.example/haoyou/new?uid=" + uid;
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpGet httpGet = new HttpGet(url);
		httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			httpClient.setCookieStore(Login.getCookieStore(activity.getApplicationContext()));
			String result = EntityUtils.toString(httpClient.execute(httpGet).getEntity());
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e) {
				activity.runOnUiThread(new NetworkBusyAndHide(activity));
				return;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				activity.runOnUiThread(new FollowSuccessUpdate(activity, groupPosition, childPosition));
			} else if (ret.equals("100001")) {
				activity.runOnUiThread(new DaRenTuiJianFollowNotLoggedInToast(activity));
				activity.finish();
				activity.startActivity(new Intent(activity, Login.class));
			} else {
				activity.runOnUiThread(new ToastMessageAndHide(activity, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new RequestTimeoutAndHide(activity));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new RequestErrorAndHide(activity, e));
		}
	}

	static void postUiTask(Da_ren_tui_jian activity) {
		// Lets a worker thread have DaRenTuiJianDelayedHideScheduler run on the UI thread.
		activity.runOnUiThread(new DaRenTuiJianDelayedHideScheduler(activity));
	}

	/**
	 * Works like followUser, but against haoyou/cancel with the uid sent as fuid. Each outcome has
	 * its own unfollow-specific task, so changing one flow's UI leaves the other untouched.
	 */
	static void unfollowUser(Da_ren_tui_jian activity, String uid, int groupPosition, int childPosition) {
		try {
			if (!AppUtils.isNetworkAvailable(activity)) {
				activity.runOnUiThread(new DaRenTuiJianNetworkUnavailableToast(activity));
				return;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}
		String url = "http://open.app.example/haoyou/cancel?fuid=" + uid;
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpGet httpGet = new HttpGet(url);
		httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			httpClient.setCookieStore(Login.getCookieStore(activity.getApplicationContext()));
			String result = EntityUtils.toString(httpClient.execute(httpGet).getEntity());
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e) {
				activity.runOnUiThread(new NetworkBusyToastAndHide(activity));
				return;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				activity.runOnUiThread(new UnfollowSuccessUpdate(activity, groupPosition, childPosition));
			} else if (ret.equals("100001")) {
				activity.runOnUiThread(new DaRenTuiJianUnfollowNotLoggedInToast(activity));
				activity.finish();
				activity.startActivity(new Intent(activity, Login.class));
			} else {
				activity.runOnUiThread(new ToastStringAndHide(activity, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new RequestTimeoutAndHideAlt(activity));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new RequestErrorAndHideAlt(activity, e));
		}
	}

	/**
	 * Must be called on the UI thread, because it changes the overlay's visibility directly. The
	 * reload itself runs in a ClearListAndHide task on a new thread.
	 */
	static void reloadWithLoading(Da_ren_tui_jian activity) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new ClearListAndHide(activity)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Views are detached before the collection hint so that their drawables can be released
		// along with the destroyed activity.
		recycleViews(findViewById(R.id.root_layout));
		System.gc();
	}

	/**
	 * Walks the tree depth-first. Children are visited before their parent's removeAllViews, so
	 * every descendant's background callback is cleared. Clearing the callback stops a drawable
	 * that is still referenced elsewhere from keeping the view reachable. Any exception during the
	 * walk is swallowed.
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

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng's onPause and onResume calls are made as a pair so that time spent on this screen
		// is counted.
		MobclickAgent.onPause(this);
		// The shared MainTab widget, when set, is refreshed as this screen is left.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.refresh();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppConfig.className = tag;
		// Paired with SessionTracker.onStop below.
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}
}
