package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyNetworkUnavailableNotifier implements Runnable {
    final MicroDiaryReplyActivity activity;
    ReplyNetworkUnavailableNotifier(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show(); activity.finishLoading(); }
}
