/*
 * Shows a fixed message as a long toast (duration 1) on the activity; it creates a toast, so post
 * it to the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SendSecretSmsNewRequestTimeoutToastRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  SendSecretSmsNewRequestTimeoutToastRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
  }
}
