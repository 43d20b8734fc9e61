/*
 * Calls relayTopic and, once that returns, hideLoading on the same ForwardTopic.
 */
package com.lanravo.microlife;

final class ForwardTopicRefreshTask implements Runnable {
  final ForwardTopic owner;

  ForwardTopicRefreshTask(ForwardTopic p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    owner.relayTopic();
    ForwardTopic.hideLoading(owner);
  }
}
