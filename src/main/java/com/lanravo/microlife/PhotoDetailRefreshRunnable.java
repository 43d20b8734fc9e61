/*
 * Reloads the photo's details for photoID. Comments and likes load only when loadPhotoInfo reports
 * success, and the loading indicator is hidden either way.
 */
package com.lanravo.microlife;

final class PhotoDetailRefreshRunnable implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailRefreshRunnable(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        if (photoDetail.loadPhotoInfo(photoDetail.photoID)) {
            photoDetail.loadComments(photoDetail.photoID);
            photoDetail.loadLikeList(photoDetail.photoID);
        }

        photoDetail.hideLoading();
    }
}
