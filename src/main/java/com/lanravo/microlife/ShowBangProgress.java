/*
 * Runnable that makes the Bang screen's loadingLayout visible; it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShowBangProgress implements Runnable {
    final Bang bang;

    ShowBangProgress(final Bang self) {
        this.bang = self;
    }

    @Override
    public void run() {
        this.bang.loadingLayout.setVisibility(View.VISIBLE);
    }
}
