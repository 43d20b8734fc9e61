/*
 * On confirmation, shows PhotoDetail's loading overlay and then runs DeletePhotoTask on a new
 * thread, so deletePhoto does not block the UI thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class PhotoOptionsClickListenerDeleteConfirmListener implements
        DialogInterface.OnClickListener {
    final PhotoOptionsClickListener optionsListener;

    PhotoOptionsClickListenerDeleteConfirmListener(PhotoOptionsClickListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The overlay is made visible on the UI thread before the background work starts.
        optionsListener.photoDetail.loadingOverlay.setVisibility(View.VISIBLE);
        new Thread(new DeletePhotoTask(PhotoOptionsClickListenerDeleteConfirmListener.this)).start();
    }
}
