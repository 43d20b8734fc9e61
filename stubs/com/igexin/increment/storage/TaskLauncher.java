// Stand-in for the Getui increment (update) plug-in's download records (the plug-in's own code, which the tree lacks): keeps
// which update each download id belongs to, in its BiDatabase.
package com.igexin.increment.storage;

import com.igexin.increment.model.BiDatabase;
import com.igexin.increment.model.DownloadInfo;

public class TaskLauncher {
	private final BiDatabase db;

	public TaskLauncher(BiDatabase db) {
		this.db = db;
	}

	public void launch(int downloadId, DownloadInfo info) {
		recordTask(downloadId, info);
	}

	public void recordTask(int downloadId, DownloadInfo info) {
		synchronized (db.records) {
			db.records.put(downloadId, info);
		}
	}

	public DownloadInfo loadInfo(int downloadId) {
		synchronized (db.records) {
			return db.records.get(downloadId);
		}
	}

	public void deleteInfo(int downloadId) {
		synchronized (db.records) {
			db.records.remove(downloadId);
		}
	}
}
