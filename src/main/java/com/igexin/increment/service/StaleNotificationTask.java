/*
 * Timer job started by DownloadNotifier. If no tasks are tracked, it cancels the timer. Otherwise
 * it collects ids whose last update is older than timeoutMillis, stops tracking them, and posts a
 * failure notification for those still present in the notifier's last task list.
 */
package com.igexin.increment.service;

import android.app.Notification;
import android.app.NotificationManager;

import com.igexin.download.DownloadTask;

import java.util.Iterator;
import java.util.TimerTask;

/**
 * 观察下载进程，超过300秒未更新进度则提示下载失败
 */
final class StaleNotificationTask extends TimerTask
{
	final DownloadNotifier owner; //回调接口
	final NotificationManager manager;
		
	StaleNotificationTask(DownloadNotifier downloadnotifier, NotificationManager manager) 
	{
		owner = downloadnotifier;
		this.manager = manager;
	}

	public final void run()
	{
		if(owner.lastUpdateTimes.size() == 0)
		{
			// Nulling the field lets the next onTasksChanged call start a fresh timer.
			owner.timer.cancel();
			owner.timer = null;
		} 
		else
		{
			java.util.Map.Entry current;
			DownloadTask task;
			for(Iterator iterator = owner.lastUpdateTimes.entrySet().iterator(); iterator.hasNext(); ) 
			{
				current = (java.util.Map.Entry)iterator.next();
				int downloadId = ((Integer)current.getKey()).intValue();
				long createTime = ((Long)current.getValue()).longValue();
				long current_time = System.currentTimeMillis();
				if(current_time - createTime > owner.timeoutMillis)
				{
					// Expired ids are collected here and removed in a second pass, because
					// removing from lastUpdateTimes inside this entry-set loop would break the
					// iteration.
					owner.expiredIds.add(Integer.valueOf(downloadId));
				}
			}
			if(owner.expiredIds.size() > 0)
			{
				for(Iterator iterator1 = owner.expiredIds.iterator(); iterator1.hasNext();) 
				{
					int current_id = ((Integer)iterator1.next()).intValue();
					owner.lastUpdateTimes.remove(current_id);
					task = null;
					if(owner.tasks != null)
					{
						for(Iterator iterator2 = owner.tasks.iterator(); iterator2.hasNext();) 
						{
							DownloadTask task2 = (DownloadTask)iterator2.next();
							if(task2.id == current_id)
							{
								task = task2;
								break;
							}
						}
					}
					// Ids without a matching task are only dropped from tracking. Matched tasks
					// get the failure notice under id << 11, so id 2 posts as 4096.
					if(task != null)
					{
						Notification notification = owner.showFailureNotification(manager, task);
						manager.notify(current_id << 11, notification);
					}
				}
				owner.expiredIds.clear();
			}
		}
	}
}
