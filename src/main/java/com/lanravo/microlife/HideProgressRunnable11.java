package com.lanravo.microlife;

final class HideProgressRunnable11
  implements Runnable
{
  final DelayedHideRunnable7 parent;

  HideProgressRunnable11(DelayedHideRunnable7 parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    // 8 is View.GONE, so the view also gives up its layout space.
    this.parent.activity.progressView.setVisibility(8);
  }
}
