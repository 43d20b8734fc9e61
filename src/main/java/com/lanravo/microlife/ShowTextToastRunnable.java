/*
 * Shows the text captured at construction as a long toast (duration 1) on the activity; it must
 * run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowTextToastRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;
  private final String text;

  ShowTextToastRunnable(SendSecretSmsNew sssn, String text)
  {
    this.activity = sssn;
    this.text = text;
  }

  public final void run()
  {
    Toast.makeText(this.activity, text, 1).show();
  }
}
