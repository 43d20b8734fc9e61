/*
 * Turns download task updates into status-bar notifications. Each onTasksChanged call refreshes
 * every task and records when unfinished tasks last changed. Then, by status, it shows or updates
 * a progress notification, cancels it, raises a failure notice, or hands a finished file to an
 * install broadcast. A Timer running StaleNotificationTask starts on the first update and reads
 * the same lastUpdateTimes, expiredIds and tasks fields to fail tasks that stall. Notifications
 * are posted under the task id shifted left by 11 and kept in the static notifications map, so
 * later updates reuse the same RemoteViews.
 */
package com.igexin.increment.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Environment;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import sdk.download.TaskListener;
import sdk.download.DownloadManager;
import com.igexin.download.DownloadTask;
import com.igexin.increment.storage.TaskLauncher;
import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.ui.UpdateDialog;
import com.igexin.increment.util.IncrementUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 通知回调接口
 */
public final class DownloadNotifier implements TaskListener{
	
	/**
	 * Shared by all instances and keyed by task id; holds the last notification posted for each
	 * task so progress updates modify it in place.
	 */
	public static Map notifications = new HashMap();
	/**
	 * Stall limit read by StaleNotificationTask: 300000 ms, or five minutes without an update,
	 * before a task is failed.
	 */
	long timeoutMillis = 300000;
	/**
	 * Maps task id to the time in milliseconds the task was last seen changing; only unfinished
	 * tasks are kept, and the stale timer cancels itself once this map is empty.
	 */
	Map lastUpdateTimes = new HashMap();
	/**
	 * Scratch list that the stale timer fills and clears on each run, so entries are never removed
	 * from lastUpdateTimes while it is being iterated.
	 */
	List expiredIds = new ArrayList();
	/**
	 * Created lazily on the first task seen and set back to null by StaleNotificationTask when it
	 * stops, so a later update starts a new one.
	 */
	Timer timer = null;
	/**
	 * Last collection passed to onTasksChanged; the stale timer searches it to find the task for
	 * an expired id.
	 */
	Collection tasks = null;
	private Context context;
	/**
	 * Controls the SD card warning: the toast appears once while storage is unmounted and is
	 * re-armed when storage is mounted again.
	 */
	private boolean toastAllowed = true;

	public DownloadNotifier(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Builds an auto-cancelling warning notification for a failed task. As side effects it marks
	 * the task notified, deletes it from DownloadManager and cancels its progress notification.
	 * The caller must post the returned notification itself.
	 */
	final Notification showFailureNotification(NotificationManager nm, DownloadTask task) {
		Notification notification;
		// Set first so that the default branch of onTasksChanged, which checks this flag, never
		// raises the same failure twice.
		task.notified = true;
		Context context = this.context;
		String appName = task.appName;
		PendingIntent pendingintent = PendingIntent.getActivity(context, 0, new Intent(), 0);
		notification = new Notification();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.icon = android.R.drawable.stat_sys_warning;
		notification.setLatestEventInfo(context, appName, "下载失败！", pendingintent);
		DownloadManager.getInstance(context).deleteTask(task.id);
		// Uses the same id scheme as posting: task id 5 maps to notification id 5 << 11 = 10240,
		// so the failure notice later posted under that id replaces the progress one.
		nm.cancel(task.id << 11);
		return notification;
	}
	
	@Override
	public final void onTasksChanged(Collection download_tasks) {
		if(download_tasks != null && download_tasks.size() == 0)
			return;
		// With no mounted storage, the first call still runs and shows the toast; later calls are
		// skipped entirely until storage is mounted again.
		boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(mounted || toastAllowed)
		{
			if(!mounted)
			{
				Toast.makeText(context, "当前SD卡不可用，请检查设置。", Toast.LENGTH_SHORT).show();
				toastAllowed = false;
			}
			else
				toastAllowed = true;
			NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			tasks = download_tasks;
			for(Iterator iterator = download_tasks.iterator(); iterator.hasNext();)
			{
				DownloadTask task = (DownloadTask)iterator.next();
				task.refresh();
				// An unfinished task gets a first-seen time, and a fresh time whenever lastUpdate
				// is non-zero; status 200 drops the entry so the stale timer ignores it.
				if(task.status != 200)
				{
					if(lastUpdateTimes.get(task.id) == null)
						lastUpdateTimes.put(task.id, System.currentTimeMillis());
					if(task.lastUpdate != 0)
						lastUpdateTimes.put(task.id, System.currentTimeMillis());
				} 
				else 
					lastUpdateTimes.remove(task.id);
				// The timer first fires after 100 ms and then every 5000 ms.
				if(timer == null)
				{
					timer = new Timer();
					timer.schedule(new StaleNotificationTask(this, nm), 100, 5000);
				}
				Notification current = (Notification)notifications.get(task.id);
				Notification notification = null;
				// notification stays null unless a branch fills it; only a non-null result is
				// stored and posted after the switch.
				switch(task.status)
				{
				// Any status other than 192, 193 or 200 is treated as a failure. It is reported
				// once, because of task.notified, and removed from stale tracking.
				default:
					if(!task.notified)
					{
						notification = showFailureNotification(nm, task);
						lastUpdateTimes.remove(task.id);
					}
					break;
					
				// Status 193 acts only when cancelFlag is 1. It removes the notification and sets
				// fullRefresh, so a resumed download rebuilds its views and sound.
				case 193:
					if(task.cancelFlag == 1)
					{
						nm.cancel(task.id << 11);
						notifications.remove(task.id);
						task.fullRefresh = true;
					}
					break;	
				case 192:
					Context context = this.context;
					// A non-positive total becomes 0 of 1, so the later percentage is 0 * 100 / 1
					// = 0 and never divides by zero.
					if(task.totalSize <= 0L)
					{
						task.downloadedSize = 0;
						task.totalSize = 1;
					}
					if(current == null)
						notification = new Notification();
					else
						notification = current;
					// Without the layout resource (id 0), nothing is posted for this task.
					int layoutId = IncrementUtil.getResourceId(context, "notification_inc", "layout");
					if(layoutId == 0)
					{
						notification = null;
					}
					else {
						if(current != null)
							notification.contentView = current.contentView;
						else
							notification.contentView = new RemoteViews(context.getPackageName(), layoutId);
						// Info comes from the in-memory pendingUpdates cache, falling back to the
						// database. If neither has it, the break leaves notification null and
						// nothing is posted.
						DownloadInfo downloadInfo = IncrementService.pendingUpdates.get(task.id);
						if(downloadInfo == null)
						{
							TaskLauncher taskLauncher = new TaskLauncher(IncrementService.biDatabase);
							downloadInfo = taskLauncher.loadInfo(task.id);
							if(downloadInfo == null)
							{
								notification = null;
								break;
							}
							IncrementService.pendingUpdates.put(task.id, downloadInfo);
						}
						int notification_right_id = context.getResources().getIdentifier("notification_right", "id", context.getPackageName());
						notification.contentView.setViewVisibility(notification_right_id, View.GONE);
						int download_layout_id = context.getResources().getIdentifier("download_layout", "id", context.getPackageName());
						notification.contentView.setViewVisibility(download_layout_id, View.VISIBLE);
						// fullRefresh marks a new or resumed notification: only then are sound or
						// vibration, icon, name and version set. Other updates clear defaults,
						// sound and vibrate so that progress ticks stay silent.
						if(task.fullRefresh)
						{
							task.fullRefresh = false;
							AudioManager m_Manager = (AudioManager)context.getSystemService("audio");
							int tone = m_Manager.getRingerMode();
							// Ringer mode 1 (vibrate) adds DEFAULT_VIBRATE (2); mode 2 (normal)
							// adds both vibrate and DEFAULT_SOUND (1); silent mode adds neither.
							if(tone == 1)
							{
								notification.sound = null;
								int actions = notification.defaults;
								notification.defaults = actions | 2;
							} 
							else if(tone == 2)
							{
								int actions = notification.defaults;
								notification.defaults = actions | 2;
								actions = notification.defaults;
								notification.defaults = actions | 1;
							}
							// A missing bitmap triggers an async load, and the app icon is shown
							// in the meantime.
							Bitmap bitmap = IncrementService.cacheMap.get(downloadInfo.iconKey);
							if(bitmap == null)
								IncrementUtil.loadBitmapAsync(downloadInfo.iconUrl, downloadInfo.iconKey);
							if(bitmap != null)
							{
								int id = IncrementUtil.getResourceId(context, "notification_icon", "id");
								notification.contentView.setImageViewBitmap(id, bitmap);
							} 
							else
							{
								int id = IncrementUtil.getResourceId(context, "notification_icon", "id");
								notification.contentView.setImageViewResource(id, context.getApplicationInfo().icon);
							}
							
							if(downloadInfo != null)
							{
								int resourceId = IncrementUtil.getResourceId(context, "download_app_name", "id");
								notification.contentView.setTextViewText(resourceId, downloadInfo.appName);
								int resourceId2 = IncrementUtil.getResourceId(context, "download_app_version", "id");
								notification.contentView.setTextViewText(resourceId2, downloadInfo.versionName);
							}
						}
						else
						{
							notification.defaults = 0;
							notification.sound = null;
							notification.vibrate = null;
						}
						// Runs on every update, so the loaded bitmap replaces the placeholder icon
						// on the first pass after it reaches cacheMap; after that, iconLoaded
						// skips this step.
						if(!downloadInfo.iconLoaded)
						{
							Bitmap iconBitmap = IncrementService.cacheMap.get(downloadInfo.iconKey);
							if(iconBitmap != null)
							{
								downloadInfo.iconLoaded = true;
								int id = IncrementUtil.getResourceId(context, "notification_icon", "id");
								notification.contentView.setImageViewBitmap(id, iconBitmap);
							}
						}
						PendingIntent pendingintent = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
						notification.icon = android.R.drawable.stat_sys_download;
						notification.tickerText = "正在下载";
						// FLAG_ONGOING_EVENT keeps the progress notification from being swiped
						// away while the download runs.
						notification.flags |= Notification.FLAG_ONGOING_EVENT;
						notification.contentIntent = pendingintent;
						// Diff packages count already reused bytes toward the full package size.
						// For example, 600 reused plus 200 downloaded of a total of 1000 gives
						// (600+200)*100/1000 = 80. A plain download of 200 of 1000 gives 20. The
						// 100L factor keeps the product in long arithmetic.
						int highDownlaodDownloadPercentage = 0;
						if(downloadInfo != null)
						{
							// 差分包的进度要算上已复用的部分
							if("diff".equals(downloadInfo.type))
								highDownlaodDownloadPercentage = (int)(((downloadInfo.reusedBytes + task.downloadedSize) * 100L) / downloadInfo.totalSize);
							else
								highDownlaodDownloadPercentage = (int)((task.downloadedSize * 100L) / task.totalSize);
							int id = IncrementUtil.getResourceId(context, "downlaod_progress_horizontal", "id");
							notification.contentView.setProgressBar(id, 100, highDownlaodDownloadPercentage, false);
							// Pushes the same percentage to UpdateDialog, with an empty path while
							// the download is still running.
							UpdateDialog.updateProgress(task.id, highDownlaodDownloadPercentage, "");
						}
						
					}
					break;
					
				// The install broadcast fires once and is limited to this app's package, and a
				// completed notification is built on the current one. Deleting the task and its
				// stored info runs on every pass.
				case 200:
					notification = null;
					if(!task.notified)
					{
						task.notified = true;
						Intent intent = new Intent("com.igexin.increment");
						intent.putExtra("action", "install");
						intent.putExtra("filepath", task.filePath);
						intent.putExtra("downloadId", task.id);
						intent.putExtra("verifyCode", com.igexin.increment.model.Constants.buildNumber);
						intent.setPackage(this.context.getPackageName());
						UpdateDialog.updateProgress(task.id, 100, task.filePath);
						notification = IncrementUtil.buildCompletedNotification(this.context, task, intent, current);
					}
					DownloadManager.getInstance(this.context).deleteTask(task.id);
					TaskLauncher taskLauncher = new TaskLauncher(IncrementService.biDatabase);
					taskLauncher.deleteInfo(task.id);
					DownloadInfo downloadInfo = IncrementService.pendingUpdates.get(task.id);
					// Reports only when the cached info has a non-empty iconKey, which is then
					// passed to reportUpdateByPackage.
					if(downloadInfo != null && downloadInfo.iconKey != null && downloadInfo.iconKey.equals("") == false)
					{
						IncrementService.reportUpdateByPackage(downloadInfo.iconKey);
					}
					break;
				}
				// Stored before notify so that the next call finds it as current; posting under id
				// << 11 replaces the earlier notification for the same task.
				if(notification != null)
				{
					notifications.put(task.id, notification);
					nm.notify(task.id << 11, notification);
				}
			}
		}
	}
}
