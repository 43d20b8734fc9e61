/*
 * DoneCallback that shows the loading view, then runs LoadDataRunnable on a new thread so loading
 * stays off the UI thread.
 */
package com.lanravo.microlife;

final class ProgressRefreshListener implements DoneCallback {
    final Photo photo;

    ProgressRefreshListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void onDone() {
        this.photo.loadingView.setVisibility(0);
        new Thread(new LoadDataRunnable(this)).start();
    }
}
