/*
 * Shows an exception's message as a long toast on the Bang activity, with fixed request-failed
 * text when the message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastBangException implements Runnable {
  final Bang bang;
  private final Exception exception;

  ToastBangException(Bang p0, Exception p1) {
    bang = p0;
    exception = p1;
  }

  @Override
  public final void run() {
    // An empty message is not null, so it shows as an empty toast.
    if (exception.getMessage() != null
        && exception.getMessage().toString() != null) {
      Toast.makeText(bang, exception.getMessage().toString(),
          Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(bang, "请求失败", Toast.LENGTH_LONG).show();
    }
  }
}
