/*
 * Sends a like for the current photo and reloads the like list after likePhoto returns. The
 * loading indicator is hidden last.
 */
package com.lanravo.microlife;

final class PhotoDetailReloadTask implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailReloadTask(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        photoDetail.likePhoto(photoDetail.photoID);
        photoDetail.loadLikeList(photoDetail.photoID);
        photoDetail.hideLoading();
    }
}
