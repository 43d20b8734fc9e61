package com.lanravo.microlife;

import android.widget.Toast;

final class MissingDiaryIdNotifier implements Runnable {
    final MicroDiaryReplyActivity activity;
    MissingDiaryIdNotifier(MicroDiaryReplyActivity activity) { this.activity = activity; }
    /** The server reported 261701: the request named no diary. */
    @Override public final void run() { Toast.makeText(activity, "缺少参数diary_id", Toast.LENGTH_LONG).show(); activity.finishLoading(); }
}
