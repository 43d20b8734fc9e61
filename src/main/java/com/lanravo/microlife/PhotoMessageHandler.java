/*
 * Handler that calls Photo.resetColumns for every message, whatever its what or obj, on the Looper
 * it was created with.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class PhotoMessageHandler extends Handler {
    final Photo photo;

    PhotoMessageHandler(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void handleMessage(Message message) {
        Object obj = message.obj;
        this.photo.resetColumns();
    }
}
