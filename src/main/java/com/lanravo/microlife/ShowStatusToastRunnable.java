/*
 * Shows the activity's current statusMessage as a long toast; the field is read at run time, so a
 * later change before the post runs is what appears.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowStatusToastRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  ShowStatusToastRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    String msg = "fff" + this.activity.statusMessage;
    Toast.makeText(this.activity, this.activity.statusMessage, 1).show();
  }
}
