package com.lanravo.microlife;

final class HideProgressRunnable15 implements Runnable {
    final GeRenZiLiao activity;

    HideProgressRunnable15(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Same call as ShowProgressRunnable8 with false, undoing its true.
        activity.loadProfile(false);
    }
}
