package com.lanravo.microlife;

final class ShowProgressRunnable8 implements Runnable {
    final GeRenZiLiao activity;

    ShowProgressRunnable8(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Passing true here is the counterpart of the false call in HideProgressRunnable15.
        activity.loadProfile(true);
    }
}
