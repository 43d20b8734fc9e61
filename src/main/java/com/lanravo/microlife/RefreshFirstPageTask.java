/*
 * Calls loadPlaza(true) on TuiJianMaMaBang, on whatever thread runs this task.
 */
package com.lanravo.microlife;

final class RefreshFirstPageTask
  implements Runnable
{
  final TuiJianMaMaBang activity;

  RefreshFirstPageTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    this.activity.loadPlaza(true);
  }
}
