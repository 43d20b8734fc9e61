/*
 * Consumes each touch on the view it is attached to in the upload activity by returning true, so
 * the touch goes no further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class PhotoUploadTouchListener implements View.OnTouchListener {
    final Photo_upload_pic activity;

    PhotoUploadTouchListener(Photo_upload_pic photoUploadPic) {
        this.activity = photoUploadPic;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
