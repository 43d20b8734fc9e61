package com.lanravo.microlife;

/**
 * UI-thread step posted by RefreshAfterLoad once the comments have loaded.
 */
final class RefreshRunnable3 implements Runnable {
    final RefreshAfterLoad task;

    RefreshRunnable3(RefreshAfterLoad refreshAfterLoad) {
        this.task = refreshAfterLoad;
    }

    @Override
    public final void run() {
        PhotoComment.notifyCommentsChanged(this.task.photoComment);
    }
}
