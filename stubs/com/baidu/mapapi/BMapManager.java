// Stand-in for the Baidu map SDK's engine (com.baidu.mapapi.BMapManager), which no registry
// serves: there is no map engine to start, so init only keeps the listener and reports no error.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final Context context;
	private MKGeneralListener listener;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
