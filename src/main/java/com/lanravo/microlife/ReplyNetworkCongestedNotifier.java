package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyNetworkCongestedNotifier implements Runnable {
    final MicroDiaryReplyActivity activity;
    ReplyNetworkCongestedNotifier(MicroDiaryReplyActivity activity) { this.activity = activity; }
    /** The picture comment list answered with something that is not JSON. */
    @Override public final void run() { Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show(); activity.finishLoading(); }
}
