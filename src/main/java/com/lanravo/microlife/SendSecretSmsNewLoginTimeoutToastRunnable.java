/*
 * Shows a fixed message as a long toast (duration 1) on the activity; it touches the UI, so it
 * must be posted to the main thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SendSecretSmsNewLoginTimeoutToastRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  SendSecretSmsNewLoginTimeoutToastRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", 1).show();
  }
}
