/*
 * Hides loadingLayout on the ForwardTopic reached through the delayed task that scheduled this
 * runnable.
 */
package com.lanravo.microlife;

import android.view.View;

final class ForwardTopicHideViewTask implements Runnable {
  final ForwardTopicDelayedHideTask owner;

  ForwardTopicHideViewTask(ForwardTopicDelayedHideTask p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    owner.owner.loadingLayout.setVisibility(View.GONE);
  }
}
