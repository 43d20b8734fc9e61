/*
 * Sets the owning Reply_goods tip view to GONE (8), reaching it through the parent
 * HideAfterDelayRunnable once its 200 ms delay has passed.
 */
package com.lanravo.microlife;

final class HideAfterDelayRunnableHideViewRunnable implements Runnable
{
  final HideAfterDelayRunnable parent;

  HideAfterDelayRunnableHideViewRunnable(HideAfterDelayRunnable hideafterdelayrunnable)
  {
    this.parent = hideafterdelayrunnable;
  }

  public final void run()
  {
    this.parent.replyGoods.tipView.setVisibility(8);
  }
}
