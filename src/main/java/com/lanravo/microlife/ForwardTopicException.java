/*
 * Reports a failed forward: the exception's message as a long toast, or fixed fallback text when
 * it has none, then hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardTopicException implements Runnable {
  final ForwardTopic owner;
  private final Exception exception;

  ForwardTopicException(ForwardTopic p0, Exception p1) {
    owner = p0;
    exception = p1;
  }

  @Override
  public final void run() {
    // Only a null message falls back; an empty message still shows an empty toast.
    if (exception.getMessage() != null
        && exception.getMessage().toString() != null) {
      Toast.makeText(owner, exception.getMessage().toString(),
          Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(owner, "转发失败", Toast.LENGTH_LONG).show();
    }
    ForwardTopic.hideLoading(owner);
  }
}
