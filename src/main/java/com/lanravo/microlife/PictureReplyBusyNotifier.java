package com.lanravo.microlife;

import android.widget.Toast;

final class PictureReplyBusyNotifier implements Runnable {
    final MicroDiaryReplyActivity activity;
    PictureReplyBusyNotifier(MicroDiaryReplyActivity activity) { this.activity = activity; }
    /** The picture comment list's host could not be reached. */
    @Override public final void run() { Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show(); }
}
