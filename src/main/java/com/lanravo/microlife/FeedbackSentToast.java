/*
 * Shows a short fixed confirmation toast on the Sig screen, hides its loading panel and finishes
 * the screen. It touches views, so it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Toast;

final class FeedbackSentToast implements java.lang.Runnable {
    final Sig owner;

    FeedbackSentToast(Sig sig) {
        owner = sig;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "您的意见我们已收到，将会尽快处理!", 0).show();
        owner.loadingLayout.setVisibility(View.GONE);
        owner.finish();
    }
}
