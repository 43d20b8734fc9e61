/*
 * On a worker thread, runs the activity's login check and sends message 326 to uiHandler on
 * success or 327 on failure; SendSecretHandler maps these to a message reload and a network check.
 */
package com.lanravo.microlife;

import android.os.Message;

final class CheckLoginThread extends Thread
{
  final SendSecretSmsNew activity;

  CheckLoginThread(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    if (this.activity.checkLogin())
    {
      // Message.obtain takes a pooled message rather than allocating one; the what code alone
      // carries the result, with no payload.
      Message msg = Message.obtain();
      msg.what = 326;
      this.activity.uiHandler.sendMessage(msg);
      return;
    }
    Message msg = Message.obtain();
    msg.what = 327;
    this.activity.uiHandler.sendMessage(msg);
  }
}
