/*
 * Sets the activity's title text to the given string; it changes a view, so it must be posted to
 * the UI thread from workers.
 */
package com.lanravo.microlife;

final class SendSecretSmsNewSetTextRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;
  private final String text;

  SendSecretSmsNewSetTextRunnable(SendSecretSmsNew sssn, String text)
  {
    this.activity = sssn;
    this.text = text;
  }

  public final void run()
  {
    this.activity.titleText.setText(text);
  }
}
