/*
 * Calls loadPlaza(true) on TuiJianMaMaBang, the same call RefreshFirstPageTask makes.
 */
package com.lanravo.microlife;

final class ReloadFirstPageTask
  implements Runnable
{
  final TuiJianMaMaBang activity;

  ReloadFirstPageTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    this.activity.loadPlaza(true);
  }
}
