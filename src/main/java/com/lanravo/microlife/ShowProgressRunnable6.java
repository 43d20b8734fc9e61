package com.lanravo.microlife;

final class ShowProgressRunnable6
  implements Runnable
{
  final SendSecretSmsNew activity;

  ShowProgressRunnable6(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  /**
   * 0 is View.VISIBLE.
   */
  public final void run()
  {
    this.activity.progressView.setVisibility(0);
  }
}
