/*
 * Shows a short network-unavailable toast on the Fans screen, then stops its loading animation.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FansNetworkUnavailableToast implements Runnable {
    final Fans owner;

    FansNetworkUnavailableToast(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络不可用", 0).show();
        owner.stopLoadingAnimation();
    }
}
