// Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map.MapController), which no
// registry serves: it keeps the centre the screens set; there are no map tiles to move.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	GeoPoint center;

	MapController() {
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}
}
