/*
 * Shows a long not-logged-in toast only; unlike the sibling ForwardTopic runnables, it does not
 * call hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ForwardTopicNotLoggedIn implements Runnable {
  final ForwardTopic owner;

  ForwardTopicNotLoggedIn(ForwardTopic p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();}
}
