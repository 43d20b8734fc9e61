// Stand-in for the Baidu map SDK's search (com.baidu.mapapi.search.MKSearch), which no registry
// serves. There is no map data here, only the small list of places the stand-in keeps (addPlace):
// a nearby search finds those whose name or address holds the key within the radius (metres) of
// the centre, nearest first, ten a page, and tells the listener on the main thread; when none is
// found, error 100 (the SDK's "no result").
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MKSearch {
	private static final int ERROR_RESULT_NOT_FOUND = 100;
	private static final int PAGE_SIZE = 10;
	private static final List<MKPoiInfo> places = new CopyOnWriteArrayList<MKPoiInfo>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;
	private String key;
	private GeoPoint center;
	private int radius;

	/** Adds a place the searches can find. */
	public static void addPlace(String name, String address, double latitude, double longitude) {
		MKPoiInfo place = new MKPoiInfo();
		place.name = name;
		place.address = address;
		place.pt = new GeoPoint((int) Math.round(latitude * 1e6), (int) Math.round(longitude * 1e6));
		places.add(place);
	}

	public static void clearPlaces() {
		places.clear();
	}

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int poiSearchNearBy(String key, GeoPoint center, int radius) {
		this.key = key == null ? "" : key;
		this.center = center;
		this.radius = radius;
		return goToPoiPage(0);
	}

	/** The given page (from 0) of the last nearby search. */
	public int goToPoiPage(int index) {
		final List<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
		if (center != null)
			for (MKPoiInfo p : places)
				if ((p.name.contains(key) || p.address.contains(key)) && metres(center, p.pt) <= radius)
					found.add(p);
		found.sort(Comparator.comparingDouble(p -> metres(center, p.pt)));
		final MKPoiResult result = new MKPoiResult();
		result.getAllPoi().addAll(found.subList(Math.min(found.size(), index * PAGE_SIZE), Math.min(found.size(), (index + 1) * PAGE_SIZE)));
		handler.post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onGetPoiResult(found.isEmpty() ? null : result, 0, found.isEmpty() ? ERROR_RESULT_NOT_FOUND : 0);
			}
		});
		return 0;
	}

	/** Metres between two points (haversine). */
	private static double metres(GeoPoint a, GeoPoint b) {
		double lat1 = Math.toRadians(a.getLatitudeE6() / 1e6), lat2 = Math.toRadians(b.getLatitudeE6() / 1e6);
		double dLat = lat2 - lat1, dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1e6);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
	}
}
