/*
 * After a successful forward it shows a long success toast and calls hideLoading, and finish then
 * closes the ForwardTopic activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardTopicSuccess implements Runnable {
  final ForwardTopic owner;

  ForwardTopicSuccess(ForwardTopic p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "转发成功", Toast.LENGTH_LONG).show();
    ForwardTopic.hideLoading(owner);
    owner.finish();
  }
}
