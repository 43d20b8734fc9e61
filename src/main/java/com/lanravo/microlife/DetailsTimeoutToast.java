/*
 * Runnable that shows a long toast saying the request timed out, using the RegisterDetails
 * activity as context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsTimeoutToast implements Runnable {
    final RegisterDetails details;

    DetailsTimeoutToast(RegisterDetails details) {
        this.details = details;
    }

    public final void run() {
        Toast.makeText(this.details, "请求超时", 1).show();
    }
}
