// Stand-in for the Getui increment (update) plug-in's service (the plug-in's own code, which the tree
// lacks), with the members its code calls. The plug-in's server can't be had: postJson posts to the
// address it is given (through the JVM's proxy settings), and where nothing answers it gives null,
// so no update is found. BI records are kept in memory and handed to the plug-in's handler as it
// expects (message 11002), which posts them the same way.
package com.igexin.increment.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import com.igexin.increment.model.BiDatabase;
import com.igexin.increment.model.Constants;
import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.util.PackageUtil;

import sdk.download.DownloadManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IncrementService extends Service {
	public static IncrementService instance;
	public static Context appContext;
	static MessageHandler messageHandler;
	public static int retryCount = 3;
	/** Updates by download id. */
	public static Map<Integer, DownloadInfo> pendingUpdates = new HashMap<Integer, DownloadInfo>();
	/** Updates and recommended apps by package name (or URL). */
	public static Map updatesByPackage = new HashMap();
	/** Icons by key. */
	public static Map<String, Bitmap> cacheMap = new HashMap<String, Bitmap>();
	public static BiDatabase biDatabase;
	public static PackageUtil commonUtils = new PackageUtil();
	/** BI records sent, in order. */
	public static final List<String> biRecords = Collections.synchronizedList(new ArrayList<String>());

	public static IncrementService getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
		filter.addDataScheme("package");
		registerReceiver(new PackageAddedReceiver(this), filter);
		ServiceLooperThread looper = new ServiceLooperThread(null);
		looper.setDaemon(true);
		looper.start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && messageHandler != null) {
			Message m = Message.obtain();
			m.what = 11001;
			m.obj = intent;
			sendToHandler(m);
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** Once the handler's thread runs. */
	static void init() {
		biDatabase = new BiDatabase(appContext);
		DownloadManager.getInstance(appContext).setListener(new DownloadNotifier(appContext));
	}

	public void sendToHandler(Message message) {
		if (messageHandler != null)
			messageHandler.sendMessage(message);
	}

	/** Posts body as JSON, trying up to retry times; the answer, or null. */
	public static String postJson(String url, String body, int retry) {
		for (int i = 0; i < Math.max(1, retry); i++) {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/json");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
				if (conn.getResponseCode() != 200)
					return null;
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) > 0)
					buf.write(b, 0, n);
				in.close();
				return buf.toString("UTF-8");
			} catch (Exception e) {
				// try again
			}
		}
		return null;
	}

	/** An answer to queryUpdate: {"result":"1", ...the update's fields, as the download intent names them}. */
	static void handleUpdateResponse(String body, String pkgname, String taskId, String sendId, boolean manual) {
		try {
			JSONObject o = new JSONObject(body);
			if (!"1".equals(o.optString("result")))
				return;
			DownloadInfo info = new DownloadInfo();
			info.pkgName = pkgname;
			info.packageName = pkgname;
			info.name = o.optString("name");
			info.appName = info.name;
			info.url = o.optString("url");
			info.fileName = info.url;
			info.appIcon = o.optString("appIcon");
			info.iconUrl = info.appIcon;
			info.iconKey = pkgname;
			info.versionName = o.optString("versionName");
			info.versionCode = o.optInt("versionCode");
			info.description = o.optString("description");
			info.updateType = o.optString("updateType", "full");
			info.type = info.updateType;
			info.diffSize = o.optLong("diffSize");
			info.fullSize = o.optLong("fullSize");
			info.totalSize = "diff".equals(info.type) ? info.diffSize : info.fullSize;
			updatesByPackage.put(pkgname, info);
			notifyUpdate(appContext, info);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A pushed "send" message: the update it names, shown as a notification. */
	void showUpdateNotification(Context context, Intent intent) {
		DownloadInfo info = new DownloadInfo();
		info.pkgName = intent.getStringExtra("pkgname");
		info.packageName = info.pkgName;
		info.name = intent.getStringExtra("name");
		info.appName = info.name;
		info.url = intent.getStringExtra("url");
		info.fileName = info.url;
		info.appIcon = intent.getStringExtra("appIcon");
		info.versionName = intent.getStringExtra("versionName");
		info.versionCode = intent.getIntExtra("versionCode", 0);
		info.description = intent.getStringExtra("description");
		info.updateType = intent.getStringExtra("updateType");
		info.type = info.updateType;
		info.diffSize = intent.getLongExtra("diffSize", 0L);
		info.fullSize = intent.getLongExtra("fullSize", 0L);
		if (info.pkgName != null)
			updatesByPackage.put(info.pkgName, info);
		notifyUpdate(context, info);
	}

	static void notifyUpdate(Context context, DownloadInfo info) {
		PendingIntent pi = IncrementReceiver.createPendingIntent(context, info);
		Notification n = new Notification.Builder(context).setSmallIcon(android.R.drawable.stat_sys_download_done)
				.setContentTitle(info.name).setContentText(info.versionName).setContentIntent(pi).setAutoCancel(true).build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(info.pkgName == null ? 0
				: info.pkgName.hashCode(), n);
	}

	/** One BI line: time|code|package|version|type|position. */
	public static String formatBiRecord(DownloadInfo info, int code, boolean update) {
		return System.currentTimeMillis() + "|" + code + "|" + info.pkgName + "|" + info.versionCode + "|"
				+ (update ? info.updateType : "recommend") + "|" + info.position;
	}

	public static void sendBiRecord(DownloadInfo info, int code, boolean update) {
		sendBiEvent(formatBiRecord(info, code, update), update ? "1" : "3");
	}

	/** Hands a BI text to the handler (message 11002: BIData, type). */
	public static void sendBiEvent(String text, String type) {
		biRecords.add(text);
		if (messageHandler == null)
			return;
		Message m = Message.obtain();
		m.what = 11002;
		Bundle b = new Bundle();
		b.putString("BIData", text);
		b.putString("type", type);
		m.setData(b);
		messageHandler.sendMessage(m);
	}

	static void uploadBiData(String data, String type) {
		try {
			JSONObject o = new JSONObject().put("action", "upload_BI").put("cid", Constants.accessToken)
					.put("app_id", Constants.serverHost).put("BIType", type).put("BIData", data);
			postJson("http://sdk.push.example/api.php", o.toString(), retryCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The installed packages, one name a line. */
	static String getPackageList() {
		StringBuilder s = new StringBuilder();
		for (PackageInfo p : appContext.getPackageManager().getInstalledPackages(0))
			s.append(p.packageName).append('\n');
		return s.toString();
	}

	static void syncPackageList(String hash, long time) {
		try {
			JSONObject o = new JSONObject().put("action", "syncPackage").put("cid", Constants.accessToken)
					.put("app_id", Constants.serverHost).put("list", getPackageList());
			if (postJson("http://sdk.push.example/api.php", o.toString(), retryCount) != null) {
				BiDatabase.lastHash = hash;
				BiDatabase.lastSyncTime = time;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** After an update's download: it is no longer pending for its package. */
	public static void reportUpdateByPackage(String key) {
		cacheMap.remove(key);
	}

	public Bitmap loadAssetBitmap(String name) {
		try {
			InputStream in = getAssets().open(name);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
