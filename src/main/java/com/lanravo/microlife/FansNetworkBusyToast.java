/*
 * Shows a short network-busy, retry-later toast on the Fans screen and stops its loading
 * animation.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FansNetworkBusyToast implements Runnable {
    final Fans owner;

    FansNetworkBusyToast(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", 0).show();
        owner.stopLoadingAnimation();
    }
}
