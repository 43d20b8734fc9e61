/*
 * Must be called on a thread with a Looper, since new Handler() binds to it. The delayed runnable
 * then runs on that same thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

/**
 * 延迟200ms隐藏progressLayout的调度器
 */
final class ScheduleHideLoadingView implements Runnable {
    final MicroDiaryReplyActivity activity;
    ScheduleHideLoadingView(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { new Handler().postDelayed(new ReplyHideLoadingRunnable(this), 200L); }
}
