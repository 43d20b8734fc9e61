/*
 * Completion callback that makes PhotoDetail run refreshContent when onDone fires.
 */
package com.lanravo.microlife;

final class PhotoDetailCallback implements DoneCallback {
    final PhotoDetail photoDetail;

    PhotoDetailCallback(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void onDone() {
        this.photoDetail.refreshContent();
    }
}
