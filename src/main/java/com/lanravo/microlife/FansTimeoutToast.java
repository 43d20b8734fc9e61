/*
 * Shows a long request-timed-out toast on the Fans screen and stops its loading animation.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FansTimeoutToast implements Runnable {
    final Fans owner;

    FansTimeoutToast(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "请求超时", 1).show();
        owner.stopLoadingAnimation();
    }
}
