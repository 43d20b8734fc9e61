/*
 * Handles push SDK broadcasts keyed by an integer action. A payload becomes a status bar
 * notification, and a new client id is saved to the default preferences and sent to the server on
 * background threads. onReceive must run first, because it fills context, notificationManager and
 * app, which showNotification and PushTokenTask read. Both server calls follow one pattern: return
 * early when offline, POST a form with 60 s timeouts and the login cookie store, parse a JSON
 * reply, and set a preference flag when ret is "0" so the upload is not repeated.
 */
package com.lanravo.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanravo.microlife.App;
import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.GroupChatActivity;
import com.lanravo.microlife.GroupChatSysMsgActivity;
import com.lanravo.microlife.HttpClientFactory;
import com.lanravo.microlife.Login;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.Md5Util;
import com.lanravo.microlife.R;
import com.lanravo.microlife.SendSecretSmsNew;
import com.lanravo.microlife.Topic;
import com.lanravo.microlife.TopicFromNotification;

import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承BroadcastReceiver，接收个推消息
 */
public class GexinSdkMsgReceiver extends BroadcastReceiver {
	private NotificationManager notificationManager;
	/**
	 * Assigned on every onReceive call. PushTokenTask reads it from another thread, so it must be
	 * set before that thread starts, as onReceive does.
	 */
	Context context;
	private App app;
	/**
	 * Used as the title of every notification this receiver posts.
	 */
	public static String title = "演示应用";

	/**
	 * Registers this device and its push client id with the server. Success is recorded only in
	 * the is_upload_device preference, which onReceive checks to decide whether to try again.
	 */
	final Boolean registerDevice(Context context, String clientID) {
		boolean networkState = false;
		try {
			networkState = AppUtils.isNetworkAvailable(context);
			// When offline, returns before sending any request. If the network check itself
			// throws, the request is still attempted.
			if (networkState == false) {
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory
				.createHttpClient();
		HttpPost httpPost = null;
		String getSrc = "http://open.demoapp.example/common/device/new";
		httpPost = new HttpPost(getSrc);
		
		// A request can block for up to a minute per phase, so this must run on a worker thread,
		// as DeviceRegisterTask does.
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("channel", "aYouyi"));
			nvps.add(new BasicNameValuePair("os", "android"));
			String imei = AppUtils.getImei(context);
			nvps.add(new BasicNameValuePair("imei", imei));
			nvps.add(new BasicNameValuePair("token", clientID));
			nvps.add(new BasicNameValuePair("client_flag", "demoapp"));
			
			// The sign is the MD5 of the same fields joined as a query string in alphabetical key
			// order, with a key appended. Any change to a form field must be mirrored here, or the
			// server-side signature will differ.
			String query = "channel=aYouyi&client_flag=demoapp&imei="+ imei + "&os=android&token=" + clientID + "&key=YOUR_SIGN_KEY";
			String sign = Md5Util.md5(query);
			nvps.add(new BasicNameValuePair("sign", sign));
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			
			httpClient.setCookieStore(Login.getCookieStore(this.context));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			String responseString = EntityUtils.toString(httpResponse
					.getEntity());
			JSONObject json = null;
			try {
				json = new JSONObject(responseString);
			} catch (JSONException e1) {
				// A reply that is not JSON ends the attempt without setting the flag, so the next
				// client id broadcast retries.
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			// Only ret "0" counts as success. Any other value leaves is_upload_device false, so
			// registration is retried on a later broadcast.
			if (ret.equalsIgnoreCase("0")) {
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
				editor.putBoolean("is_upload_device", true);
				editor.commit();
			}
		} catch (ConnectTimeoutException e) {
		} catch (Exception e) {
		}

		return false;
	}
	/**
	 * Description: 上传个推的ClientID作为推送token
	 * Parameters:  @param context
	 */
	public static void uploadPushToken(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Reads the token that onReceive saved. If none was saved, an empty string is posted.
		String clientID = prefs.getString("geTuiPushToken", "");
		boolean networkState = false;
		try {
			networkState = AppUtils.isNetworkAvailable(context);
			if (networkState == false) {
				return;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = null;
		String getSrc = "http://open.demoapp.example/user/member/update";
		httpPost = new HttpPost(getSrc);
		
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("pushtoken", clientID));
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			httpClient.setCookieStore(Login.getCookieStore(context));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			String responseString = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json = null;
			try {
				json = new JSONObject(responseString);
			} catch (JSONException e) {
				return;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			// Marks the current token as uploaded. onReceive clears this flag whenever the client
			// id changes.
			if (ret.equalsIgnoreCase("0")) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("isPostPushToken", true);
				editor.commit();
			}
		} catch (ConnectTimeoutException e) {
			 // Failures are only printed, and isPostPushToken stays false.
			 e.printStackTrace();
		} catch (Exception e) {
			 e.printStackTrace();
		}
	}
	/**
	 * 展示通知
	 * 
	 * @param msg
	 */
	private void showNotification(String msg) {
		// Builds a single notification from a payload of '&'-separated key=value pairs. The type
		// chooses the screen that a tap opens, and app.level counts messages so that a later one
		// shows a count instead.
		Notification notification = new Notification();
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		//通过SharedPreferences获取值
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		Boolean nightMode = prefs.getBoolean("push_night_mode", false);
		//铃声
		boolean mute = prefs.getBoolean("off_sound", true);
		//震动
		boolean vibrate = prefs.getBoolean("off_vibrate", false);

		// Night mode allows sound and vibration only when the device hour is 10 through 22; at 23
		// or at 9, for example, the notification is silent. off_sound defaults to true, so sound
		// plays only after it is set to false, while vibration is on by default.
		if (nightMode) {
			// 时间
			Date nowtime = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("HH");
			int hour = Integer.parseInt(formatter.format(nowtime));
			if (hour >= 10 && hour < 23) {
				if (mute == false) {
					notification.defaults = Notification.DEFAULT_SOUND;
				}
				if (vibrate == false) {
					// The device waits 0 ms, vibrates for 100 ms, pauses for 200 ms, then vibrates
					// for 300 ms.
					notification.vibrate = new long[] { 0, 100, 200, 300 };
				}
			}
		} else {
			if (mute == false) {
				notification.defaults = Notification.DEFAULT_SOUND;
			}
			if (vibrate == false) {
				notification.vibrate = new long[] { 0, 100, 200, 300 };
			}
		}

		String mtype = null;
		String id = null;
		// Stays "0" when the payload has no f= part.
		String 	floor = "0";
		String messageContent = null;
		// For example, "type=15&id=42&f=3&msg=hi%20there" yields mtype "15", id "42", floor "3"
		// and messageContent "hi there". A literal '&' inside msg must be URL-encoded, because
		// splitting happens before decoding.
		String[] amssages = msg.split("&");
		for (int i = 0; i < amssages.length; i++) {
			if (amssages[i].startsWith("type=")) {
				mtype = amssages[i].replace("type=", "");
			}
			if (amssages[i].startsWith("id=")) {
				id = amssages[i].replace("id=", "");
			}
			if (amssages[i].startsWith("msg=")) {
				try {
					messageContent = URLDecoder.decode(amssages[i].replace("msg=", ""), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			if (amssages[i].startsWith("f=")) {
				floor = amssages[i].replace("f=", "");
			}
		}
		// 消息为空时显示原始推送内容，否则显示此文本
		String contentText = messageContent;

		// 第一步，定义一个Intent，作为被点击之后跳转的目标
		PendingIntent pt;
		long when = System.currentTimeMillis();
		notification.icon = R.drawable.icon_for_status_bar;
		notification.when = when;
		// Types 15, 14, 50, 51 and 52 open their own screen only while app.level is 1. From the
		// second counted message on, the text becomes a count and a tap opens MainTab. For two
		// type-14 pushes, the first opens Topic with tid and floor, and the second shows a count
		// of 2.
		if (mtype != null && mtype.equalsIgnoreCase("15")) {
			app.level++;
			Intent notificationintent;
			if (app.level == 1) {
				notificationintent = new Intent(context,
						TopicFromNotification.class);
				notificationintent.putExtra("floor", floor);
				notificationintent.putExtra("tid", id);
				notificationintent.putExtra("ref", "push");
			} else {
				contentText = "您收到" + app.level + "条新消息";
				notificationintent = new Intent(context, MainTab.class);
				notificationintent.putExtra("ref", "push");
			}

			// 第三步，包装Intent，得到一个PendingIntent
			pt = PendingIntent.getActivity(context, (int) when / 1000,
					notificationintent, 0);
			// When the payload has no msg= part, the raw payload is shown and the count text is
			// ignored.
			notification.setLatestEventInfo(context, title, messageContent == null ? msg
					: contentText, pt);
		} else if (mtype != null && mtype.equalsIgnoreCase("14")) {
			app.level++;
			Intent notificationintent;
			if (app.level == 1) {
				notificationintent = new Intent(context,
						Topic.class);
				notificationintent.putExtra("floor", floor);
				notificationintent.putExtra("tid", id);
				notificationintent.putExtra("ref", "push");
			} else {
				contentText = "您收到" + app.level + "条新消息";
				notificationintent = new Intent(context, MainTab.class);
				notificationintent.putExtra("ref", "push");
			}
			pt = PendingIntent.getActivity(context, (int) when / 1000,
					notificationintent, 0);
			notification.setLatestEventInfo(context, title, messageContent == null ? msg
					: contentText, pt);
		} else if (mtype != null && mtype.equalsIgnoreCase("50") ) { // 悄悄话
			app.level++;
			Intent notificationintent;
			if (app.level == 1) {
				notificationintent = new Intent(context, SendSecretSmsNew.class);
				notificationintent.putExtra("uid", id);
				notificationintent.putExtra("ref", "push");
			} else {
				contentText = "您收到" + app.level + "条新消息";
				notificationintent = new Intent(context, MainTab.class);
				notificationintent.putExtra("ref", "push");
			}
			pt = PendingIntent.getActivity(context, (int) when / 1000,
					notificationintent, 0);
			notification.setLatestEventInfo(context, title, messageContent == null ? msg
					: contentText, pt);
		}else if (mtype != null && mtype.equalsIgnoreCase("51") ) { // 群消息
			app.level++;
			Intent notificationintent;
			if (app.level == 1) {
				notificationintent = new Intent(context, GroupChatActivity.class);
				notificationintent.putExtra("gid", id);
				notificationintent.putExtra("ref", "push");
			} else {
				contentText = "您收到" + app.level + "条新消息";
				notificationintent = new Intent(context, MainTab.class);
				notificationintent.putExtra("ref", "push");
			}
			pt = PendingIntent.getActivity(context, (int) when / 1000,
					notificationintent, 0);
			notification.setLatestEventInfo(context, title, messageContent == null ? msg
					: contentText, pt);
		}else if (mtype != null && mtype.equalsIgnoreCase("52") ) { // 群系统消息
			app.level++;
			Intent notificationintent;
			if (app.level == 1) {
				notificationintent = new Intent(context, GroupChatSysMsgActivity.class);
				notificationintent.putExtra("ref", "push");
			} else {
				contentText = "您收到" + app.level + "条新消息";
				notificationintent = new Intent(context, MainTab.class);
				notificationintent.putExtra("ref", "push");
			}
			pt = PendingIntent.getActivity(context, (int) when / 1000,
					notificationintent, 0);
			notification.setLatestEventInfo(context, title, messageContent == null ? msg
					: contentText, pt);
		}else{
			// An unknown or missing type still increments the count, and a tap opens MainTab
			// without extras.
			app.level++;
			contentText = "您收到" + app.level + "条新消息";
			Intent notificationintent = new Intent(context, MainTab.class);
			pt = PendingIntent.getActivity(context, (int) when / 1000,
					notificationintent, 0);
			notification.setLatestEventInfo(context, title, messageContent == null ? msg
					: contentText, pt);
		}
		// The id is the post time in seconds, so two pushes within the same second share an id,
		// and the later one replaces the earlier.
		int notifitionId = (int) (when / 1000);
		// A typed message first cancels the previously stored typed notification, so at most one
		// of them stays visible. Untyped notifications are never stored or cancelled here.
		if(mtype != null){
			int prev = prefs.getInt("notifitionId", -1);
			if (prev != -1 && notificationManager != null) {
				try{
					notificationManager.cancel(prev);
				}catch(Exception e){e.printStackTrace();}
			}
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("notifitionId", notifitionId);
			editor.commit();
			// Chat types also store the id and a type code on App (50 gives "2", 51 gives "1", 52
			// gives "3") and broadcast refresh_one_msg_board to listeners of that action.
			if (mtype.equalsIgnoreCase("50") || mtype.equalsIgnoreCase("51")||
					mtype.equalsIgnoreCase("52")) {
				app.gid = id;
				if("50".equals(mtype)){//悄悄话
					app.type = "2";
				}else if("51".equals(mtype)){//群聊
					app.type = "1";
				}else if("52".equals(mtype)){//群系统消息
					app.type = "3";
				}
				context.sendBroadcast(new Intent("refresh_one_msg_board"));
			}
		}
		notificationManager.notify(notifitionId, notification);
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Bundle bundle = intent.getExtras();
		// These fields are refreshed on each broadcast, because the other methods read them
		// instead of taking parameters.
		this.context = context;
		Log.d("GexinSdkDemo", "onReceive() action=" + bundle.getInt("action"));
		notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		app = (App) context.getApplicationContext();

		switch (bundle.getInt("action")) {

		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");
			if (payload != null) {
				// The payload bytes are decoded with the platform default charset.
				String data = new String(payload);
				this.showNotification(data);
				Log.d("GexinSdkDemo", "Got Payload:" + data);
			}
			break;

		case 10002:
			// 获取ClientID(CID)
			String clientid = bundle.getString("clientid");
			if(clientid!=null){
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				String token = prefs.getString("geTuiPushToken", "");
				// Only a changed client id is saved, has its upload flag cleared and starts an
				// upload, so repeated broadcasts of the same id send no request.
				if(!token.equals(clientid)){//ClientId改变时，需要上传到服务端修改变化过来token
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("geTuiPushToken", clientid);
					editor.putBoolean("isPostPushToken", false);
					editor.commit();
					// The upload blocks on HTTP, so it runs on a new thread rather than inside
					// onReceive.
					new Thread(new PushTokenTask(this)).start();
				}
			}
			// Device registration runs on every client id broadcast until a success sets
			// is_upload_device, whether or not the id changed.
			Boolean IsUploadDevice =PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_upload_device", false);
			if(!IsUploadDevice){//设备是否已成功上传
				new Thread(new DeviceRegisterTask(this, context, clientid)).start();
			}
			break;

		case 10004:
			bundle.getString("cell");
			break;

		default:
			break;
		}
	}

}
