package com.lanravo.microlife;

import android.view.View;

/**
 * Makes favPanel visible while a load is in progress.
 */
final class ShowProgressView2 implements Runnable {
    final Topic owner;

    ShowProgressView2(Topic topic) {
        owner = topic;
    }

    public final void run() {
        owner.favPanel.setVisibility(View.VISIBLE);
    }
}
