/*
 * On a worker thread, runs the activity's network check and sends 344 to networkHandler when it
 * passes or 345 when it fails; SendSecretHandler starts it after each 257 message.
 */
package com.lanravo.microlife;

import android.os.Message;

final class SendSecretHandlerCheckNetworkThread extends Thread
{
  final SendSecretHandler handler;

  SendSecretHandlerCheckNetworkThread(SendSecretHandler handler)
  {
    this.handler = handler;
  }

  public final void run()
  {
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
