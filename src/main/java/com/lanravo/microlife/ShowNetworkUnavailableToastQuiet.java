package com.lanravo.microlife;

import android.widget.Toast;

// Show network unavailable toast from dialog click handler (Login)
final class ShowNetworkUnavailableToastQuiet implements Runnable {
    final QuietBoundAccountConfirmClick click;

    ShowNetworkUnavailableToastQuiet(QuietBoundAccountConfirmClick click) {
        this.click = click;
    }

    /**
     * Runs on the UI thread after the quiet click handler found no network.
     */
    @Override
    public final void run() {
        Toast.makeText(click.dialog.login, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
