/*
 * Runs the activity's network check on a worker thread and reports the outcome to networkHandler
 * as message 344 when it passes and 345 when it fails.
 */
package com.lanravo.microlife;

import android.os.Message;

/**
 * Sends the same 344 or 345 result as SendSecretHandlerCheckNetworkThread; only the caller differs.
 */
final class CheckNetworkAltThread extends Thread
{
  final SendSecretHandler handler;

  CheckNetworkAltThread(SendSecretHandler handler)
  {
    this.handler = handler;
  }

  public final void run()
  {
    // The activity is reached through the handler's field, so the thread needs a handler built for
    // a live activity.
    if (this.handler.activity.checkNetwork())
    {
      Message msg = Message.obtain();
      msg.what = 344;
      this.handler.activity.networkHandler.sendMessage(msg);
      return;
    }
    Message msg = Message.obtain();
    msg.what = 345;
    this.handler.activity.networkHandler.sendMessage(msg);
  }
}
