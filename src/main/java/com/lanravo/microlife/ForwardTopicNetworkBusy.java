/*
 * Short network-busy toast on the ForwardTopic activity, followed by hideLoading so the loading
 * state is cleared.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardTopicNetworkBusy implements Runnable {
  final ForwardTopic owner;

  ForwardTopicNetworkBusy(ForwardTopic p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    ForwardTopic.hideLoading(owner);}
}
