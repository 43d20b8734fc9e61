/*
 * Shows the activity's statusMessage as a long toast, reading the field when it runs rather than
 * when it is built, so the latest value is shown.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowStatusToastAltRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  ShowStatusToastAltRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    String msg = "fff" + this.activity.statusMessage;
    Toast.makeText(this.activity, this.activity.statusMessage, 1).show();
  }
}
