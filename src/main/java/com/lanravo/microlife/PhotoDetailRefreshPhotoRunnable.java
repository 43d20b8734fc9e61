/*
 * Reloads a photo's details. Only when loadPhotoInfo returns true does it also load the comments
 * and like list for the same photoID, and it hides the loading indicator either way.
 */
package com.lanravo.microlife;

final class PhotoDetailRefreshPhotoRunnable implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailRefreshPhotoRunnable(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        if (this.photoDetail.loadPhotoInfo(this.photoDetail.photoID)) {
            this.photoDetail.loadComments(this.photoDetail.photoID);
            this.photoDetail.loadLikeList(this.photoDetail.photoID);
        }
        this.photoDetail.hideLoading();
    }
}
