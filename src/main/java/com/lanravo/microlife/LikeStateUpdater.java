/*
 * Runs on the UI thread after a like click. It calls toggleLike on the details activity, and only
 * if that returns true does it update the count label, swap the heart icon and dismiss any open
 * popup dialog. The likeType left after the toggle sets the direction: likeCount minus one for 0,
 * plus one otherwise.
 */
package com.lanravo.microlife;

final class LikeStateUpdater implements Runnable {
    final LikeToggleWorker worker;

    LikeStateUpdater(final LikeToggleWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        // toggleLike runs here on the UI thread, because LikeToggleWorker posts this runnable
        // there; a false result leaves the screen unchanged.
        if (worker.listener.activity.toggleLike()) {
            if (worker.listener.activity.likeType == 0) {
                // A zero count is shown as is instead of dropping to -1. For example, likeCount
                // "3" shows "(2)" and "0" shows "(0)". likeCount must be a decimal integer, or
                // parseInt throws NumberFormatException.
                if (Integer.parseInt(worker.listener.activity.likeCount) != 0) {
                    worker.listener.activity.likeCountText.setText("("
                            + (Integer.parseInt(worker.listener.activity.likeCount) - 1)
                            + ")");
                } else {
                    worker.listener.activity.likeCountText.setText("("
                            + Integer.parseInt(worker.listener.activity.likeCount)
                            + ")");
                }
                worker.listener.activity.likeDrawable = worker.listener.activity
                        .getResources().getDrawable(R.drawable.love_normal);
                worker.listener.activity.likeButton
                        .setBackgroundDrawable(worker.listener.activity.likeDrawable);
            } else {
                worker.listener.activity.likeCountText.setText("("
                        + (Integer.parseInt(worker.listener.activity.likeCount) + 1)
                        + ")");
                worker.listener.activity.likeDrawable = worker.listener.activity
                        .getResources().getDrawable(R.drawable.loveed_normal);
                worker.listener.activity.likeButton
                        .setBackgroundDrawable(worker.listener.activity.likeDrawable);
            }
            if (worker.listener.activity.popupDialog != null) {
                worker.listener.activity.popupDialog.dismiss();
            }
        }
    }
}
