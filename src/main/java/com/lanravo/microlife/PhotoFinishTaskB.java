/*
 * Runnable whose single action is calling Photo.refreshDone.
 */
package com.lanravo.microlife;

final class PhotoFinishTaskB implements Runnable {
    final Photo photo;

    PhotoFinishTaskB(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        this.photo.refreshDone();
    }
}
