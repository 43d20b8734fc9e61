/*
 * Delivers task updates to the manager's listener on the looper given at construction, which the
 * manager sets to the main looper. Each message is logged first; only code 2 acts, and only when
 * both a listener and a task collection are set.
 */
package sdk.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import sdk.common.lib.log.Logger;

final class DownloadHandler2 extends Handler
{

	final DownloadManager manager;

	DownloadHandler2(DownloadManager downloadmanager, Looper looper)
	{
		super(looper);
		manager = downloadmanager;
	}

	public final void handleMessage(Message message)
	{
		// The log line runs for every message, including codes that are then ignored.
		Logger.log("GexinSdk", (new StringBuilder()).append(
				"msg.what = ").append(message.what).append(" msg = ").append(message.toString()).toString());
		//消息 2：把当前任务交给监听器
		
		switch (message.what){
			case 2:
				// Either may still be null if setListener or setTasks has not yet been called, so
				// both are checked before the callback.
				if (manager.listener != null && manager.tasks != null)
					manager.listener.onTasksChanged(manager.tasks);
				break;
			default:
				return;
		}
	}
}
