/*
 * Handles the camera choice of the insert-picture dialog by starting an image-capture activity
 * that writes its picture to PhotoDetail's temporary file.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CameraCaptureListener
        implements DialogInterface.OnClickListener {
    final PhotoOptionsClickListener optionsListener;

    CameraCaptureListener(PhotoOptionsClickListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        localIntent.putExtra("scale", true);
        localIntent.putExtra("noFaceDetection", true);
        // With the output extra, the camera app saves the full picture to tempPicFile, so the
        // picture is read from that file rather than from the returned intent.
        localIntent.putExtra("output",
                Uri.fromFile(optionsListener.photoDetail.tempPicFile));
        // The result comes back to PhotoDetail tagged with request code 146.
        optionsListener.photoDetail.startActivityForResult(
                localIntent, 146);
    }
}
