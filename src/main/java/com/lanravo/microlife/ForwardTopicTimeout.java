/*
 * Long forward-timeout toast on the ForwardTopic activity, followed by hideLoading so the loading
 * state is cleared.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardTopicTimeout implements Runnable {
  final ForwardTopic owner;

  ForwardTopicTimeout(ForwardTopic p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "转发超时", Toast.LENGTH_LONG).show();
    ForwardTopic.hideLoading(owner);}
}
