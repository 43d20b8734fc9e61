package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyRequestTimeoutNotifier implements Runnable {
    final MicroDiaryReplyActivity activity;
    ReplyRequestTimeoutNotifier(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show(); activity.finishLoading(); }
}
