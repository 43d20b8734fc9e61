/*
 * Second stage of HideAfterDelayTask: reaches TuiJianMaMaBang through the parent task and sets its
 * loadingLayout to GONE (8).
 */
package com.lanravo.microlife;

final class HideAfterDelayTaskHideViewTask
  implements Runnable
{
  final HideAfterDelayTask parent;

  HideAfterDelayTaskHideViewTask(HideAfterDelayTask paramHideAfterDelayTask)
  {
    this.parent = paramHideAfterDelayTask;
  }

  @Override
  public final void run()
  {
    this.parent.activity.loadingLayout.setVisibility(8);
  }
}
