package com.lanravo.microlife;

final class GeRenZiLiaoReloadProfileRunnable implements Runnable {
    final GeRenZiLiao activity;

    GeRenZiLiaoReloadProfileRunnable(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Same call as GeRenZiLiaoLoadMoreProfileRunnable with false, undoing its true.
        activity.loadProfile(false);
    }
}
