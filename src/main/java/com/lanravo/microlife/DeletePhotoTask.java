package com.lanravo.microlife;

final class DeletePhotoTask implements Runnable {
    final DeleteConfirmListener2 confirmListener;

    DeletePhotoTask(DeleteConfirmListener2 confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void run() {
        // photoID is read when the thread runs, not when the deletion was confirmed.
        confirmListener.optionsListener.photoDetail.deletePhoto(confirmListener.optionsListener.photoDetail.photoID);
    }
}
