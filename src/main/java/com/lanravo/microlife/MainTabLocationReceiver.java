/*
 * Receives location fixes for the tab. On a non-null fix, it stops the tab's locationClient,
 * stores the fix in lastLocation, where the login refresh runnables read it, and starts autoLogin.
 * A null fix is ignored, and onReceivePoi does nothing.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class MainTabLocationReceiver implements BDLocationListener {
    final MainTab tab;

    public MainTabLocationReceiver(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void onReceiveLocation(BDLocation bDLocation) {
        if (bDLocation != null) {
            // The client is stopped before autoLogin, so the fix that starts login is the last one
            // it delivers until restarted.
            this.tab.locationClient.stop();
            this.tab.lastLocation = bDLocation;
            this.tab.autoLogin(this.tab);
        }
    }

    public final void onReceivePoi(BDLocation bDLocation) {
    }
}
