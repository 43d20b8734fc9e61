/*
 * Runs off the main thread to turn a coordinate-convert URL into the place's geoPoint, falling
 * back to the raw device fix, and then signals the place's resultHandler with what 0.
 */
package com.lanravo.microlife;

import com.baidu.platform.comapi.basestruct.GeoPoint;

final class CoordinateConvertTask implements Runnable {
    private final String url;
    final PlaceLocationListener listener;

    CoordinateConvertTask(PlaceLocationListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public final void run() {
        // When requestGeoPoint returns false, geoPoint is built here from the unconverted fix in
        // microdegrees: latitude 31.2304 becomes 31230400, and the cast truncates toward zero.
        if (!listener.place.requestGeoPoint(url)) {
            // 纠正失败
            listener.place.geoPoint = new GeoPoint(
                    (int) (listener.place.currentLatitude * 1e6),
                    (int) (listener.place.currentLongitude * 1e6));
        }

        // Posted on both paths; PlaceSearchHandler answers what 0 with a nearby search around
        // geoPoint.
        listener.place.resultHandler.obtainMessage(0).sendToTarget();
    }
}
