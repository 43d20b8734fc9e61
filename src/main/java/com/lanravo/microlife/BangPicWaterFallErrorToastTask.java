/*
 * Shows the failed request's exception message as a long toast on the waterfall activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangPicWaterFallErrorToastTask implements Runnable {
    private final Exception error;
    final Bang_pic_water_fall activity;

    BangPicWaterFallErrorToastTask(final Bang_pic_water_fall activity, final Exception e) {
        super();
        this.activity = activity;
        this.error = e;
    }

    @Override
    public final void run() {
        // getMessage can be null, for example for an exception built without a message; in that
        // case a fixed fallback text is shown.
        if (this.error.getMessage() != null) {
            // The literal 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
        }
        else {
            Toast.makeText(this.activity, "\u8bf7\u6c42\u5931\u8d25", 1).show();
        }
    }
}
