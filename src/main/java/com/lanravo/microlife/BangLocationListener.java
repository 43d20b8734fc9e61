/*
 * Location listener for the list: on a non-null fix it stops the location client, stores the fix
 * on the list and starts a thread that reloads the first page.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class BangLocationListener implements BDLocationListener {
    public BangLocationListener(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // Null fixes are ignored, which leaves the client running.
        if (location != null) {
            this.list.locationClient.stop();
            this.list.location = location;
            (new Thread(new BangLocationReloadTask(this))).start();
        }

    }

    @Override
    public final void onReceivePoi(BDLocation location) {
    }

    final GuangChang_bang_list list;
}
