/*
 * Shows the text given at construction as a long toast (duration 1) on the activity; post it to
 * the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowMessageToastRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;
  private final String text;

  ShowMessageToastRunnable(SendSecretSmsNew sssn, String text)
  {
    this.activity = sssn;
    this.text = text;
  }

  public final void run()
  {
    Toast.makeText(this.activity, text, 1).show();
  }
}
