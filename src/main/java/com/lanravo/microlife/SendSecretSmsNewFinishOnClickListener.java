/*
 * Dialog button listener that closes the activity by calling finish(), whichever button index it
 * receives.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class SendSecretSmsNewFinishOnClickListener
  implements DialogInterface.OnClickListener
{
  final SendSecretSmsNew activity;

  SendSecretSmsNewFinishOnClickListener(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.finish();
  }
}
