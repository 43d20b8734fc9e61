/*
 * Android helpers for the update flow: looking up resources by name in the app's own package,
 * building the "download finished, install" notification, fetching icons over HTTP and checking
 * Wi-Fi. buildCompletedNotification reads the icon that loadBitmapAsync stored in
 * IncrementService.cacheMap under the pending update's iconUrl. If the icon has not arrived yet,
 * it falls back to the app icon. Its text comes from IncrementService.pendingUpdates, so an entry
 * for the task's taskId must exist before it is called.
 */
package com.igexin.increment.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RemoteViews;

import com.igexin.download.DownloadTask;
import com.igexin.increment.service.IncrementService;

import java.io.IOException;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class IncrementUtil
{
	/**
	 * get resource id
	 * 
	 * @param Context context
	 * @param String name
	 * @param String defType
	 * 
	 * @return int
	 * 
	 */
	public static int getResourceId(Context context, String name, String defType)
	{
		ApplicationInfo appInfo = context.getApplicationInfo();

		// getIdentifier returns 0 when no such resource exists, and callers treat 0 as not found.
		int resId = context.getResources().getIdentifier(name, defType, appInfo.packageName);

		return resId;
	}
	
	public static Notification buildCompletedNotification(Context context,
			DownloadTask task, Intent intent, Notification notification)
	{
		// A random request code from 0 to 999 keeps separate notifications apart in most cases. If
		// a code repeats, FLAG_UPDATE_CURRENT replaces the existing intent's extras.
		PendingIntent contentIntent = PendingIntent.getBroadcast(context,
				new Random().nextInt(1000), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.icon = android.R.drawable.stat_sys_download_done;
		notification.tickerText = "下载成功";
		
		int layoutId = getResourceId(context, "notification_inc", "layout");
		// Without the notification_inc layout, the caller gets null rather than a notification
		// with missing views.
		if (layoutId == 0)
		{
			notification = null;
			return notification;
		}

		// Reuses the notification's existing contentView, so the notification passed in must
		// already carry RemoteViews with these ids. The download part is hidden and the setup part
		// is shown.
		RemoteViews contentView = notification.contentView;
		int downloadLayoutId = context.getResources().getIdentifier(
				"download_layout", "id", context.getPackageName());
		contentView.setViewVisibility(downloadLayoutId, View.GONE);

		int setupLayoutId = context.getResources().getIdentifier(
				"setup_layout", "id", context.getPackageName());
		
		contentView.setViewVisibility(setupLayoutId, View.VISIBLE);

		Bitmap largeIcon = IncrementService.cacheMap
				.get(IncrementService.pendingUpdates.get(task.taskId).iconUrl);
		if (largeIcon != null)
		{
			contentView.setImageViewBitmap(getResourceId(context, "notification_icon",
					"id"), largeIcon);
		}
		else
		{
			contentView.setImageViewResource(getResourceId(context, "notification_icon", "id"), 
    				context.getApplicationInfo().icon);
		}
		
		try 
		{
			// setup.png is read from the app's assets. If it cannot be opened, the setup icon is
			// left as it was and the rest of the notification is still built.
			Bitmap setupIcon = BitmapFactory.decodeStream(context.getAssets().open("setup.png"));
			contentView.setImageViewBitmap(getResourceId(context, "setup_icon",
					"id"), setupIcon);
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		contentView.setTextViewText(
				getResourceId(context, "setup_app_name", "id"),
				IncrementService.pendingUpdates.get(task.taskId).appName);
		
		contentView.setTextViewText(
				getResourceId(context, "setup_app_version", "id"),
				IncrementService.pendingUpdates.get(task.taskId).versionName);

		contentView.setTextViewText(
				getResourceId(context, "setup_message", "id"),
				"下载完成");
		contentView.setTextViewText(getResourceId(context, "setup_text", "id"),
				"安装");

		notification.contentIntent = contentIntent;
		
		return notification;
	}
	
	public static Bitmap downloadBitmap(String url)
	{
		// Returns null for an empty URL, a non-200 status, an empty body, undecodable data or any
		// exception.
		if (url == null || url.length() == 0)
		{
			return null;
		}
		
		Bitmap bitmap = null;
		
		try
		{
			HttpGet request = new HttpGet(url);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200)
			{
				byte[] data = EntityUtils.toByteArray(response.getEntity());
				if (data != null && data.length > 0) 
				{
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				}
			}
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return bitmap;
	}
	
	public static void loadBitmapAsync(String url, String key)
	{
		if (url == null || url.length() == 0)
		{
			return;
		}
		
		// The bitmap appears in cacheMap under key some time later, or never if the download
		// fails.
		new BitmapLoadTask().execute(url, key);
	}
	
	public static boolean isWifiAvailable(Context context) 
	{
		if(context != null)
		{
			ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);       
			// Reports whether Wi-Fi is available, not whether it is connected. A null context or
			// missing Wi-Fi info gives false.
			NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (info!= null)
			{ 
				return info.isAvailable();
			}
		}

		return false;
	}
}
