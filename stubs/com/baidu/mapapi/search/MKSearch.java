// Stand-in for the Baidu map SDK's search (com.baidu.mapapi.search.MKSearch), which no registry
// serves. There is no map data here: a nearby search tells the listener, on the main thread,
// that nothing was found (error 100, the SDK's "no result").
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {
	private static final int ERROR_RESULT_NOT_FOUND = 100;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int poiSearchNearBy(String key, GeoPoint center, int radius) {
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(null, 0, ERROR_RESULT_NOT_FOUND);
				}
			}
		});
		return 0;
	}

	/** The given page of the last POI search: as with the search itself, nothing found. */
	public int goToPoiPage(int index) {
		return poiSearchNearBy(null, null, 0);
	}
}
