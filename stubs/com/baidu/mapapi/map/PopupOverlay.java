// Stand-in for the Baidu map SDK's popup layer (com.baidu.mapapi.map.PopupOverlay), which no
// registry serves: it keeps its map and listener; with no map drawn no popup is shown.
package com.baidu.mapapi.map;

public class PopupOverlay {
	private final MapView mapView;
	private final PopupClickListener listener;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}
}
