package com.lanravo.microlife;

/**
 * Loads the photo info, then its comments and likes, then updates the views.
 */
final class RefreshPhotoRunnable2 implements Runnable {
    final PhotoDetail photoDetail;

    RefreshPhotoRunnable2(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        // The comments and likes are fetched only when the photo info loads; the views update
        // either way.
        if (this.photoDetail.loadPhotoInfo(this.photoDetail.photoID)) {
            this.photoDetail.loadComments(this.photoDetail.photoID);
            this.photoDetail.loadLikeList(this.photoDetail.photoID);
        }
        this.photoDetail.hideLoading();
    }
}
