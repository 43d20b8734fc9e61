/*
 * Background job, started on a new thread by the delete confirmation, that asks PhotoDetail to
 * delete the photo whose ID it holds when the thread runs.
 */
package com.lanravo.microlife;

final class DeletePhotoTask implements Runnable {
    final PhotoOptionsClickListenerDeleteConfirmListener confirmListener;

    DeletePhotoTask(PhotoOptionsClickListenerDeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void run() {
        confirmListener.optionsListener.photoDetail.deletePhoto(confirmListener.optionsListener.photoDetail.photoID);
    }
}
