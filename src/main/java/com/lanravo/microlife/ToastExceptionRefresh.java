/*
 * Shows an exception's message, or request-failed text when the message is null, as a long toast,
 * then calls FenXiang_XuanZeBang.access$1500.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastExceptionRefresh implements Runnable {
  final FenXiang_XuanZeBang owner;
  private final Exception exception;

  ToastExceptionRefresh(FenXiang_XuanZeBang p0, Exception p1) {
    owner = p0;
    exception = p1;
  }

  @Override
  public final void run() {
    if (exception.getMessage() != null
        && exception.getMessage().toString() != null) {
      Toast.makeText(owner, exception.getMessage().toString(),
          Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
    }
    // Runs after the toast is queued, whichever branch was taken.
    FenXiang_XuanZeBang.access$1500(owner);
  }
}
