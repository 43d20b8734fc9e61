/*
 * Shows one fixed short toast on the waterfall activity. Toast.makeText needs a Looper thread, so
 * this task has to run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangPicWaterFallNetworkUnavailableToast implements Runnable {
    final Bang_pic_water_fall activity;

    BangPicWaterFallNetworkUnavailableToast(final Bang_pic_water_fall activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "\u7f51\u7edc\u4e0d\u53ef\u7528", Toast.LENGTH_SHORT).show();
    }
}
