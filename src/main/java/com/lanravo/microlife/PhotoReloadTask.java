/*
 * Resets paging to diaryPage 1, clearing extraDiaryList when it exists and setting unusedFlag,
 * then calls reloadData and refreshDone in that order.
 */
package com.lanravo.microlife;

final class PhotoReloadTask implements Runnable {
    final Photo photo;

    PhotoReloadTask(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        if (this.photo.extraDiaryList != null) {
            this.photo.extraDiaryList.clear();
        }
        this.photo.unusedFlag = true;
        this.photo.diaryPage = 1;
        this.photo.reloadData();
        this.photo.refreshDone();
    }
}
