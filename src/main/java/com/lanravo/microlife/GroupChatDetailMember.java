/*
 * Shows one group's detail page and lets the current user act on the group: load it, join or leave
 * it, dissolve it, and change its visibility, level, location, icon, photo and reminder setting.
 * onCreate binds the views and creates the shared MapBundle and memberHandler, and onResume then
 * starts loadMembers on a worker thread. loadMembers parses the server's JSON into the bundle's
 * maps and sends memberHandler a message so the views get filled. onClick opens sub-screens, shows
 * confirmation dialogs, slides menus in and out, and starts worker threads for the request
 * methods. Every request method blocks on HTTP with Login's cookie store and reports back only
 * through tasks posted with runOnUiThread.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanravo.model.AllowedGroup;
import com.lanravo.model.MapBundle;

import java.io.File;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick is the one listener for every clickable view set up in onCreate, and it tells them apart
 * by reference comparison. It calls super.onClick first, so BaseActivity must declare a compatible
 * onClick.
 */
public class GroupChatDetailMember extends BaseActivity implements OnClickListener {
	/**
	 * Copied into CrashHandler.className at the start of onCreate.
	 */
	private String tag="GroupChatDetailMember";
	/**
	 * Set from the "gid" extra in onCreate and passed to most sub-screens. The local groupId
	 * inside loadMembers shadows it and never changes this field.
	 */
	String groupId = "";
	/**
	 * Set from the "flag" extra in onCreate when the intent has extras.
	 */
	String flag = "";
	/**
	 * Set from the "from" extra. When it equals "GroupChatActivity", loadMembers posts
	 * HideViewTask instead of choosing the indicator task by join state.
	 */
	String fromActivity="";
	private LinearLayout adminLayout;
	ImageView avatarView;
	SharedPreferences prefs;
	ImageView adminAvatarView;
	ImageView thumbView;
	TextView nameView;
	TextView introView;
	TextView levelView;
	TextView timeView;
	TextView statusView;
	TextView memberCountView;
	TextView placeView;
	TextView cityView;
	TextView createTimeView;
	TextView moderatorView;
	TextView visibleView;
	TextView scaleView;
	TextView tagView;
	TextView countView;
	LinearLayout inviteLayout;
	/**
	 * Shared state filled by loadMembers. The album map holds the group fields, the image map
	 * holds the moderator's uid, face and nickname, the thumb map holds the caller's own entry,
	 * and the last key holds is_join. onClick reads these maps, so its branches that use them
	 * depend on an earlier successful load.
	 */
	MapBundle bundle;
	LinearLayout headerLayout;
	LinearLayout containerLayout;
	LinearLayout sideLayout;
	LinearLayout sideContentLayout;
	RelativeLayout hideItem;
	RelativeLayout levelItem;
	RelativeLayout groupInfoItem;
	RelativeLayout introItem;
	private RelativeLayout setInfoItem;
	private RelativeLayout inviteItem;
	private RelativeLayout memberListItem;
	private RelativeLayout showAdminMenuItem;
	private RelativeLayout historyItem;
	private RelativeLayout showMenuItem;
	private RelativeLayout adminItem;
	private RelativeLayout kickMemberItem;
	private RelativeLayout kickEntryItem;
	private RelativeLayout reloadItem;
	private LinearLayout menuLayout;
	private Button joinButton;
	Button leaveButton;
	private Button backButton;
	Button chatButton;
	private Button hideMenuButton;
	private Button statusOneButton;
	private Button statusTwoButton;
	private Button closeSideButton;
	private Button closeAdminButton;
	private Button applyTwoButton;
	private Button applyOneButton;
	LinearLayout listMenu;
	LinearLayout infoMenu;
	LinearLayout detailLayout;
	LinearLayout stateLayout;
	ImageView arrowView;
	ImageView hintView;
	ImageView coverView;
	LinearLayout sideMenu;
	LinearLayout memberMenu;
	/**
	 * Built in onCreate from getStorageRoot, which returns an empty root when no external storage
	 * is mounted.
	 */
	Uri tempUri;	
	/**
	 * Created in onCreate before any load can start. loadMembers sends it a message after each
	 * successful parse.
	 */
	private GroupChatDetailMemberHandler memberHandler;
	// the views GroupChatDetailMemberHandler fills: the manage layout (members) or the browse layout
	ImageView levelImage;
	ImageView ownerFaceImage;
	ImageView groupIconImage;
	View groupIconHolder;
	View ownerLayout;
	LinearLayout contentLayout;
	LinearLayout manageLayout;
	LinearLayout browseLayout;
	TextView editIdText;
	TextView editIntroText;
	TextView editNicknameText;
	TextView titleText;
	TextView ownerText;
	TextView remindText;
	TextView visibleText;
	TextView levelText;
	TextView actionText;
	TextView membersText;
	TextView editAddressText;
	View editAddressRow;
	ImageView editAddressArrow;
	TextView idText;
	TextView introText;
	TextView membersCountText;
	TextView addressText;
	View addressRow;
	LinearLayout dismissLayout;
	LinearLayout exitLayout;
	LinearLayout bottomBar;
	Button footerButton;
	/**
	 * Assigned the same SharedPreferences object as prefs in onCreate.
	 */
	SharedPreferences guidePrefs;
	View guideDismissView;
	View guideCloseView;
	View loadingView;
	View progressView;
	LinearLayout maxButtonLayout;
	LinearLayout maxButtonPanel;
	/**
	 * These three fields are aliases set in onCreate for visibleText, remindText and levelText, so
	 * writing through either name changes the same view.
	 */
	TextView publicStateText;
	TextView notifySettingText;
	TextView editedValueText;
	/**
	 * GROUP_NAME_UPDATE_CODE is the only code this class passes to startActivityForResult.
	 * MEMBER_COUNT_UPDATE_CODE is also the message "what" that loadMembers sends when the caller
	 * has joined.
	 */
	public static final int GROUP_NAME_UPDATE_CODE = 289;
	public static final int MEMBER_COUNT_UPDATE_CODE = 356;
	public static final int AVATAR_UPDATE_CODE = 373;
	public static final int LOCATION_UPDATE_CODE = 372;

	/**
	 * Fetches the caller's status and, when the server reports no limit, turns each allow_groups
	 * entry into an AllowedGroup and posts BuildMemberButtons. It blocks on HTTP, so it runs on a
	 * worker thread, which onClick starts for hideItem. It returns true only when ret is "0", and
	 * that includes the case where is_limit is not "0" and no buttons are built.
	 */
	public final Boolean checkUserStatus() {
		try {
			// A SocketException thrown by the availability check is only printed, and the request
			// then goes ahead as if the network were up. This early return happens before anything
			// is posted, so it needs no onRequestFinished.
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new DetailNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// Posted before the request. Every exit after this point reaches onRequestFinished exactly
		// once: the JSON, success and unknown-host paths call it themselves, and the other paths
		// fall through to the final call.
		runOnUiThread(new ShowProgressView(this));

		// A fresh client is built for each call and shares the login session through Login's
		// cookie store. Both timeouts are in milliseconds, so 60000 means a slow server can hold
		// this thread for up to a minute per phase.
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.group.example/user/status");
		httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {
			// These are the common fields every form request in this class sends. timestamp is the
			// current epoch time in milliseconds as a decimal string, and client_ver is added only
			// when a version name exists.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String version = AppUtils.getVersionName(GroupChatDetailMember.this);
			if (version != null) {
				params.add(new BasicNameValuePair("client_ver", version));
			}
			httppost
					.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// execute blocks until the response arrives. Android refuses network calls on the main
			// thread, which is why every caller uses a new Thread.
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jsonObj;
			// A body that is not JSON is reported and ends the call with false, after
			// onRequestFinished has been called.
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e3) {
				runOnUiThread(new GroupChatDetailMemberStatusNetworkBusyToast(this));
				onRequestFinished();
				return false;
			}
			// A missing ret or msg key makes getString throw a JSONException. That is caught by
			// the generic Exception handler below and shown through ErrorToast.
			String resultCode = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (resultCode.equalsIgnoreCase("0")) {
				JSONArray localJsonArray;
				String level, group_scale, group_limit_desc;
				int groupCount;
				// When ret is "0", data.is_limit must be present. Any value other than "0" skips
				// the list but still reports success.
				String is_limit=jsonObj.getJSONObject("data").getString("is_limit");
				if("0".equals(is_limit)){
					localJsonArray = jsonObj.getJSONObject("data").getJSONArray(
							"allow_groups");
					ArrayList<AllowedGroup> allowedGroupList = new ArrayList<AllowedGroup>();
					// Every element needs level, scale, desc and an integer count. One bad element
					// throws, so no list is posted at all. For example, an array of three valid
					// entries gives a three-item list in server order.
					for (int i = 0; i < localJsonArray.length(); i++) {
						JSONObject localJsonObject2 = localJsonArray
								.getJSONObject(i);
						level = localJsonObject2.getString("level");
						
						group_scale = localJsonObject2.getString("scale");
						group_limit_desc = localJsonObject2
								.getString("desc");
						groupCount = localJsonObject2.getInt("count");
						allowedGroupList.add(new AllowedGroup(level,
								group_scale, group_limit_desc, groupCount));
					}

					// The list is complete before it is handed to the UI thread, and this method
					// never touches it again.
					runOnUiThread(new BuildMemberButtons(this, allowedGroupList));
				}

				onRequestFinished();
				return true;
			}
			runOnUiThread(new MessageToast(this, msg));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutToast(this));
		} catch (UnknownHostException ee) {
			runOnUiThread(new NetworkBusyToastFull(this));
			onRequestFinished();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorToast(this, e));
		}
		onRequestFinished();
		return false;

	}

	/**
	 * Sends a new visible value for the group to the admin update path. On ret "0" it posts
	 * SetVisibilityTextToast with the value that was sent, so the UI shows the requested value and
	 * not one echoed back by the server. It follows the same threading, progress and
	 * onRequestFinished rules as checkUserStatus, and returns true only on success.
	 */
	public final Boolean updateVisible(String gid, String visible) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new GroupChatDetailMemberNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// The progress task is posted here, and every later exit ends with one onRequestFinished.
		runOnUiThread(new ShowViewTaskTwo(this));

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.group.example/admin/update");
		httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// gid and visible are passed through unchanged. The form entity URL-encodes them as
			// UTF-8.
			params.add(new BasicNameValuePair("gid", gid));
			params.add(new BasicNameValuePair("visible", visible));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String version = AppUtils.getVersionName(GroupChatDetailMember.this);
			if (version != null) {
				params.add(new BasicNameValuePair("client_ver", version));
			}
			httppost
					.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e3) {
				runOnUiThread(new NetworkBusyRetryToastTwo(this));
				onRequestFinished();
				return false;
			}
			String resultCode = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (resultCode.equalsIgnoreCase("0")) {
				// The sent visible string, not the server's msg, is what reaches the UI task.
				runOnUiThread(new SetVisibilityTextToast(this, visible));
				onRequestFinished();
				return true;
			}
			runOnUiThread(new ShowPlainMessageToast(this, msg));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastTwo(this));
		} catch (UnknownHostException ee) {
			runOnUiThread(new NetworkBusyFullToastTwo(this));
			onRequestFinished();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedToastTwo(this, e));
		}
		onRequestFinished();
		return false;

	}

	/**
	 * Asks the server to move the group to the given level. groupname is never sent; it only
	 * reaches SetTextSuccessToast when ret is "0". Non-JSON bodies and unknown hosts both post
	 * NetworkBusyFullToast. The method returns true only on success and calls onRequestFinished
	 * once on every path after the network check.
	 */
	public final Boolean upgradeGroup(String gid, String level,
			String groupname) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new NetworkUnavailableToastB(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		runOnUiThread(new ShowSecondaryView(this));

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.group.example/admin/upgrade");
		httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gid", gid));
			// level is sent exactly as the caller gives it, with no check against the allowed
			// levels.
			params.add(new BasicNameValuePair("level", level));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String version = AppUtils.getVersionName(GroupChatDetailMember.this);
			if (version != null) {
				params.add(new BasicNameValuePair("client_ver", version));
			}
			httppost
					.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e3) {
				runOnUiThread(new NetworkBusyFullToast(this));
				onRequestFinished();
				return false;
			}
			String resultCode = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (resultCode.equalsIgnoreCase("0")) {
				runOnUiThread(new SetTextSuccessToast(this, groupname));
				onRequestFinished();
				return true;
			}
			runOnUiThread(new ShowMessageToast(this, msg));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToast(this));
		} catch (UnknownHostException ee) {
			runOnUiThread(new NetworkBusyFullToast(this));
			onRequestFinished();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedToast(this, e));
		}

		onRequestFinished();
		return false;

	}

	/**
	 * Sends the group's new coordinates and place name to the admin update path. On success it
	 * posts DetailModifySuccessTask with the gid. Its threading, progress and completion rules
	 * match updateVisible, and it returns true only when ret is "0".
	 */
	public final Boolean updateGroupInfo(String gid, String lat, String lon,
			String place) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new NetworkUnavailableToastTwo(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		runOnUiThread(new ShowViewTask(this));

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.group.example/admin/update");
		httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gid", gid));
			// The coordinates go as strings in the order lat then lon. Callers must pass them in
			// that order, because the parameter list has no types to catch a swap.
			params.add(new BasicNameValuePair("lat", lat));
			params.add(new BasicNameValuePair("lon", lon));
			params.add(new BasicNameValuePair("place", place));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String version = AppUtils.getVersionName(GroupChatDetailMember.this);
			if (version != null) {
				params.add(new BasicNameValuePair("client_ver", version));
			}
			httppost
					.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e3) {
				runOnUiThread(new NetworkBusyRetryToast(this));
				onRequestFinished();
				return false;
			}
			String resultCode = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (resultCode.equalsIgnoreCase("0")) {
				runOnUiThread(new DetailModifySuccessTask(this, gid));
				onRequestFinished();
				return true;
			}
			runOnUiThread(new ShowMessageToastTwo(this, msg));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastThree(this));
		} catch (UnknownHostException ee) {
			runOnUiThread(new NetworkBusyFullToastThree(this));
			onRequestFinished();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedToastThree(this, e));
		}

		onRequestFinished();
		return false;

	}

	/**
	 * Changes the group's icon through the same admin update path as updateVisible. Unlike the
	 * methods above, it posts no progress task before the request, but it still calls
	 * onRequestFinished on every path after the network check. On ret "0" it posts
	 * DetailModifySuccessTask, and it returns true only then.
	 */
	public final Boolean updateGroupSetting(String gid, String newIcon) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new NetworkUnavailableRefreshC(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.group.example/admin/update");
		httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gid", gid));
			// newIcon is sent verbatim as the icon field. The form entity turns a null value into
			// an empty field.
			params.add(new BasicNameValuePair("icon", newIcon));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String version = AppUtils.getVersionName(this);
			if (version != null) {
				params.add(new BasicNameValuePair("client_ver", version));
			}
			httppost
					.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e3) {
				runOnUiThread(new NetworkBusyRefreshC(this));
				onRequestFinished();
				return false;
			}
			String resultCode = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (resultCode.equalsIgnoreCase("0")) {
				runOnUiThread(new DetailModifySuccessTask(this, gid));
				onRequestFinished();
				return true;
			}
			runOnUiThread(new MessageToastRefreshC(this, msg));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutToastRefreshD(this));
		} catch (UnknownHostException ee) {
			runOnUiThread(new NetworkBusyRefreshC(this));
			onRequestFinished();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorToastRefreshD(this, e));
		}

		onRequestFinished();
		return false;

	}

	/**
	 * Uploads a picture file as multipart form data to a separate upload endpoint, with category
	 * "group". It never calls onRequestFinished, so whatever started it must end the loading state
	 * itself. On ret "0" it returns true, and when data is present it re-serialises data to a
	 * string and posts it to UpdateBTask.
	 */
	final Boolean savePhoto(String filePath) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new NetworkUnavailableToastThree(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://open.example/upload/picture");
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {
			MultipartEntity mpEntity = new MultipartEntity();
			mpEntity.addPart("category", new StringBody("group"));
			mpEntity.addPart("os", new StringBody("android"));
			mpEntity.addPart("timestamp", new StringBody(System
					.currentTimeMillis() + ""));
			mpEntity.addPart("client_flag", new StringBody("sampleapp"));
			String version = AppUtils.getVersionName(GroupChatDetailMember.this);
			if (version != null) {
				mpEntity.addPart("client_ver", new StringBody(version));
			}
			// A null or empty path sends the form without a file part. The request still goes out,
			// and success then depends only on the server's reply.
			if (filePath != null && filePath.length() > 0) {
				FileBody fileBody = new FileBody(new File(filePath));
				mpEntity.addPart("file", fileBody);
			}
			httppost.setEntity(mpEntity);
			// The cookie store is attached after the entity is built but before execute, which is
			// all that matters for the session cookie to be sent.
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpclient.execute(httppost);

			HttpEntity resEntity = response.getEntity();
			String strResult = EntityUtils.toString(resEntity);
			String debugResult = strResult + "strResult12";

			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e3) {
				runOnUiThread(new NetworkBusyFullToastFour(this));
				return false;
			}
			String resultCode = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			// The reply must include timestamp. Without it getString throws, and the generic
			// handler posts ImageSendFailedToast instead of treating the reply as success.
			String timestamp = jsonObj.getString("timestamp");
			if (resultCode.equalsIgnoreCase("0")) {

				if (jsonObj.has("data")) {
					String sMsgInfo = jsonObj.getJSONObject("data")
							.toString();
					runOnUiThread(new UpdateBTask(this, sMsgInfo));
				}
				return true;
			}
			runOnUiThread(new ShowMessageToastThree(this, msg));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			runOnUiThread(new ClientProtocolErrorToast(this, e));
		} catch (ConnectTimeoutException e) {

			e.printStackTrace();

			runOnUiThread(new RequestTimeoutToastFour(this));
		} catch (Exception e) {

			e.printStackTrace();

			runOnUiThread(new ImageSendFailedToast(this, e));
		}

		return false;

	}

	/**
	 * Asks the server to dissolve the group. It returns false on every path, including success, so
	 * callers cannot learn the outcome from the return value. The outcome reaches the user only
	 * through the posted tasks. It posts no progress task and calls no onRequestFinished.
	 */
	final Boolean dissolveGroup(String gid) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new NetworkUnavailableRefreshB(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// No cookie store is set until just before execute, further down. The order only needs the
		// store to be attached before the request is sent.
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.group.example/admin/disso");
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gid", gid));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String version = AppUtils.getVersionName(GroupChatDetailMember.this);
			if (version != null) {
				params.add(new BasicNameValuePair("client_ver", version));
			}

			httppost
					.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e3) {
				runOnUiThread(new NetworkBusyRefreshB(this));
				return false;
			}
			String resultCode = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			// There are three outcomes. "0" posts DissolveGroupSuccess. "100001" finishes this
			// activity and opens Login. Any other code shows the server's msg.
			if (resultCode.equalsIgnoreCase("0")) {
				runOnUiThread(new DissolveGroupSuccess(this));
			} else if (resultCode.equals("100001")) {
				runOnUiThread(new NotLoggedInToastB(this));
				// finish and startActivity are called from the worker thread here. Both only queue
				// work with the system, so the Login screen opens after this activity is marked
				// finishing.
				finish();
				startActivity(new Intent(
						GroupChatDetailMember.this, Login.class));
			} else {
				runOnUiThread(new MessageToastRefreshB(this, msg));
			}

			// Posted after every parsed reply, whichever branch ran above, including after finish
			// in the "100001" case.
			runOnUiThread(new RefreshDetailB(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutToastRefreshB(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorToastRefreshB(this, e));
		}

		return false;

	}

	/**
	 * Sets the caller's reminder option for the group through the user setinfo path. On ret "0" it
	 * posts UpdateNotifySetting with the sent value. Its outcome handling matches dissolveGroup,
	 * including ret "100001" leading to Login and a return value that is always false.
	 */
	final Boolean updateRemind(String gid, String hasRemind) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new NetworkUnavailableRefreshC(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.group.example/user/setinfo");
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gid", gid));
			// An empty hasRemind sends the request with no remind field, so the server gets only
			// gid and the common fields.
			if (hasRemind.length() > 0 && hasRemind != null) {
				params.add(new BasicNameValuePair("remind", hasRemind));
			}
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));

			String version = AppUtils.getVersionName(GroupChatDetailMember.this);
			if (version != null) {
				params.add(new BasicNameValuePair("client_ver", version));
			}

			httppost
					.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e3) {
				runOnUiThread(new NetworkBusyRefreshC(this));
				return false;
			}
			String resultCode = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (resultCode.equalsIgnoreCase("0")) {
				runOnUiThread(new UpdateNotifySetting(this, hasRemind));

			} else if (resultCode.equals("100001")) {
				runOnUiThread(new NotLoggedInToastC(this));
				finish();
				startActivity(new Intent(
						GroupChatDetailMember.this, Login.class));
			} else {
				runOnUiThread(new MessageToastRefreshC(this, msg));
			}

			// RefreshDetailC runs after the success, login and error branches alike, so the page's
			// loading state ends whatever the outcome.
			runOnUiThread(new RefreshDetailC(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutToastRefreshD(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorToastRefreshD(this, e));
		}

		return false;

	}
	
	/** Loads the group's page again, e.g. after its name changed. */
	static void refreshGroupName(GroupChatDetailMember member, String gid) {
		member.loadMembers(gid);
	}

	/** Ends the page's loading after an error's message; it starts no new load. */
	final void refreshDetail() {
		onRequestFinished();
	}

	/**
	 * Posts DetailDelayHideTask to the UI thread, so it can be called from worker threads. The
	 * request methods use it as their end-of-request step.
	 */
	final void onRequestFinished(){
		runOnUiThread(new DetailDelayHideTask(this));
	}

	/**
	 * Walks the tree depth-first. It clears each background's callback, recurses into every child,
	 * and only then removes the children of a group, because after removeAllViews getChildCount
	 * would be 0 and the loop would reach nothing. Any exception while walking is swallowed, so a
	 * teardown failure is never reported.
	 */
	private void releaseViews(View v) {

		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					releaseViews(((ViewGroup) v).getChildAt(i));
				}
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Returns the external storage directory when the state is MEDIA_MOUNTED. Otherwise it shows a
	 * long toast asking for an SD card and returns an empty string. Toast.makeText needs a Looper
	 * thread, so this is meant for the UI thread, as in onCreate.
	 */
	public final String getStorageRoot() {
		String sdcardPath = "";
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			sdcardPath = Environment.getExternalStorageDirectory().toString();
		} else {
			Toast.makeText(GroupChatDetailMember.this, "请插入sd卡! ",
					Toast.LENGTH_LONG).show();
		}
		return sdcardPath;
	}

	/**
	 * Fetches the group detail with a GET and fills the MapBundle. On success it sends
	 * memberHandler either MEMBER_COUNT_UPDATE_CODE or 357. It returns false on every path;
	 * results travel only through the bundle, the handler and posted tasks. onResume, the reload
	 * item and refreshGroupName all run it, always off the UI thread.
	 */
	Boolean loadMembers(String gid) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new NetworkUnavailableRefresh(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// The query is built by concatenation, and gid is not encoded. os, client_flag and
		// client_ver carry literal single quotes as part of their values. A null version name is
		// concatenated as the text null.
		String url = "http://api.group.example/group/detail?gid=" + gid
				+ "&os='android'" + "&client_flag='sampleapp'" + "&timestamp="
				+ System.currentTimeMillis() + "&client_ver='"
				+ AppUtils.getVersionName(GroupChatDetailMember.this) + "'";
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpGet httpget = new HttpGet(url);
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {

			// Unlike the POST helpers, the timeouts are set before the cookie store here. Both
			// must only be in place before execute runs.
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();
			String retSrc = EntityUtils.toString(entity);
			String logText = "groups+" + retSrc;
			JSONObject jsonObj;

			try {
				jsonObj = new JSONObject(retSrc);
			} catch (JSONException e3) {
				runOnUiThread(new NetworkBusyRefreshAlt(this));
				return false;
			}

			String retFlag = jsonObj.getString("ret");
			String retMsg = jsonObj.getString("msg");

			if (retFlag.equalsIgnoreCase("0")) {

				JSONObject locJsonObject;
				try {
					// Every key read in this block is required. A missing one throws a
					// JSONException that is only printed, and then no handler message is sent and
					// no onRequestFinished runs from here. RefreshDetailAlt below still runs.
					locJsonObject = jsonObj.getJSONObject("data");
					JSONObject groupJsonObj = locJsonObject
							.getJSONObject("group");
					// The group map is replaced as a whole with the 15 fields read above. onClick
					// later reads gid and title from it.
					HashMap<String, String> tempMap = new HashMap<String, String>();
					String groupId = groupJsonObj.getString("gid");
					String level = groupJsonObj.getString("level");
					String tagId = groupJsonObj.getString("tagid");
					String title = groupJsonObj.getString("title");
					String icon = groupJsonObj.getString("icon");
					String levelScale = groupJsonObj.getString("level_scale");
					String picture = groupJsonObj.getString("picture");
					String members = groupJsonObj.getString("members");
					String lon = groupJsonObj.getString("lon");
					String lat = groupJsonObj.getString("lat");
					String place = groupJsonObj.getString("place");
					String introduction = groupJsonObj
							.getString("introduction");
					String dateline = groupJsonObj.getString("dateline");
					String visible = groupJsonObj.getString("visible");
					String tagName = groupJsonObj.getString("tagname");
					tempMap.put("gid", groupId);
					tempMap.put("level", level);
					tempMap.put("tagid", tagId);
					tempMap.put("title", title);
					tempMap.put("icon", icon);
					tempMap.put("picture", picture);
					tempMap.put("members", members);
					tempMap.put("lon", lon);
					tempMap.put("lat", lat);
					tempMap.put("place", place);
					tempMap.put("visible", visible);
					tempMap.put("introduction", introduction);
					tempMap.put("dateline", dateline);
					tempMap.put("level_scale", levelScale);
					tempMap.put("tagname", tagName);
					// The maps are stored one after another. If the moderator object is missing,
					// the new group map is already stored while the image map keeps the values
					// from the previous load.
					bundle.setAlbumMap(tempMap);

					JSONObject moderatorJsonObject = locJsonObject
							.getJSONObject("moderator");

					String uId = moderatorJsonObject.getString("uid");
					String face = moderatorJsonObject.getString("face");
					String nickName = moderatorJsonObject.getString("nickname");

					HashMap<String, String> moderatorMap = new HashMap<String, String>();
					moderatorMap.put("uid", uId);
					moderatorMap.put("face", face);
					moderatorMap.put("nickname", nickName);

					bundle.setImageMap(moderatorMap);

					// is_join is kept in the bundle's last key. A value of "1" means the caller is
					// treated as a member, both for the indicator choice and for reading self.
					String isJoin = locJsonObject.getString("is_join");

					bundle.setLastKey(isJoin);
					// Coming from the chat screen always posts HideViewTask. Otherwise the
					// indicator task depends on whether is_join is "1".
					if("GroupChatActivity".equals(fromActivity)){
						runOnUiThread(new HideViewTask(this));
					}else{
						if ("1".equals(isJoin)) {
							runOnUiThread(new ShowLoadingIndicator(this));
						} else {
							runOnUiThread(new HideLoadingIndicator(this));
						}	
					}					
					HashMap<String, String> selfMap = new HashMap<String, String>();
					// A joined caller whose reply includes self gets a four-key thumb map and
					// message 356. For example, with is_join "0", or "1" without self, message 357
					// is sent and the thumb map from any earlier load is left in place.
					if (isJoin.equals("1") && locJsonObject.has("self")) {

						JSONObject selfJsonObject = locJsonObject
								.getJSONObject("self");

						String self_uid = selfJsonObject.getString("uid");
						String self_nickname = selfJsonObject
								.getString("nickname");
						String self_role = selfJsonObject.getString("role");
						String remind_setting = selfJsonObject
								.getString("remind_setting");

						selfMap.put("uid", self_uid);
						selfMap.put("nickname", self_nickname);
						selfMap.put("role", self_role);
						selfMap.put("remind_setting", remind_setting);

						bundle.setThumbMap(selfMap);

						Message message = Message.obtain();
						message.what = MEMBER_COUNT_UPDATE_CODE;
						// The message is queued to memberHandler, which fills the views.
						// onRequestFinished follows in both branches so the loading state always
						// ends after a parsed success.
						memberHandler.sendMessage(message);
						onRequestFinished();
					} else {
						Message message = Message.obtain();
						message.what = 357;
						memberHandler.sendMessage(message);
						onRequestFinished();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (retFlag.equals("100001")) {
				runOnUiThread(new GroupChatDetailMemberLoadMembersNotLoggedInToast(this));
				finish();
				startActivity(new Intent(GroupChatDetailMember.this,
						Login.class));

			} else {
				runOnUiThread(new ShowMessageThenRefresh(this, retMsg));
			}
			// Posted after every parsed reply, so on a successful load both onRequestFinished and
			// RefreshDetailAlt run.
			runOnUiThread(new RefreshDetailAlt(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutToastRefreshD(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorToastRefreshD(this, e));
		}
		return false;
	}

	/**
	 * Sends a join application for the group. Outcomes: "0" posts JoinRequestSentToast, "100001"
	 * leads to Login, and any other code shows msg. RefreshDetail is posted after every parsed
	 * reply. It returns false on every path and never posts a progress task.
	 */
	final Boolean applyToJoin(String gid) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new NetworkUnavailableRefreshC(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.group.example/user/apply");
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gid", gid));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String version = AppUtils.getVersionName(GroupChatDetailMember.this);
			if (version != null) {
				params.add(new BasicNameValuePair("client_ver", version));
			}

			httppost
					.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e3) {
				runOnUiThread(new NetworkBusyReload(this));
				return false;
			}
			String resultCode = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (resultCode.equalsIgnoreCase("0")) {
				runOnUiThread(new JoinRequestSentToast(this));
			} else if (resultCode.equals("100001")) {
				runOnUiThread(new GroupChatDetailMemberJoinNotLoggedInToast(this));
				finish();
				startActivity(new Intent(GroupChatDetailMember.this,
						Login.class));
			} else {
				runOnUiThread(new MessageToastRefresh(this, msg));
			}
			runOnUiThread(new RefreshDetail(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutToastRefresh(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorToastRefresh(this, e));
		}

		return false;

	}

	/**
	 * Removes the caller from the group. It has the same structure as applyToJoin, with
	 * ExitGroupSuccess on ret "0" and RefreshDetailAlt posted after every parsed reply. It always
	 * returns false, so the posted tasks are the only place the result shows.
	 */
	final Boolean quitGroup(String gid) {
		try {
			if (!AppUtils.isNetworkAvailable(GroupChatDetailMember.this)) {
				runOnUiThread(new NetworkUnavailableRefreshAlt(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.group.example/group/quit");
		HttpParams httpParameter = httpclient.getParams();
		httpParameter.setIntParameter("http.socket.timeout", 60000);
		httpParameter.setIntParameter("http.connection.timeout", 60000);

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gid", gid));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String version = AppUtils.getVersionName(GroupChatDetailMember.this);
			if (version != null) {
				params.add(new BasicNameValuePair("client_ver", version));
			}

			httppost
					.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e3) {
				runOnUiThread(new NetworkBusyRefresh(this));
				return false;
			}
			String resultCode = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (resultCode.equalsIgnoreCase("0")) {
				runOnUiThread(new ExitGroupSuccess(this));
			} else if (resultCode.equals("100001")) {
				runOnUiThread(new NotLoggedInToastAlt(this));
				finish();
				startActivity(new Intent(GroupChatDetailMember.this,
						Login.class));
			} else {
				runOnUiThread(new MessageToastRefreshAlt(this, msg));
			}
			runOnUiThread(new RefreshDetailAlt(this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutToastRefreshAlt(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorToastRefreshAlt(this, e));
		}

		return false;

	}

	/**
	 * Any result other than RESULT_OK returns before the switch. Each accepted case starts a
	 * worker thread, because the work behind it uses the blocking request methods.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		case GroupChatDetailMember.GROUP_NAME_UPDATE_CODE:
			if (resultCode == Activity.RESULT_OK) {
				new Thread(new RefreshGroupTask(this)).start();
			}
			break;
		// containerLayout is made visible before the upload thread starts, the same way the status
		// buttons do in onClick.
		case GroupChatDetailMember.AVATAR_UPDATE_CODE:

			containerLayout.setVisibility(View.VISIBLE);
			new Thread(new SavePhotoTask(this)).start();
			break;
		// This case needs the result Intent. Without it, getStringExtra would be called on null
		// and throw. city_address is read but not handed to RefreshTask.
		case GroupChatDetailMember.LOCATION_UPDATE_CODE:
			String cityName = data.getStringExtra("city_name");
			String address = data.getStringExtra("city_address");
			String longitude = data.getStringExtra("city_long");
			String latitude = data.getStringExtra("city_lati");
			new Thread(new RefreshTask(this, latitude, longitude,
					cityName)).start();

			break;
		}
	}

	// 按钮点击回调事件
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == backButton) {
			finish();
		}  else if (v == this.memberListItem) {
			Intent intent = new Intent();
			intent.setClass(this, GroupChatMembers.class);
			intent.putExtra("gid", bundle.getAlbumMap().get("gid").toString());
			startActivity(intent);
		} else if (v == this.inviteItem) {
			Intent intent = new Intent();
			intent.setClass(this, GroupChatNewMember.class);
			intent.putExtra("gid", groupId);
			// The uid comes from the thumb map, which loadMembers stores only when is_join is "1"
			// and the reply includes self.
			intent.putExtra("uid", bundle.getThumbMap().get("uid").toString());
			startActivity(intent);
		} else if (v == this.joinButton) {
			// Showing a dialog for a finishing activity can fail with a bad window token, so the
			// dialog is skipped then, and any other exception is printed.
			if (!isFinishing()) {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("您确定申请加入该群吗？");
					builder.setTitle("申请加群");
					builder.setPositiveButton("确定",
							new DetailConfirmClickListener(this));
					builder.setNegativeButton("取消",
							new DetailDismissListener(this));
					builder.create().show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else if (v == this.leaveButton || v == footerButton) {
			// The caller counts as the creator only when the moderator uid is present, non-empty
			// and equal to Login.getUid. Everyone else gets the quit dialog.
			if (bundle.getImageMap().get("uid") != null
					&& bundle.getImageMap().get("uid").toString().length() > 0
					&& Login.getUid(this).equals(
							bundle.getImageMap().get("uid").toString())) {
				// 创建者
				if (!isFinishing()) {
					try {
						// When this activity is hosted inside a parent activity, the dialog is
						// built on the parent's context.
						AlertDialog.Builder builder = new AlertDialog.Builder(getParent() == null ? this
									: GroupChatDetailMember.this.getParent());

						builder.setMessage("您确定解散该群吗？");
						builder.setTitle("解散群");
						builder.setPositiveButton("确定",
								new DetailSecondConfirmListener(this));
						builder.setNegativeButton("取消",
								new DetailDismissListener(this));
						builder.create().show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				// 普通成员
				if (!isFinishing()) {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(getParent() == null ? this
									: GroupChatDetailMember.this.getParent());

						builder.setMessage("您确定退出该群吗？");
						builder.setTitle("退出群");
						builder.setPositiveButton("确定",
								new DetailThirdConfirmListener(this));
						builder.setNegativeButton("取消",
								new DetailDismissListener(this));
						builder.create().show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		} else if (v == setInfoItem) {

			Intent intent = new Intent();
			intent.setClass(this, GroupChatSetInfo.class);
			intent.putExtra("gid", groupId);
			startActivity(intent);
		} else if (v == this.kickMemberItem) {
			Intent intent = new Intent();
			intent.setClass(this, GroupChatKickMember.class);
			intent.putExtra("gid", groupId);
			startActivity(intent);
		} else if (v == this.kickEntryItem) {
			Intent intent = new Intent();
			intent.setClass(this, GroupChatKickMember.class);
			intent.putExtra("gid", groupId);
			startActivity(intent);
		} else if (v == this.introItem) {
			Intent intent = new Intent();
			intent.setClass(this, GroupChatSetIntroduction.class);
			intent.putExtra("gid", groupId);
			// GroupChatSetIntroduction receives a fixed title and the "groupchatDetail" flag as
			// extras.
			intent.putExtra("title", "修改群公告");
			intent.putExtra("flag", "groupchatDetail");
			startActivity(intent);
		} else if (v == this.adminItem) {
			Intent intent = new Intent();
			intent.setClass(this, GroupChatAdmin.class);
			intent.putExtra("gid", groupId);
			startActivity(intent);
		} else if (v == this.showMenuItem) {
			// The menu is made visible first so the animation has something to draw. It then
			// slides up from one full height of its own below its place to its resting position
			// over 500 ms.
			menuLayout.setVisibility(View.VISIBLE);
			AnimationSet set = new AnimationSet(true);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);

			translateAnimation.setDuration(500);
			set.addAnimation(translateAnimation);
			menuLayout.startAnimation(set);
		} else if (v == this.hideMenuButton) {

			// This is the reverse slide, from the resting position down by one full height. The
			// view is set GONE right after the animation starts.
			AnimationSet set = new AnimationSet(true);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f);

			translateAnimation.setDuration(500);
			set.addAnimation(translateAnimation);
			menuLayout.startAnimation(set);
			menuLayout.setVisibility(View.GONE);

		} else if (v == this.statusOneButton) {

			// Both status buttons hide the menu, show the container, and leave the request to a
			// new thread, so the UI thread never waits on the network.
			menuLayout.setVisibility(View.GONE);
			containerLayout.setVisibility(View.VISIBLE);
			new Thread(new DetailSaveStatusOneTask(this)).start();

		} else if (v == this.statusTwoButton) {

			menuLayout.setVisibility(View.GONE);
			containerLayout.setVisibility(View.VISIBLE);

			new Thread(new DetailSaveStatusTwoTask(this)).start();

		} else if (v == this.reloadItem) {
			// Starts the same loader that onResume starts. A tap during a load runs a second
			// request alongside the first.
			new Thread(new LoadGroupMembers(this)).start();
		} else if (v == levelItem) {
			try {
				Intent i = new Intent(this, GroupChatUpdateName.class);
				i.putExtra("gid", groupId);

				// The current title is read from the album map. A missing map or title throws, the
				// exception is only printed, and the rename screen is not opened.
				i.putExtra("groupName", bundle.getAlbumMap().get("title")
						.toString());

				startActivityForResult(i,
						GroupChatDetailMember.GROUP_NAME_UPDATE_CODE);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else if (v == this.closeSideButton) {
			// closeSideButton and closeAdminButton play the same slide-down animation on their
			// panels, then set the panel GONE.
			AnimationSet set = new AnimationSet(true);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f);

			translateAnimation.setDuration(500);
			set.addAnimation(translateAnimation);
			sideLayout.startAnimation(set);
			sideLayout.setVisibility(View.GONE);
		} else if (v == this.historyItem) {
			Intent it = new Intent(GroupChatDetailMember.this,
					GroupChatMsgHistoryActivity.class);
			it.putExtra("gid", groupId);
			it.putExtra("type", "1");
			startActivity(it);
		} else if (v == this.showAdminMenuItem) {
			// This is the same slide-up as showMenuItem, but for the admin panel.
			adminLayout.setVisibility(View.VISIBLE);
			AnimationSet set = new AnimationSet(true);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);

			translateAnimation.setDuration(500);
			set.addAnimation(translateAnimation);
			adminLayout.startAnimation(set);
		} else if (v == this.closeAdminButton) {

			AnimationSet set = new AnimationSet(true);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f);

			translateAnimation.setDuration(500);
			set.addAnimation(translateAnimation);
			adminLayout.startAnimation(set);
			adminLayout.setVisibility(View.GONE);
		} else if (v == this.applyTwoButton) {
			// The panel is hidden at once, before the worker thread's request completes.
			adminLayout.setVisibility(View.GONE);
			new Thread(new DetailApplyStatusTwoTask(this)).start();
		} else if (v == this.applyOneButton) {
			adminLayout.setVisibility(View.GONE);
			new Thread(new DetailApplyStatusOneTask(this)).start();
		} else if (v == hideItem) {
			// The Boolean result of checkUserStatus is dropped. The outcome shows only through the
			// tasks it posts.
			new Thread(this::checkUserStatus).start();
		} else if (v == this.chatButton) {

			Intent intent = new Intent();
			intent.setClass(this, GroupChatActivity.class);
			intent.putExtra("gid", bundle.getAlbumMap().get("gid").toString());
			intent.putExtra("groupTitle", bundle.getAlbumMap().get("title")
					.toString());
			// The chat screen gets the gid and title that the server returned, plus this class's
			// name as flag.
			intent.putExtra("flag", "GroupChatDetailMember");
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		setContentView(R.layout.group_b);

		prefs =  PreferenceManager.getDefaultSharedPreferences(this);
		avatarView = (ImageView) findViewById(R.id.picture);
		headerLayout = (LinearLayout) this.findViewById(R.id.header);

		sideLayout = (LinearLayout) this.findViewById(R.id.sidemenu_list);
		sideContentLayout = (LinearLayout) this.findViewById(R.id.sidemenu_content);
		this.closeSideButton = (Button) this.findViewById(R.id.btn_close);
		closeSideButton.setOnClickListener(this);
		this.chatButton = (Button) this.findViewById(R.id.admin_set);
		chatButton.setOnClickListener(this);
		this.backButton = (Button) this.findViewById(R.id.btn_cancel);

		coverView = (ImageView) this.findViewById(R.id.cover_detail);
		hintView = (ImageView) this.findViewById(R.id.prompt_state);
		arrowView = (ImageView) this.findViewById(R.id.trigle);
		groupInfoItem = (RelativeLayout) this.findViewById(R.id.group_info);
		thumbView = (ImageView) this.findViewById(R.id.admin_info);
		sideMenu = (LinearLayout) this.findViewById(R.id.sidemenu_setting);
		nameView = (TextView) this.findViewById(R.id.group_name);

		introView = (TextView) this.findViewById(R.id.intro);
		levelView = (TextView) this.findViewById(R.id.level);
		memberCountView = (TextView) this.findViewById(R.id.members);
		timeView = (TextView) this.findViewById(R.id.status);
		visibleView = (TextView) this.findViewById(R.id.visibility);

		this.setInfoItem = (RelativeLayout) this.findViewById(R.id.set_info);
		this.introItem = (RelativeLayout) this.findViewById(R.id.menu_intro);

		this.inviteItem = (RelativeLayout) this.findViewById(R.id.menu_invite);
		this.memberListItem = (RelativeLayout) this.findViewById(R.id.select);

		this.historyItem = (RelativeLayout) this.findViewById(R.id.msg_history);
		this.showMenuItem = (RelativeLayout) this.findViewById(R.id.menu_show);

		this.kickMemberItem = (RelativeLayout) this.findViewById(R.id.kick_out);
		this.adminItem = (RelativeLayout) this.findViewById(R.id.status_apply);
		this.reloadItem = (RelativeLayout) this.findViewById(R.id.reload);
		this.levelItem = (RelativeLayout) this.findViewById(R.id.group_actual);
		this.leaveButton = (Button) this.findViewById(R.id.leave_group);

		setInfoItem.setOnClickListener(this);
		introItem.setOnClickListener(this);
		inviteItem.setOnClickListener(this);
		memberListItem.setOnClickListener(this);
		historyItem.setOnClickListener(this);
		showMenuItem.setOnClickListener(this);
		kickMemberItem.setOnClickListener(this);
		adminItem.setOnClickListener(this);
		reloadItem.setOnClickListener(this);
		levelItem.setOnClickListener(this);
		backButton.setOnClickListener(this);
		leaveButton.setOnClickListener(this);
		infoMenu = (LinearLayout) this.findViewById(R.id.menu);
		listMenu = (LinearLayout) this.findViewById(R.id.member_list);

		containerLayout = (LinearLayout) this.findViewById(R.id.container);
		// The container starts visible and gets DetailTouchBlocker as its touch listener.
		containerLayout.setVisibility(View.VISIBLE);
		containerLayout.setOnTouchListener(new DetailTouchBlocker(this));
		placeView = (TextView) this.findViewById(R.id.place);
		cityView = (TextView) this.findViewById(R.id.city);
		createTimeView = (TextView) this.findViewById(R.id.createtime);
		moderatorView = (TextView) this.findViewById(R.id.moderator);
		joinButton = (Button) this.findViewById(R.id.save);
		joinButton.setOnClickListener(this);
		detailLayout = (LinearLayout) this.findViewById(R.id.detail_container);
		scaleView = (TextView) this.findViewById(R.id.scale);
		memberMenu = (LinearLayout) this.findViewById(R.id.member_menu);
		kickEntryItem = (RelativeLayout) this.findViewById(R.id.kick_entry);
		kickEntryItem.setOnClickListener(this);
		menuLayout = (LinearLayout) this.findViewById(R.id.menu_list);
		hideMenuButton = (Button) this.findViewById(R.id.hide_menu);
		hideMenuButton.setOnClickListener(this);
		statusTwoButton = (Button) this.findViewById(R.id.status_two);
		statusOneButton = (Button) this.findViewById(R.id.status_one);
		statusTwoButton.setOnClickListener(this);
		statusOneButton.setOnClickListener(this);
		showAdminMenuItem = (RelativeLayout) this.findViewById(R.id.status_1);
		showAdminMenuItem.setOnClickListener(this);
		tagView = (TextView) this.findViewById(R.id.group_tag);
		adminLayout = (LinearLayout) this.findViewById(R.id.apply_list);

		closeAdminButton = (Button) this.findViewById(R.id.close_app);
		applyOneButton = (Button) this.findViewById(R.id.apply_1);
		applyTwoButton = (Button) this.findViewById(R.id.apply_2);
		applyTwoButton.setOnClickListener(this);
		applyOneButton.setOnClickListener(this);
		closeAdminButton.setOnClickListener(this);
		hideItem = (RelativeLayout) this.findViewById(R.id.detail_title);
		hideItem.setOnClickListener(this);

		countView = (TextView) this.findViewById(R.id.member_count);
		inviteLayout = (LinearLayout) this.findViewById(R.id.new_member);

		adminAvatarView = (ImageView) this.findViewById(R.id.admin_avatar);

		stateLayout = (LinearLayout) this.findViewById(R.id.state_layout);
		statusView = (TextView) this.findViewById(R.id.status_msg);
		bundle = new MapBundle();
		// getStorageRoot may show its toast here when no external storage is mounted.
		tempUri = Uri.parse("file:///" + getStorageRoot() + "/sampleapp/qun_temp.jpg");
		levelImage = (ImageView) findViewById(R.id.detail_level_image);
		ownerFaceImage = (ImageView) findViewById(R.id.detail_owner_face);
		groupIconImage = (ImageView) findViewById(R.id.detail_group_icon);
		groupIconHolder = findViewById(R.id.detail_group_icon_holder);
		ownerLayout = findViewById(R.id.detail_owner_layout);
		contentLayout = (LinearLayout) findViewById(R.id.detail_content);
		manageLayout = (LinearLayout) findViewById(R.id.detail_manage);
		browseLayout = (LinearLayout) findViewById(R.id.detail_browse);
		editIdText = (TextView) findViewById(R.id.detail_edit_id);
		editIntroText = (TextView) findViewById(R.id.detail_edit_intro);
		editNicknameText = (TextView) findViewById(R.id.detail_edit_nickname);
		titleText = (TextView) findViewById(R.id.detail_title_text);
		ownerText = (TextView) findViewById(R.id.detail_owner_text);
		remindText = (TextView) findViewById(R.id.detail_remind_text);
		visibleText = (TextView) findViewById(R.id.detail_visible_text);
		levelText = (TextView) findViewById(R.id.detail_level_text);
		actionText = (TextView) findViewById(R.id.detail_action_text);
		membersText = (TextView) findViewById(R.id.detail_members_text);
		editAddressText = (TextView) findViewById(R.id.detail_edit_address);
		editAddressRow = findViewById(R.id.detail_edit_address_row);
		editAddressArrow = (ImageView) findViewById(R.id.detail_edit_address_arrow);
		idText = (TextView) findViewById(R.id.detail_id_text);
		introText = (TextView) findViewById(R.id.detail_intro_text);
		membersCountText = (TextView) findViewById(R.id.detail_members_count);
		addressText = (TextView) findViewById(R.id.detail_address_text);
		addressRow = findViewById(R.id.detail_address_row);
		dismissLayout = (LinearLayout) findViewById(R.id.detail_dismiss_layout);
		exitLayout = (LinearLayout) findViewById(R.id.detail_exit_layout);
		bottomBar = (LinearLayout) findViewById(R.id.detail_bottom_bar);
		footerButton = (Button) findViewById(R.id.detail_footer_btn);
		footerButton.setOnClickListener(this);
		guidePrefs = prefs;
		guideDismissView = findViewById(R.id.detail_guide_dismiss);
		guideCloseView = findViewById(R.id.detail_guide_close);
		loadingView = findViewById(R.id.detail_loading);
		progressView = findViewById(R.id.detail_progress);
		maxButtonLayout = (LinearLayout) findViewById(R.id.detail_max_buttons);
		maxButtonPanel = (LinearLayout) findViewById(R.id.detail_max_panel);
		// These aliases make the three fields share views with visibleText, remindText and
		// levelText.
		publicStateText = visibleText;
		notifySettingText = remindText;
		editedValueText = levelText;
		memberHandler = new GroupChatDetailMemberHandler(this);
		// Without extras, groupId stays at its initial empty value and flag is never set. With
		// extras but no gid, groupId becomes null.
		if (getIntent().getExtras() != null) {
			groupId = getIntent().getStringExtra("gid");
			flag = getIntent().getStringExtra("flag");

		}
		if(getIntent().hasExtra("from")){
			fromActivity=getIntent().getStringExtra("from");
		}
		// onResume, which follows, loads the page
		Login.activityList.add(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.refresh();
		}
		releaseViews(findViewById(R.id.main));
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		new Thread(new LoadGroupMembers(this)).start();
	}

}
