/*
 * Shows a long toast on the reply screen. It does not end loading or close the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示缺少diary_id参数的Toast
 */
final class ShowMissingDiaryIdToast implements Runnable {
    final MicroDiaryReplyActivity activity;
    ShowMissingDiaryIdToast(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "缺少参数diary_id", Toast.LENGTH_LONG).show(); }
}
