/*
 * Shows a group's members in a pull-to-refresh list and lets the user make one of them a group
 * administrator through a confirmation dialog. onCreate reads the group id from the "gid" extra,
 * shows the progress overlay and starts a worker thread. loadMembers runs off the UI thread: it
 * fetches the member list over HTTP with the login cookies, rebuilds members as one map per
 * member, and posts every UI change back with runOnUiThread. setAdminRole posts the role change
 * for one uid. selectedMember carries the chosen row into onCreateDialog, and the dialog is
 * removed on Back so it is rebuilt for the next selection.
 */
package com.lanravo.microlife;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravo.adapter.GroupAdminListAdapter;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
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

public class GroupChatSettingAdmin extends BaseActivity implements View.OnClickListener {

	/**
	 * Rows of the member list, one HashMap per member with String values under uid, nickname,
	 * headicon and role. It is cleared and refilled by each successful loadMembers call.
	 */
	ArrayList members = new ArrayList();
	GroupAdminListAdapter adapter;
	/**
	 * Replaced in onCreate by the "gid" intent extra, which is null if that extra is absent.
	 */
	String groupId ="";
	PullToRefreshListView listView;
	/**
	 * Must hold nickname and headicon before dialog 358 is created, because onCreateDialog calls
	 * toString on both values.
	 */
	HashMap selectedMember = new HashMap();
	LinearLayout progressLayout;
	private  Button backButton;
	private String pageName = "GroupChatSetttingAdmin";
	
	/**
	 * A blocking network call, so it must run on a worker thread. It returns false on every path,
	 * so callers learn the outcome only from the UI tasks it posts.
	 */
	final Boolean loadMembers(String gid) {
		try {
			// A SocketException from the connectivity check is only logged, and the request is
			// still attempted.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new AdminNetworkUnavailableReloadToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		String url = "http://api.group.service.example/group/members?gid=" + gid
				+ "&os='android'&client_flag='clientapp'&timestamp="
				+ System.currentTimeMillis() + "&client_ver='"+AppUtils.getVersionName(this)+"'";
		DefaultHttpClient hc = HttpClientFactory.createHttpClient();
		HttpGet hg = new HttpGet(url);
		HttpParams paramsGet = hc.getParams();
		// Both the connect and read timeouts are 60000 ms, so a stalled server can hold the worker
		// thread for up to a minute in each phase.
		HttpConnectionParams.setConnectionTimeout(paramsGet, 60000);
		HttpConnectionParams.setSoTimeout(paramsGet, 60000);
		try {
			CookieStore cookieStore =Login.getCookieStore(getApplicationContext());
			hc.setCookieStore(cookieStore);
			HttpResponse hs = hc.execute(hg);
			String responseText = EntityUtils.toString(hs.getEntity());
			
			JSONObject jsonRoot;
			// A body that is not JSON shows a toast and returns at once, skipping both hideLoading
			// and the reload task below.
			try {
				jsonRoot = new JSONObject(responseText);
			} catch (JSONException e) {
				runOnUiThread(new AdminBusyToastTask(this));
				return false;
			}
			String resultHead = jsonRoot.getString("ret");
			String resultMessage = jsonRoot.getString("msg");
			// ret "0" means success; "100001" closes this screen and opens Login; any other ret
			// shows the server's msg.
			if (resultHead.equalsIgnoreCase("0")) {
				members.clear();
				try {
					// A missing key in data.member or in any entry throws JSONException here.
					// members then keeps the entries parsed so far, and the adapter task is not
					// posted.
					JSONArray memberList = jsonRoot.getJSONObject("data").getJSONArray("member");
					for(int i=0; i<memberList.length(); i++) {
						JSONObject member = memberList.getJSONObject(i);
						String uid = member.getString("uid");
						String nickname = member.getString("nickname");
						String headicon = member.getString("headicon");
						String role = member.getString("role");
						HashMap map = new HashMap();
						map.put("uid", uid);
						map.put("nickname", nickname);
						map.put("headicon", headicon);
						map.put("role", role);
						members.add(map);
					}
					runOnUiThread(new AdminAdapterSetter(this));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (resultHead.equals("100001")) {
				runOnUiThread(new GroupChatSettingAdminNotLoggedInToast(this));
				finish();
				Intent intent2 = new Intent(GroupChatSettingAdmin.this,
						Login.class);
				startActivity(intent2);
			} else {
				runOnUiThread(new AdminMessageToastReload(this, resultMessage));
			}
			// Posted after every branch that parsed a ret, including the Login redirect.
			runOnUiThread(new AdminReloadTask(this));
		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();
			runOnUiThread(new AdminTimeoutToastReload(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new AdminErrorToastReload(this, e));
		}
		// Reached after success, a server error or a caught exception, so the overlay is hidden in
		// each of those cases.
		hideLoading();
		return false;
	}

	/**
	 * Sends role 1 for uid in group gid. It returns true only when the server answers ret "0", and
	 * that return comes before hideLoading, so the overlay is left as it was.
	 */
	final Boolean setAdminRole(String gid, String uid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new AdminNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		DefaultHttpClient hc = HttpClientFactory.createHttpClient();
		HttpPost hp = new HttpPost("http://api.group.service.example/admin/role");
		HttpParams paramsPost = hc.getParams();
		// The timeouts here are 30000 ms each, shorter than the 60000 ms used for the member list.
		HttpConnectionParams.setConnectionTimeout(paramsPost, 30000);
		HttpConnectionParams.setSoTimeout(paramsPost, 30000);
		try {
			List paramsList = new ArrayList();
			paramsList.add(new BasicNameValuePair("gid", gid));
			paramsList.add(new BasicNameValuePair("uid", uid));
			paramsList.add(new BasicNameValuePair("role", 1 + ""));
			paramsList.add(new BasicNameValuePair("os", "android"));
			paramsList.add(new BasicNameValuePair("timestamp",
					new StringBuilder(String.valueOf(System
							.currentTimeMillis())).toString()));
			paramsList.add(new BasicNameValuePair("client_flag", "clientapp"));
			String client_ver = AppUtils.getVersionName(this);
			// client_ver is sent only when a version name is available; the form body is encoded
			// as UTF-8.
			if (client_ver != null) {
				paramsList.add(new BasicNameValuePair("client_ver", client_ver));
			}
			UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(
					paramsList, HTTP.UTF_8);
			hp.setEntity(p_entity);

			CookieStore cookieStore = Login.getCookieStore(getApplicationContext());
			hc.setCookieStore(cookieStore);
			HttpResponse hs = hc.execute(hp);
			String responseText = EntityUtils.toString(hs.getEntity());

			JSONObject jsonRoot;
			try {
				jsonRoot = new JSONObject(responseText);
			} catch (JSONException e) {
				runOnUiThread(new AdminNetworkBusyToast(this));
				return false;
			}
			String resultHead = jsonRoot.getString("ret");
			String resultMessage = jsonRoot.getString("msg");
			if (resultHead.equalsIgnoreCase("0")) {
				return true;
			} else if (resultHead.equals("100001")) {
				runOnUiThread(new AdminNotLoggedInToast(this));
				finish();
				Intent intent2 = new Intent(GroupChatSettingAdmin.this,
						Login.class);
				startActivity(intent2);
			} else {
				runOnUiThread(new AdminSimpleMessageToast(this, resultMessage));
			}
		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();
			runOnUiThread(new AdminTimeoutOnlyToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new AdminErrorOnlyToast(this, e));
		}
		hideLoading();
		return false;
	}

	/**
	 * Can be called from the worker threads, because the hide work is posted to the UI thread.
	 */
	final void hideLoading() {
		runOnUiThread(new AdminHideProgressScheduler(this));
	}

	/**
	 * Shows the overlay, starts a reload on a new thread, and ends the pull-to-refresh state at
	 * once without waiting for that thread.
	 */
	protected final void refreshData() {
		progressLayout.setVisibility(View.VISIBLE);
		new Thread(new AdminReloadListTask(this)).start();
		listView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		// BaseActivity handles the click first; here only the back button is acted on.
		super.onClick(v);
		if(v==backButton){
			finish();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Writes this page name into CrashHandler's static field, replacing whatever the previous
		// screen set.
		CrashHandler.className = pageName;
		setContentView(R.layout.group_setting_activity_admin);
		
		backButton = (Button) findViewById(R.id.back);
		listView = (PullToRefreshListView) findViewById(R.id.user_list);
		listView.setonRefreshListener(new AdminRefreshCallback(this));
		
		listView.setOnItemClickListener(new AdminMemberClickListener(this));
		backButton.setOnClickListener(this);
		
		progressLayout = (LinearLayout)findViewById(R.id.progressLayout);
		progressLayout.setVisibility(View.VISIBLE);
		progressLayout.setOnTouchListener(new AdminTouchPassthrough(this));

		groupId = getIntent().getStringExtra("gid");
		// The load runs on its own thread, so onCreate returns while the request is still pending.
		new Thread(new AdminLoadTask(this)).start();
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog 358 is the administrator confirmation. Android creates a managed dialog once per
		// id, which is why onKeyDown removes it: the next showing is then rebuilt from the current
		// selectedMember.
		if (id == 358) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View Layout = inflater.inflate(
					R.layout.select_administrator_dialog, null);
			Dialog dialog = new Dialog(this, R.style.fadeinDialog);
			dialog.setContentView(Layout);
			dialog.setCancelable(true);

			Button ok = (Button) Layout.findViewById(R.id.ok);
			Button cancel = (Button) Layout.findViewById(R.id.cancel);
			TextView nickname = (TextView) Layout.findViewById(R.id.nickname);
			nickname.setText(selectedMember.get("nickname").toString());
			TextView tishi = (TextView)Layout.findViewById(R.id.tishi);
			
			tishi.setText("是否确认添加"+selectedMember.get("nickname").toString()+"为本群管理员");
			
			ImageView headicon = (ImageView) Layout
					.findViewById(R.id.headicon);
			String head = selectedMember.get("headicon").toString();
			// An empty avatar URL or the bare service host gets the default image. Both branches
			// store the URL as the view's tag.
			if (head == null || "".equals(head)
					|| head.equals("http://open.service.example")) {
				headicon.setTag(head);
				headicon.setImageResource(R.drawable.default_user_w78);
			} else {
				headicon.setTag(head);
				Bitmap bitmap = MainTab.getWidgetB(getApplicationContext()).loadBitmap(head, head,
						new AdminAvatarLoadCallback(this, headicon), false);
				// A null bitmap falls back to the default image; the callback is given the same
				// ImageView.
				if (bitmap == null) {
					headicon.setImageResource(R.drawable.default_user_w78);
				} else {
					headicon.setImageBitmap(bitmap);
				}
			}
			cancel.setOnClickListener(new AdminDialogDismissListener(this));
			ok.setOnClickListener(new AdminActionClickListener(this));
			return dialog;
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back removes dialog 358 even when it is not showing, and the key event still goes on to
		// the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			removeDialog(358);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
