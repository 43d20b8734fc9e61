/*
 * Calls updateTitle on the title activity with its stored photo id, then postTitleUiUpdate; the
 * second call waits for the first to return.
 */
package com.lanravo.microlife;

final class SaveTitleRunnable implements Runnable {
    final Photo_update_title activity;

    SaveTitleRunnable(Photo_update_title photoUpdateTitle) {
        this.activity = photoUpdateTitle;
    }

    @Override
    public final void run() {
        Photo_update_title photoUpdateTitle = this.activity;
        String str = this.activity.photoId;
        this.activity.titleInput.getText().toString();
        photoUpdateTitle.updateTitle(str);
        this.activity.postTitleUiUpdate();
    }
}
