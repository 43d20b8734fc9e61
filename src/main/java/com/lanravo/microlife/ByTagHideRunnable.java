/*
 * Sets the GroupChatByTag loading layout to visibility 8 (GONE), reaching the screen through the
 * delay runnable that posted it.
 */
package com.lanravo.microlife;

final class ByTagHideRunnable
  implements Runnable
{
  final ByTagHideDelayRunnable delayRunnable;
  ByTagHideRunnable(ByTagHideDelayRunnable paramByTagHideDelayRunnable)
  {
    this.delayRunnable = paramByTagHideDelayRunnable;
  }

  public final void run()
  {
    this.delayRunnable.activity.loadingLayout.setVisibility(8);
  }
}
