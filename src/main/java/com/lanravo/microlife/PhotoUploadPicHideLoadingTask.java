/*
 * Runs when PhotoUploadPicDelayedHideTask schedules it, and sets the upload activity's loading
 * layout to GONE through that owner's activity field.
 */
package com.lanravo.microlife;

import android.view.View;

final class PhotoUploadPicHideLoadingTask implements Runnable {

    final PhotoUploadPicDelayedHideTask owner;

    PhotoUploadPicHideLoadingTask(PhotoUploadPicDelayedHideTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadingLayout.setVisibility(View.GONE);
    }
}
