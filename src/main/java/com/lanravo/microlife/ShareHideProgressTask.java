/*
 * Hides the my-information screen's loading layout with View.GONE. It touches a view, so it
 * belongs on the UI thread.
 */
package com.lanravo.microlife;

final class ShareHideProgressTask implements Runnable {
    final Settings_my_information settings;

    ShareHideProgressTask(Settings_my_information settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        settings.loadingLayout.setVisibility(8);
    }
}
