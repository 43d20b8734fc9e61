/*
 * Shows the given text as a long toast, then calls dismissProgress(), so the message and the end
 * of the waiting state arrive together.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowToastThenResetRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;
  private final String text;

  ShowToastThenResetRunnable(SendSecretSmsNew sssn, String text)
  {
    this.activity = sssn;
    this.text = text;
  }

  public final void run()
  {
    Toast.makeText(this.activity, text, 1).show();
    this.activity.dismissProgress();
  }
}
