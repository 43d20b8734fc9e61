/*
 * Hides the settings progress panel (8 is View.GONE) and puts back a fixed status text, replacing
 * texts such as the one ClearCacheClickListener sets.
 */
package com.lanravo.microlife;

final class LoadingHideTask implements Runnable {
    final LoadingDelayPoster owner;

    LoadingHideTask(LoadingDelayPoster owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.settings.progressLayout.setVisibility(8);
        owner.settings.statusText.setText("\u52a0\u8f7d\u4e2d...");
    }
}
