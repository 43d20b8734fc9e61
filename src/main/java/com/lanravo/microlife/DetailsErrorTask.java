/*
 * Runnable for the details screen that reports a failed request as a long toast, using the
 * exception message or a fixed request-failed text when that message is null. It then hides the
 * progress indicator in either case.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsErrorTask implements Runnable {
    final JingPingTuiJianDetails details;
    private final Exception error;

    DetailsErrorTask(JingPingTuiJianDetails details, Exception error) {
        this.details = details;
        this.error = error;
    }

    public final void run() {
        if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null))
            Toast.makeText(this.details, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        else {
            Toast.makeText(this.details, "请求失败", Toast.LENGTH_LONG).show();
        }
        this.details.hideProgress();
    }
}
