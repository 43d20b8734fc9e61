// Stand-in for the Getui increment (update) plug-in's BI store (the plug-in's own code, which the tree lacks): the update
// records by download id, and when the installed-package list was last synced, kept in memory.
package com.igexin.increment.model;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BiDatabase {
	public static long lastSyncTime;
	public static String lastHash = "";
	public final Map<Integer, DownloadInfo> records = new HashMap<Integer, DownloadInfo>();
	public final Context context;

	public BiDatabase(Context context) {
		this.context = context;
	}
}
