/*
 * Lets the user forward a chat message, a PhotoRecord passed in the launching intent, to another
 * of their groups or to a contact. onCreate wires two pull-to-refresh lists behind two tabs and
 * starts a background thread; the loaders loadGroups and loadContacts then make blocking HTTP
 * calls with the login cookie store, parse the JSON reply and post list updates, toasts and the
 * hiding of loadingLayout back through runOnUiThread. shareMessage builds a JSON message body that
 * depends on the message type and posts it to the share endpoint. The state these methods share is
 * the page counter, the contacts list, myGid and the loading overlay, and onCreate must read myGid
 * from the intent before loadGroups runs because loadGroups filters on it.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.ForwardAdapter;
import com.lanravo.adapter.GroupChatAdapter;
import com.lanravo.model.GroupItem;
import com.lanravo.model.PhotoRecord;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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

/**
 * Implements OnClickListener so that onClick can handle the two tabs and the back button, all
 * registered in onCreate.
 */
public class GroupChatForwardActivity extends BaseActivity implements View.OnClickListener {
	PullToRefreshListView followListView;
	PullToRefreshListView linkListView;
	PhotoRecord forwardMsg;
	private LinearLayout linkTab;
	private LinearLayout followTab;
	LinearLayout loadingLayout;
	ForwardAdapter forwardAdapter;
	GroupChatAdapter contactAdapter;

	private Button inviteButton;
	private Button backButton;
	View footerView;

	/**
	 * Filled in onCreate from Login.getUid before the first loader thread starts.
	 */
	String uid = "";
	/**
	 * Holds "link" or "guanzhu"; onClick sets it to match the tab that was tapped.
	 */
	String listType = "link";

	ArrayList groupItems = new ArrayList();
	ArrayList linkItems = new ArrayList();
	/**
	 * Filled by loadContacts, with one map per contact holding the keys uid, nickname and face.
	 */
	ArrayList contacts = new ArrayList();

	private String cachedUid = "";
	private String cachedNickname = "";
	private HashMap extras = new HashMap();
	/**
	 * One-based page number that loadGroups sends as p; a refresh resets it to 1 and any other
	 * call increases it by one.
	 */
	private int page = 1;
	private static int sequence = 0;
	int paddingPx;
	boolean loading = false;
	String searchText = "";
	
	private String myType = "";
	private String myGid = "";
	/**
	 * Bound to this activity when the activity is constructed.
	 */
	Handler handler = new ForwardResultHandler(this);

	private String tag = "GroupChatForwardActivity";

	/**
	 * 获得用户的群列表
	 */
	final Boolean loadGroups(String uid, Boolean isRefresh) {
		// A SocketException thrown by the network check is only printed, and the request still
		// goes ahead.
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ForwardNetworkErrorToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		
		// Example: a refresh requests p=1, and the next two non-refresh calls request p=2 and then
		// p=3.
		if(isRefresh){
			page=1;
		}else {
			page++;
		}
		// Asks for 20 groups per page; the timestamp makes every URL unique.
		String strUrl = "http://api.group.example/user/groups?uid="
				+ uid
				+ "&p="
				+ page
				+ "&ps=20&os=android"
				+ "&client_flag=sampleapp"
				+ "&timestamp="
				+ System.currentTimeMillis()
				+ "&client_ver='"
				+ AppUtils.getClientVersion(this) + "'";
		DefaultHttpClient localClient = HttpClientFactory.createClient();
		HttpGet localHttpPost = new HttpGet(strUrl);
		// Both timeouts are 60000 ms; a connect timeout is handled by the ConnectTimeoutException
		// branch below.
		localClient.getParams().setIntParameter("http.socket.timeout", 60000);
		localClient.getParams().setIntParameter("http.connection.timeout",
				60000);
		try {
			// The cookie store from Login carries the session, so the server can tell which user
			// is asking.
			localClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse localHttpResponse = localClient.execute(localHttpPost);
			HttpEntity localHttpEntity = localHttpResponse.getEntity();
			String result = EntityUtils.toString(localHttpEntity);
			String debug = "getGroups+" + result;

			JSONObject jsonObj = null;
			// A body that is not JSON shows the busy notice and ends the call without touching the
			// lists.
			try {
				jsonObj = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new ForwardBusyNoticeToast(this));
				return false;
			}
			String ret = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");

			// A ret of "0" means success; any other value is handled in the else branch.
			if (ret.equalsIgnoreCase("0")) {
				try {
					JSONArray personArray = jsonObj.getJSONObject("data")
							.getJSONArray("groups");
					ArrayList groups = new ArrayList();
					// Example: if the server returns gids A, B and C and myGid is B, the list
					// posted to the UI holds A and C, in that order.
					for (int i = 0; i < personArray.length(); i++) {
						JSONObject jsonArrayChild = personArray.getJSONObject(i);
						String group_id = jsonArrayChild.getString("gid");
						
						if(myGid.equals(group_id)){// 跳过当前所在的群
							continue;
						}
						
						String title = jsonArrayChild.getString("title");
						String member_num = jsonArrayChild.getString("members");
						
						String icon = jsonArrayChild.getString("icon");
						String introduction = jsonArrayChild.getString("introduction");
						String category = jsonArrayChild.getString("level");
						String postable = jsonArrayChild.getString("visible");
						// Every listed field is read with getString or getJSONObject, so a single
						// group missing a field throws a JSONException; that exception is caught
						// below, and nothing from the page is posted.
						JSONObject manager = jsonArrayChild.getJSONObject("moderator");
						
						HashMap extra = new HashMap();
						String moderator_uid = manager.getString("uid");
						extra.put("face", manager.getString("face"));
						extra.put("nickname", manager.getString("nickname"));
						// Several constructor slots are given empty strings, and the moderator uid
						// goes last.
						GroupItem obj = new GroupItem(group_id, title,
								member_num, icon, "", introduction,
								"",category, "", moderator_uid);
						obj.setVisible(postable);
						groups.add(obj);
						debug = "for" + groups.size();
					}

					// Hands isRefresh together with the parsed groups to the UI-thread updater.
					runOnUiThread(new ForwardListUpdater(this, isRefresh,
							groups));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// For ret "100001" the code shows a notice, closes this screen and opens Login.
				if (ret.equals("100001")) {
					runOnUiThread(new ForwardNotLoggedInToast(this));
					finish();
					startActivity(new Intent(this, Login.class));
				} else {
					runOnUiThread(new ForwardErrorToast(this, msg));
				}
			}
			// Runs after success and after every server error alike; the method returns false on
			// every path, so its Boolean result never reports success.
			runOnUiThread(new ForwardHideLoading(this));
			return false;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ForwardTimeoutHideToast(this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ForwardExceptionToast(this, e));
			return false;
		}
	}

	/**
	 * Walks the view tree depth-first, clearing background drawable callbacks and then removing
	 * the children of each group, so the drawables no longer hold on to the views; any exception
	 * is swallowed so that teardown can go on.
	 */
	private void recycleViews(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleViews(((ViewGroup) view).getChildAt(i));
				}

				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Touches a view, so it must run on the UI thread; the posted runnables call it.
	 */
	static void hideLoading(GroupChatForwardActivity activity) {
		activity.loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * Can be called from any thread, because it posts the hide step to the UI thread.
	 */
	static void postUiRefresh(GroupChatForwardActivity activity) {
		activity.runOnUiThread(new ForwardHideLoading(activity));
	}

	/**
	 * 获得和我有关的一度联系人
	 * */
	final Boolean loadContacts() {
		// Fetches the contact list with a form POST, using the same network check, timeouts and
		// cookie store as loadGroups.
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ForwardNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		String strUrl = "http://api.group.example/user/contact";
		DefaultHttpClient localClient = HttpClientFactory.createClient();
		HttpPost localHttpPost = new HttpPost(strUrl);
		localClient.getParams().setIntParameter("http.socket.timeout", 60000);
		localClient.getParams().setIntParameter("http.connection.timeout",
				60000);
		try {
			// client_ver is added only when a version string is available.
			List<NameValuePair> localArrayList = new ArrayList();
			localArrayList.add(new BasicNameValuePair("os", "android"));
			localArrayList.add(new BasicNameValuePair("timestamp", "" + System.currentTimeMillis()));
			localArrayList.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String clientVersion = AppUtils.getClientVersion(this);
			if (null != clientVersion) {
				localArrayList.add(new BasicNameValuePair("client_ver", clientVersion));
			}

			localHttpPost.setEntity(new UrlEncodedFormEntity(localArrayList,
					"UTF-8"));
			localClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse localHttpResponse = localClient.execute(localHttpPost);
			HttpEntity localHttpEntity = localHttpResponse.getEntity();
			String result = EntityUtils.toString(localHttpEntity);
			JSONObject jsonObj = null;

			try {
				jsonObj = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new ForwardBusyToast(this));
				return false;
			}
			String ret = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				JSONArray personArray = jsonObj.getJSONArray("data");
				// The list is cleared only after a reply with ret "0", so a failed request leaves
				// the earlier contacts in place. If an item in the middle fails to parse, the list
				// stays partly filled and the JSONException goes to the general Exception branch.
				contacts.clear();
				for (int i = 0; i < personArray.length(); i++) {
					HashMap item = new HashMap();
					JSONObject jsonArrayChild = personArray.getJSONObject(i);
					String uid = jsonArrayChild.getString("uid");
					String uname = jsonArrayChild.getString("nickname");
					String uimg = jsonArrayChild.getString("face");
					item.put("uid", uid);
					item.put("nickname", uname);
					item.put("face", uimg);
					contacts.add(item);
				}

				// Posted only after the loop has filled contacts, so the adapter is built from the
				// complete list.
				runOnUiThread(new ForwardAdapterSetupRunnable(this));
			} else {
				if (ret.equals("100001")) {
					runOnUiThread(new ForwardLoginTimeoutToast(this));
					finish();
					startActivity(new Intent(this, Login.class));
				} else {
					runOnUiThread(new ForwardMessageToast(this, msg));
				}

			}

			// Hides the loading state after both success and server errors; the method always
			// returns false.
			runOnUiThread(new ForwardDismissRunnable(this));
			return false;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ForwardRequestTimeoutToast(this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ForwardRequestErrorToast(this, e));
			return false;
		}
	}

	/**
	 * Must be called on the UI thread, since it shows the overlay before it starts the worker
	 * thread.
	 */
	static void showLoadingAndRefresh(GroupChatForwardActivity activity) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new ForwardStopLoadingRunnable(activity)).start();
	}

	/**
	 * 转发到群
	 */
	public final Boolean shareMessage(String mgetype, PhotoRecord obj,
			String gid, String text) {
		// Returns true only when the server answers ret "0"; every other outcome shows a toast and
		// returns false.
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new GroupChatForwardActivityNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e1) {

			e1.printStackTrace();
		}
		// The progress display is posted before the request is built, so it appears while the body
		// is being prepared.
		runOnUiThread(new ForwardShowProgress(this));
		String strUrl = "http://api.group.example/msg/share";
		DefaultHttpClient httpClient = HttpClientFactory.createClient();
		HttpPost httpPost = new HttpPost(strUrl);
		httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
		httpClient.getParams()
				.setIntParameter("http.socket.timeout", 60 * 1000);
		httpClient.getParams().setIntParameter("http.connection.timeout",
				60 * 1000);
		try {
			List localArrayList = new ArrayList();

			// The outer wrapper carries gid and data, and for types 101 and 102 also type; for any
			// other mgetype it stays empty and "{}" is sent as msg.
			JSONObject jSONObject = new JSONObject();
			if ("100".equals(mgetype)) {
				JSONObject datajSONObject = new JSONObject();
				try {
					// Type 100 sends the record's name as text and leaves ctt empty.
					datajSONObject.put("mtype", "100");
					datajSONObject.put("text", obj.getName());
					datajSONObject.put("ctt", "");
					datajSONObject.put("uid", Login.getUid(this));
					datajSONObject.put("face", Login.getFace(this));
					datajSONObject.put("uname", Login.getNickname(this));
					// cid is the current time in milliseconds, so each send gets a new value.
					datajSONObject.put("cid", System.currentTimeMillis());
					datajSONObject.put("gid", gid);
					jSONObject.put("gid", gid);
					Log.v("tag", "mjSONObject" + jSONObject.toString());
					jSONObject.put("data", datajSONObject);

					Log.v("tag", "str" + datajSONObject.toString());

				} catch (JSONException e) {

					e.printStackTrace();
					return false;
				}

			} else if ("101".equals(mgetype)) {
				JSONObject datajSONObject = new JSONObject();
				JSONObject cttData = new JSONObject();
				try {
					// For type 101, ctt is a JSON object serialized to a string: fname comes from
					// getRegion, w from getLatitude, h from getLongitude, and t is "qn".
					cttData.put("fname", obj.getRegion());
					cttData.put("w", obj.getLatitude());
					cttData.put("h", obj.getLongitude());
					cttData.put("t", "qn");
					datajSONObject.put("mtype", "101");
					datajSONObject.put("text", "");
					datajSONObject.put("ctt", cttData.toString());
					datajSONObject.put("uid", Login.getUid(this));
					datajSONObject.put("face", Login.getFace(this));
					datajSONObject.put("uname", Login.getNickname(this));
					datajSONObject.put("cid", System.currentTimeMillis());
					datajSONObject.put("gid", gid);
					Log.v("tag", "mjSONObject" + jSONObject.toString());
					jSONObject.put("gid", gid);
					jSONObject.put("type", text);
					jSONObject.put("data", datajSONObject);
					Log.v("tag", jSONObject + "jSONObject");
				} catch (JSONException e) {

					e.printStackTrace();
					return false;
				} catch (Exception e) {
					e.printStackTrace();

					return false;
				}

			} else if ("102".equals(mgetype)) {
				JSONObject datajSONObject = new JSONObject();
				JSONObject cttData = new JSONObject();
				try {
					// For type 102, ctt holds fname from getAddress, rt from getPhone and t "qn".
					cttData.put("fname", obj.getAddress());
					cttData.put("rt", obj.getPhone());
					cttData.put("t", "qn");
					datajSONObject.put("mtype", "102");
					datajSONObject.put("text", "");
					datajSONObject.put("ctt", cttData.toString());
					datajSONObject.put("uid", Login.getUid(this));
					datajSONObject.put("face", Login.getFace(this));
					datajSONObject.put("uname", Login.getNickname(this));
					datajSONObject.put("cid", System.currentTimeMillis());
					datajSONObject.put("gid", gid);
					Log.v("tag", "mjSONObject" + jSONObject.toString());
					jSONObject.put("gid", gid);
					jSONObject.put("data", datajSONObject);
					jSONObject.put("type", text);
					Log.v("tag", jSONObject + "jSONObject");
				} catch (JSONException e) {

					e.printStackTrace();
					return false;
				} catch (Exception e) {
					e.printStackTrace();

					return false;
				}

			}
			// The serialized wrapper goes in the msg form field, and text is sent again as the
			// separate type field.
			localArrayList.add(new BasicNameValuePair("msg", jSONObject
					.toString()));
			localArrayList.add(new BasicNameValuePair("type", text));
			localArrayList.add(new BasicNameValuePair("os", "android"));
			localArrayList.add(new BasicNameValuePair("timestamp",
					"" + System.currentTimeMillis()));
			localArrayList.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String clientVersion = AppUtils.getClientVersion(this);
			if (null != clientVersion) {
				localArrayList
						.add(new BasicNameValuePair("client_ver", clientVersion));
			}

			String paramsr = "params" + localArrayList.toString();
			httpPost.setEntity(new UrlEncodedFormEntity(localArrayList, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			String result = EntityUtils.toString(httpEntity);
			String strResult = "strResultstrResult" + result;

			JSONObject json = null;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new GroupChatForwardActivityBusyToast(this));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			String timestamp = json.getString("timestamp");
			// Only ret "0" counts as success; any other ret shows the server's msg.
			if (ret.equalsIgnoreCase("0")) {
				return true;
			} else {
				runOnUiThread(new GroupChatForwardActivityMessageToast(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			// After a connect timeout or a general exception, control falls through to the final
			// return false; an unknown host returns false at once.
			e.printStackTrace();
			runOnUiThread(new ForwardTimeoutToast(this));
		} catch (UnknownHostException e) {
			runOnUiThread(new ForwardBusyExclamationToast(this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ForwardFailureToast(this, e));
		}

		return false;
	}

	/**
	 * Built once and bound to this activity, for rendering Html content with images.
	 */
	private Html.ImageGetter imageGetter = new ForwardImageGetter(this);

	/**
	 * Shows the overlay, starts the loader thread, and then marks the pull-to-refresh as complete
	 * at once, without waiting for that thread.
	 */
	protected final void loadFollowList() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new ForwardStartLoadingTask(this)).start();
		followListView.onRefreshComplete();
	}

	/**
	 * The link list counterpart of loadFollowList, with the same order: overlay, thread, then
	 * onRefreshComplete.
	 */
	protected final void loadLinkList() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new ForwardReloadTask(this)).start();
		linkListView.onRefreshComplete();
	}

	/**
	 * BaseActivity's onClick runs first. Each tab shows its own list, hides the other one, swaps
	 * both tab backgrounds, records listType and reloads on a new thread; any other view that is
	 * not the back button does nothing here.
	 */
	public void onClick(View paramView) {
		super.onClick(paramView);
		if (paramView == this.linkTab) {
			this.loadingLayout.setVisibility(View.VISIBLE);
			this.followListView.setVisibility(View.GONE);
			this.linkListView.setVisibility(View.VISIBLE);
			this.linkTab
					.setBackgroundResource(R.drawable.story_list_left_tapped);
			this.followTab
					.setBackgroundResource(R.drawable.story_list_rightdefault);
			this.listType = "link";
			new Thread(new ForwardReloadRunnable(this)).start();

			return;
		}
		if (paramView == this.followTab) {
			this.followListView.setVisibility(View.VISIBLE);
			this.linkListView.setVisibility(View.GONE);

			this.loadingLayout.setVisibility(View.VISIBLE);
			this.linkTab.setBackgroundResource(R.drawable.story_list_lefttapped);
			this.followTab
					.setBackgroundResource(R.drawable.story_list_right_tapped);
			this.listType = "guanzhu";
			new Thread(new ForwardStartLoadingRunnable(this)).start();

			return;
		}
		if (paramView == this.backButton) {
			finish();
		}
	}

	/**
	 * Views are looked up before any listener is attached, and the loader thread is started last,
	 * so uid, myGid and forwardMsg are already set when it runs.
	 */
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		AppConfig.className = this.tag;
		setContentView(R.layout.group_forward);
		this.followListView = ((PullToRefreshListView) findViewById(R.id.followListView));
		this.linkListView = ((PullToRefreshListView) findViewById(R.id.linkListView));
		this.linkTab = ((LinearLayout) findViewById(R.id.linkTab));
		this.followTab = ((LinearLayout) findViewById(R.id.followTab));
		this.backButton = ((Button) findViewById(R.id.backButton));

		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingLayout.setVisibility(View.VISIBLE);
		// The overlay gets a touch listener, so it can handle touches while loading is under way.
		loadingLayout.setOnTouchListener(new ForwardTouchBlocker(this));
		this.followListView
				.setonRefreshListener(new ForwardFirstCallback(this));
		this.followListView.setOnScrollListener(new ForwardScrollListener(this));
		this.linkListView.setonRefreshListener(new ForwardSecondCallback(this));
		// The footer and its invite button are inflated and wired here, but this method never adds
		// them to a list.
		this.footerView = LayoutInflater.from(this).inflate(R.layout.group_projection_list_item, null);
		this.inviteButton = ((Button) this.footerView
				.findViewById(R.id.inviteButton));
		this.inviteButton
				.setOnClickListener(new ForwardFollowClickListener(this));

		this.backButton.setOnClickListener(this);
		this.linkTab.setOnClickListener(this);
		this.followTab.setOnClickListener(this);
		followListView.setOnItemClickListener(new ForwardItemClickListener(this));
		linkListView.setOnItemClickListener(new ForwardContactItemClickListener(this));
		// 20 dp converted to pixels for the current screen density.
		this.paddingPx = AppUtils.dipToPx(this, 20.0F);
		Intent localIntent = getIntent();
		// forwardMsg is set only when the intent carries the "bundle" extra; otherwise it stays
		// null.
		if (localIntent.hasExtra("bundle")) {
			Bundle deleteBundle = localIntent.getBundleExtra("bundle");
			this.forwardMsg = ((PhotoRecord) deleteBundle
					.getSerializable("groupChatMsg"));
		}
		this.myType = localIntent.getStringExtra("myType");
		this.myGid = localIntent.getStringExtra("myGid");
		this.uid = Login.getUid(this);
		new Thread(new ForwardLoadRunnable(this)).start();

	}

	/**
	 * Asks the shared widget in MainTab to refresh when one exists, then unlinks the view tree
	 * under R.id.root and requests a garbage collection.
	 */
	protected void onDestroy() {

		super.onDestroy();
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.refresh();
		}
		recycleViews(findViewById(R.id.root));
		System.gc();

	}

	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {

		// Key code 4 is the Android back key; dialog 359 is removed before the default handling,
		// which then runs for every key.
		if (paramInt == 4) {
			removeDialog(359);
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	/**
	 * Records this screen in AppConfig and starts the analytics sessions; onStop ends the
	 * SessionTracker session, so the two calls come in pairs.
	 */
	protected void onResume() {
		super.onResume();
		AppConfig.className = this.tag;
		MobclickAgent.onResume(this);
		SessionTracker.startSession(this);
	}

	protected void onStop() {
		super.onStop();

		SessionTracker.endSession(this);
	}

}
