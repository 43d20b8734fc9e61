/*
 * Builds or refreshes the ongoing progress notification for one download task, using a layout
 * named "app_download_notification" that is looked up by name at runtime. A task's first call
 * creates a fresh Notification whose sound and vibration follow the ringer mode; later calls clear
 * them so progress updates are silent. The icon comes from a drawable named by the task's logo,
 * else from a decoded image file for web logos, else from a "push" drawable or the system default.
 * The call returns null when the layout is missing.
 */
package sdk.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.widget.RemoteViews;

import sdk.common.lib.log.Logger;
import sdk.push.config.SdkConfig;

public final class NotificationHelper
{
	/**
	 * 根据名称，类型取得资源ID。
	 */
	private static int getResourceId(Context context, String name, String type) {
		ApplicationInfo appInfo = context.getApplicationInfo();
		return context.getResources().getIdentifier(name, type, appInfo.packageName);
	}

	public static Notification buildNotification(Context context, Notification notification,
			TaskInfo taskinfo, String iconName, String packageName, String logopath)
	{
		// A missing or negative total becomes 0 of 1, so progress reads 0% and the later division
		// cannot be by zero.
		if (taskinfo.total <= 0)
		{
			taskinfo.current = 0;
			taskinfo.total = 1;
		}
		if (notification == null)
			notification = new Notification();
		// Clearing firstTime here means only the first build for a task can make a sound.
		if (taskinfo.firstTime)
		{
			taskinfo.firstTime = false;
			notification = new Notification();
			int mode = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
			// Silent mode matches no case, so the notification keeps no sound and no vibration.
			switch (mode) 
			{
			case AudioManager.RINGER_MODE_NORMAL:
				// Bits 2 and 1 are Notification.DEFAULT_VIBRATE and DEFAULT_SOUND.
				notification.defaults |= 2;
				notification.defaults |= 1;
				break;
				case AudioManager.RINGER_MODE_VIBRATE:
					notification.sound = null;
					notification.defaults |= 2;
					break;
			}
		} else
		{
			notification.defaults = 0;
			notification.sound = null;
			notification.vibrate = null;
		}
		Intent intent = new Intent();
		// The PendingIntent wraps an empty Intent that names no target component.
		android.app.PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent, 0);
		notification.icon = android.R.drawable.stat_sys_download;
		notification.tickerText = "正在下载";
		notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
		notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;
		notification.contentIntent = pendingintent;
		int layoutid = getResourceId(context, "app_download_notification", "layout");
		// getIdentifier returns 0 when no resource has that name, and the caller then receives
		// null.
		if (layoutid == 0) return null;
		notification.contentView = new RemoteViews(context.getPackageName(), layoutid);
		{
			//从服务端的logo取资源
			Bitmap bitmap;
			int i4;
			String logoName = taskinfo.logo;
			//在没有的logo的时候，使用自带的icon
			boolean bool = logoName == null  || logoName.startsWith("http");
			// The packaged-drawable branch needs a non-empty, non-web name that resolves to a
			// drawable.
			if(logoName != null && !"".equals(logoName) && !bool && getResourceId(context,logoName,"drawable") != 0)
			{
				notification.contentView.setImageViewResource(getResourceId(context, "download_icon", "id"), getResourceId(context,logoName,"drawable"));
			}else if(logoName != null && !"".equals(logoName) && bool)
			{
				Logger.e("GexinSdk", (new StringBuilder()).append(
				"getDownloadImgCache Utils logoSrc = ").append(logopath).toString());
				String logoSrc;
				if(logopath == null)
					logoSrc = (new StringBuilder()).append(SdkConfig.imageCacheDir).append(iconName).append("/").append(packageName).append(".png").toString();
				else
					logoSrc = logopath;
				bitmap = BitmapFactory.decodeFile(logoSrc);
				i4 = context.getResources().getIdentifier("download_icon", "id", context.getPackageName());
				// decodeFile yields null for a missing or unreadable file, and that case falls
				// back to the system default app icon.
				if(bitmap !=null)
					notification.contentView.setImageViewBitmap(i4, bitmap);
				else
					notification.contentView.setImageViewResource(getResourceId(context, "download_icon", "id"), android.R.drawable.sym_def_app_icon);
			}
			else
			{
				// Reached for a null or empty logo, or for a non-web name with no matching
				// drawable.
				int i2 = getResourceId(context,"push","drawable");
				if(i2 !=0)
				{
					notification.contentView.setImageViewResource(getResourceId(context, "download_icon", "id"), i2);
				}else
				{
					notification.contentView.setImageViewResource(getResourceId(context, "download_icon", "id"), android.R.drawable.sym_def_app_icon);
				}
			}
		}
		if (taskinfo.total <= 0)
			taskinfo.total = 1;
		// The product is computed as a long to avoid int overflow, so current 2,500,000 of total
		// 10,000,000 gives 25.
		int i = (int)((100L * taskinfo.current) / taskinfo.total);
		notification.contentView.setTextViewText(getResourceId(context, "download_name", "id"), taskinfo.title);
		notification.contentView.setProgressBar(getResourceId(context, "update_notification_progressbar", "id"), 100, i, false);
		notification.contentView.setTextViewText(getResourceId(context, "update_notification_progresstext", "id"), (new StringBuilder()).append(i).append("%").toString());
		return notification;
	}
}
