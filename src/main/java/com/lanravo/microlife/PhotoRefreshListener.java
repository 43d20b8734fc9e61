/*
 * DoneCallback that starts a Photo refresh by calling startRefresh each time onDone fires.
 */
package com.lanravo.microlife;

final class PhotoRefreshListener implements DoneCallback {
    final Photo photo;

    PhotoRefreshListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void onDone() {
        this.photo.startRefresh();
    }
}
