/*
 * Reloads comments from the start. It empties pendingItems, sets firstLoad and page 1, fetches by
 * diary_id or pic_id depending on flag, then ends the loading state.
 */
package com.lanravo.microlife;

import android.util.Log;

final class ReloadDiaryRunnable implements Runnable {
    final MicroDiaryReplyActivity activity;
    ReloadDiaryRunnable(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() {
        // The null check lets this run before pendingItems exists.
        if (activity.pendingItems != null) activity.pendingItems.clear();
        activity.firstLoad = true;
        activity.page = 1;
        Log.v("tag", activity.page + "p");
        if ("MicroDiaryDetailsActivity".equals(activity.flag)) { activity.diaryId = activity.getIntent().getStringExtra("diary_id"); activity.startDiaryCommentLoad(); }
        else { activity.picId = activity.getIntent().getStringExtra("pic_id"); Log.v("tag", "pic_id" + activity.picId); activity.startPictureCommentLoad(); }
        activity.finishLoading();
    }
}
