package com.lanravo.microlife;

import android.content.DialogInterface;

final class FinishOnClickListener3
  implements DialogInterface.OnClickListener
{
  final SendSecretSmsNew activity;

  FinishOnClickListener3(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  /**
   * Closes the whole activity whichever dialog button was pressed.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.finish();
  }
}
