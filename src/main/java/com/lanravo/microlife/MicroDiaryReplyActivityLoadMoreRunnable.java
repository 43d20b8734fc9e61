/*
 * Runs on the thread started by the scroll listener and fetches the next comment page. Afterwards
 * it clears the hasMore guard and ends the loading state.
 */
package com.lanravo.microlife;

import android.util.Log;

final class MicroDiaryReplyActivityLoadMoreRunnable implements Runnable {
    final MicroDiaryReplyActivityListScrollListener listener;
    MicroDiaryReplyActivityLoadMoreRunnable(MicroDiaryReplyActivityListScrollListener listener) { this.listener = listener; }
    @Override public final void run() {
        this.listener.activity.firstLoad = false;
        this.listener.activity.page++;
        // The flag picks the source: diary comments by diary_id when opened from the diary details
        // screen, otherwise picture comments by pic_id.
        if ("MicroDiaryDetailsActivity".equals(this.listener.activity.flag)) { this.listener.activity.diaryId = this.listener.activity.getIntent().getStringExtra("diary_id"); this.listener.activity.startDiaryCommentLoad(); }
        else { this.listener.activity.picId = this.listener.activity.getIntent().getStringExtra("pic_id"); Log.v("tag", "pic_id" + this.listener.activity.picId); this.listener.activity.startPictureCommentLoad(); }
        this.listener.activity.hasMore = false;
        this.listener.activity.finishLoading();
    }
}
