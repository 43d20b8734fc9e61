/*
 * Shows the given text as a long toast on the Fans screen, then stops its loading animation.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FansMessageToast implements Runnable {
    final Fans owner;
    private final String text;

    FansMessageToast(Fans fans, String msg) {
        owner = fans;
        text = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, text, 1).show();
        owner.stopLoadingAnimation();
    }
}
