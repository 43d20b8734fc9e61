/*
 * Takes one device fix for GroupChatPlaceShow and stores it as the end coordinates, while a null
 * fix gives a failure toast. The location client is stopped after each callback, so one start
 * yields one result.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

final class ShowLocationListener implements BDLocationListener {
    final GroupChatPlaceShow show;


    ShowLocationListener(GroupChatPlaceShow show) {
        this.show = show;
    }

    public final void onReceiveLocation(BDLocation location) {
        this.show.locationResult = location;
        if (this.show.locationResult != null) {
            // Any exception is printed, leaving endLongitude, and perhaps endLatitude, at their
            // earlier values.
            try {
                this.show.endLatitude = this.show.locationResult.getLatitude();
                this.show.endLongitude = this.show.locationResult.getLongitude();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this.show, "定位失败..", Toast.LENGTH_LONG).show();
        }

        this.show.locationClient.stop();
    }


    public void onReceivePoi(BDLocation poiLocation) {
    }

}
