package com.lanravo.microlife;

final class HideViewRunnable8 implements Runnable
{
  final HideAfterDelayRunnable parent;

  HideViewRunnable8(HideAfterDelayRunnable hideafterdelayrunnable)
  {
    this.parent = hideafterdelayrunnable;
  }

  public final void run()
  {
    // 8 is View.GONE, so the tip stops taking up layout space.
    this.parent.replyGoods.tipView.setVisibility(8);
  }
}
