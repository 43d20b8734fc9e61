/*
 * Sets the GroupChatBangHot loading layout to visibility 8 (GONE), reaching the screen through the
 * delay runnable that created it.
 */
package com.lanravo.microlife;

final class BangHotHideRunnable
  implements Runnable
{
  final BangHotHideDelayRunnable delayRunnable;
  BangHotHideRunnable(BangHotHideDelayRunnable paramBangHotHideDelayRunnable)
  {
    this.delayRunnable = paramBangHotHideDelayRunnable;
  }

  public final void run()
  {
    this.delayRunnable.activity.loadingLayout.setVisibility(8);
  }
}
