/*
 * Makes the activity's progress view visible (visibility 0); post it to the UI thread when
 * starting background work.
 */
package com.lanravo.microlife;

final class SendSecretSmsNewShowProgressRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  SendSecretSmsNewShowProgressRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    this.activity.progressView.setVisibility(0);
  }
}
