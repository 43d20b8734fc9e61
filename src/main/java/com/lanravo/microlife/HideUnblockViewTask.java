/*
 * Second stage of HideUnblockAfterDelayTask: reaches Unblock_user through the parent task and sets
 * its loadingLayout to GONE (8).
 */
package com.lanravo.microlife;

final class HideUnblockViewTask
  implements Runnable
{
  final HideUnblockAfterDelayTask parent;

  HideUnblockViewTask(HideUnblockAfterDelayTask paramHideUnblockAfterDelayTask)
  {
    this.parent = paramHideUnblockAfterDelayTask;
  }

  @Override
  public final void run()
  {
    this.parent.activity.loadingLayout.setVisibility(8);
  }
}
