/*
 * Shows a message supplied by the caller as a long toast on the ForwardTopic activity, then calls
 * hideLoading on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardTopicMessage implements Runnable {
  final ForwardTopic owner;
  private final String message;

  ForwardTopicMessage(ForwardTopic p0, String p1) {
    owner = p0;
    message = p1;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
    ForwardTopic.hideLoading(owner);
  }
}
