package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInNotifier implements Runnable {
    final MicroDiaryReplyActivity activity;
    NotLoggedInNotifier(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show(); }
}
