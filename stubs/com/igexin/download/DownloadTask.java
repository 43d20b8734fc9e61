// Stand-in for the Getui push SDK's download task (the SDK's own code, which the tree lacks): one row
// of the downloads table, as the update plug-in's notifier reads it; refresh() re-reads the row.
package com.igexin.download;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;

public class DownloadTask {
	private final Context context;
	public int id;
	/** The id the plug-in's records use: the download id. */
	public int taskId;
	public String appName;
	public int status;
	public long totalSize;
	public long downloadedSize;
	public String filePath;
	public boolean notified;
	public boolean fullRefresh;
	public long lastUpdate;
	/** 1 when paused. */
	public int cancelFlag;

	public DownloadTask(Context context, int id) {
		this.context = context;
		this.id = id;
		this.taskId = id;
	}

	public void refresh() {
		Cursor c = context.getContentResolver().query(ContentUris.withAppendedId(Downloads.CONTENT_URI, id),
				new String[] { "hint", "status", "total_bytes", "current_bytes", "_data", "control" }, null, null, null);
		if (c == null)
			return;
		try {
			if (c.moveToFirst()) {
				long before = downloadedSize;
				appName = c.getString(0);
				status = c.getInt(1);
				totalSize = c.getLong(2);
				downloadedSize = c.getLong(3);
				filePath = c.getString(4);
				cancelFlag = c.getInt(5);
				lastUpdate = downloadedSize != before ? System.currentTimeMillis() : 0;
			}
		} finally {
			c.close();
		}
	}
}
