/*
 * Wraps GeRenZiLiao.dismissLoading in a Runnable, so ending the loading state can be posted or
 * scheduled.
 */
package com.lanravo.microlife;

final class DismissLoadingRunnable implements Runnable {
    final GeRenZiLiao activity;

    DismissLoadingRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.dismissLoading();
    }
}
