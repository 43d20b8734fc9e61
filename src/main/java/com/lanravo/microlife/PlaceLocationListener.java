/*
 * Receives a one-shot device fix for GroupChatPlace. The fix moves the location overlay and the
 * map, and its raw coordinates are stored. A convert URL is then handed to CoordinateConvertTask
 * on a new thread, which sets geoPoint and triggers the nearby search. The location client is
 * stopped after every callback, whether or not a fix arrived.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class PlaceLocationListener implements BDLocationListener {
    final GroupChatPlace place;

    PlaceLocationListener(GroupChatPlace place) {
        this.place = place;
    }

    /**
     * 定位SDK监听函数
     */
    public final void onReceiveLocation(BDLocation location) {
        place.locationResult = location;
        if (place.locationResult != null) {
            place.locationData.latitude = place.locationResult.getLatitude();
            place.locationData.longitude = place.locationResult.getLongitude();
            place.locationData.accuracy = place.locationResult.getRadius();
            place.locationData.direction = place.locationResult.getDerect();
            // 更新定位数据
            place.locationOverlay.setData(place.locationData);
            // GeoPoint takes microdegrees, so 39.915 becomes 39915000.
            GeoPoint point = new GeoPoint(
                    (int) (place.locationData.latitude * 1e6),
                    (int) (place.locationData.longitude * 1e6));
            place.mapController.setCenter(point);
            place.mapController.animateTo(point);
            // 更新图层数据执行刷新后生效
            place.mapView.refresh();

            // Stored before the thread starts, because CoordinateConvertTask falls back to these
            // values when conversion fails.
            place.currentLatitude = place.locationResult.getLatitude();
            place.currentLongitude = place.locationResult.getLongitude();
            String curlat = String.valueOf(place.currentLatitude);
            curlat = curlat + "curlat";
            String curlon = String.valueOf(place.currentLongitude);
            curlon = curlon + "curlon";
            // Longitude is passed as x and latitude as y.
            final String url = "http://api.map.baidu.com/ag/coord/convert?from=0&to=4&x=" + place.currentLongitude + "&y=" + place.currentLatitude;
            new Thread(new CoordinateConvertTask(this, url)).start();
        } else {
            Toast.makeText(place, "定位失败..", Toast.LENGTH_LONG).show();
        }
        // Runs on both branches, so the client stops after this single result.
        place.locationClient.stop();
    }

    public void onReceivePoi(BDLocation poiLocation) {
    }

}
