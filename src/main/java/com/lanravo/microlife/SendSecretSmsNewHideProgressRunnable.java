/*
 * Hides the activity's progress view (visibility 8, GONE) when run; the delayed-hide runnable
 * posts it 500 ms later on its own handler.
 */
package com.lanravo.microlife;

final class SendSecretSmsNewHideProgressRunnable
  implements Runnable
{
  final SendSecretSmsNewDelayedHideRunnable parent;

  SendSecretSmsNewHideProgressRunnable(SendSecretSmsNewDelayedHideRunnable parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    this.parent.activity.progressView.setVisibility(8);
  }
}
