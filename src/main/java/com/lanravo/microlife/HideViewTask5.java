package com.lanravo.microlife;

import android.view.View;

final class HideViewTask5 implements Runnable {

    final PhotoUploadPicDelayedHideTask owner;

    HideViewTask5(PhotoUploadPicDelayedHideTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // GONE also frees the layout space, unlike INVISIBLE.
        owner.activity.loadingLayout.setVisibility(View.GONE);
    }
}
