package com.lanravo.microlife;

import android.view.View;
import android.widget.Toast;

// Shows a network-unavailable toast and hides the progress layout
final class ShowNetworkUnavailableAndHide implements Runnable {
    final Login login;

    ShowNetworkUnavailableAndHide(Login login) {
        this.login = login;
    }

    /**
     * Progress is hidden too, so the loading layout does not stay shown after the failed attempt.
     */
    @Override
    public final void run() {
        Toast.makeText(login, "网络不可用", Toast.LENGTH_SHORT).show();
        login.loadingLayout.setVisibility(View.GONE);
    }
}
