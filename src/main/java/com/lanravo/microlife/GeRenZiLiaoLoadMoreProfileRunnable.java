package com.lanravo.microlife;

final class GeRenZiLiaoLoadMoreProfileRunnable implements Runnable {
    final GeRenZiLiao activity;

    GeRenZiLiaoLoadMoreProfileRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Passing true here is the counterpart of the false call in GeRenZiLiaoReloadProfileRunnable.
        activity.loadProfile(true);
    }
}
