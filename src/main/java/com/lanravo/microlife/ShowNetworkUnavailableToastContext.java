/*
 * Runnable that shows a short network-unavailable toast on the context passed to its constructor,
 * taking only a Context rather than a Login.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Show network unavailable toast with given context
final class ShowNetworkUnavailableToastContext implements Runnable {
    private final Context context;

    ShowNetworkUnavailableToastContext(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
