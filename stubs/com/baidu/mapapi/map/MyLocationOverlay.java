// Stand-in for the Baidu map SDK's my-location layer (com.baidu.mapapi.map.MyLocationOverlay),
// which no registry serves: it keeps the location data it is given; nothing is drawn.
package com.baidu.mapapi.map;

public class MyLocationOverlay {
	protected final MapView mapView;
	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}
}
