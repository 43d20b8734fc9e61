/*
 * Shows a fixed message as a short toast (duration 0) on the activity, without touching progress
 * state; post it to the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SendSecretSmsNewNetworkBusyRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  SendSecretSmsNewNetworkBusyRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", 0).show();
  }
}
