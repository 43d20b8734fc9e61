package com.lanravo.microlife;

import android.widget.Toast;

// Show network unavailable toast from dialog click handler (Login)
final class ShowNetworkUnavailableToastFromClick implements Runnable {
    final BoundAccountConfirmClick click;

    ShowNetworkUnavailableToastFromClick(BoundAccountConfirmClick click) {
        this.click = click;
    }

    /**
     * Runs on the UI thread after the click handler found no network.
     */
    @Override
    public final void run() {
        Toast.makeText(click.dialog.login, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
