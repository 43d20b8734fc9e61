/*
 * On click, clears unusedFlag, advances diaryPage by one and calls reloadData, so the reload uses
 * the next page number.
 */
package com.lanravo.microlife;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
    final Photo photo;

    LoadMoreClickListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        this.photo.unusedFlag = false;
        this.photo.diaryPage = this.photo.diaryPage + 1;
        this.photo.reloadData();
    }
}
