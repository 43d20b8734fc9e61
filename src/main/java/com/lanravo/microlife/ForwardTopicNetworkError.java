/*
 * Short network-unavailable toast on the ForwardTopic activity, followed by hideLoading so the
 * loading state is cleared.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardTopicNetworkError implements Runnable {
  final ForwardTopic owner;

  ForwardTopicNetworkError(ForwardTopic p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
    ForwardTopic.hideLoading(owner);}
}
