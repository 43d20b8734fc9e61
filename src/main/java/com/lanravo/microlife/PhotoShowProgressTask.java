/*
 * Makes Photo's loading view visible (0 is View.VISIBLE); view calls need the UI thread.
 */
package com.lanravo.microlife;

final class PhotoShowProgressTask implements Runnable {
    final Photo photo;

    PhotoShowProgressTask(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        this.photo.loadingView.setVisibility(0);
    }
}
