package com.lanravo.microlife;

import android.os.Handler;

final class DelayedHideTask9 implements Runnable {
    final PhotoDetail photoDetail;

    DelayedHideTask9(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        // new Handler() needs a Looper on the calling thread. The overlay hides 200 ms later.
        new Handler().postDelayed(new HideProgressTask9(DelayedHideTask9.this), 200L);
    }
}
