/*
 * Each click moves to the next comment page, e.g. page 2 becomes 3, and fetches it by diary_id or
 * pic_id according to flag.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.View;

/**
 * 点击后加载下一页评论
 */
final class ReloadOnClickListener implements View.OnClickListener {
    final MicroDiaryReplyActivity activity;
    ReloadOnClickListener(MicroDiaryReplyActivity activity) { this.activity = activity; }
    /**
     * Unlike the scroll-triggered load, it neither touches hasMore nor calls finishLoading.
     */
    @Override public final void onClick(View v) {
        activity.firstLoad = false;
        activity.page++;
        if ("MicroDiaryDetailsActivity".equals(activity.flag)) { activity.diaryId = activity.getIntent().getStringExtra("diary_id"); activity.startDiaryCommentLoad(); }
        else { activity.picId = activity.getIntent().getStringExtra("pic_id"); Log.v("tag", "pic_id" + activity.picId); activity.startPictureCommentLoad(); }
    }
}
