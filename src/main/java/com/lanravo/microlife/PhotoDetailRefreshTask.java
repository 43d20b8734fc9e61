/*
 * Refreshes the current photo by loading its info, then its comments and like list only if that
 * succeeds. hideLoading runs whether or not it succeeds.
 */
package com.lanravo.microlife;

final class PhotoDetailRefreshTask implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailRefreshTask(PhotoDetail photoDetail) {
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
