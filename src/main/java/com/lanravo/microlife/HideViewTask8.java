package com.lanravo.microlife;

/**
 * Sets the activity's loading layout to GONE.
 */
final class HideViewTask8
  implements Runnable
{
  final HideAfterDelayTask parent;

  HideViewTask8(HideAfterDelayTask paramHideAfterDelayTask)
  {
    this.parent = paramHideAfterDelayTask;
  }

  @Override
  public final void run()
  {
    this.parent.activity.loadingLayout.setVisibility(8);
  }
}
