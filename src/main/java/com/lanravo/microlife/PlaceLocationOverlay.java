/*
 * Location overlay bound to a GroupChatPlace map view; dispatchTap returns true, so taps on the
 * marker are reported as handled.
 */
package com.lanravo.microlife;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

public final class PlaceLocationOverlay extends MyLocationOverlay {
    final GroupChatPlace place;

    public PlaceLocationOverlay(GroupChatPlace place, MapView mapView) {
        super(mapView);
        this.place = place;
    }

    protected final boolean dispatchTap() {
        return true;
    }
}
