/*
 * A Runnable that uploads the stored push token using the receiver's context, which onReceive sets
 * beforehand.
 */
package com.lanravo.getui;

final class PushTokenTask implements Runnable {
  final GexinSdkMsgReceiver receiver;

  PushTokenTask(GexinSdkMsgReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public final void run() {
    GexinSdkMsgReceiver.uploadPushToken(receiver.context);
  }
}
