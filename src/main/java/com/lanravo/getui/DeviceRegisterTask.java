/*
 * A Runnable that carries a context and a client id to a background thread, where it calls the
 * receiver's device registration request.
 */
package com.lanravo.getui;

import android.content.Context;

final class DeviceRegisterTask implements Runnable {
  final GexinSdkMsgReceiver receiver;
  private final Context context;
	private final String token;

  DeviceRegisterTask(GexinSdkMsgReceiver receiver, Context context,String token) {
    this.receiver = receiver;
    this.context = context;
    this.token = token;
  }

  @Override
  public final void run() {
    receiver.registerDevice(context,token);
  }
}
