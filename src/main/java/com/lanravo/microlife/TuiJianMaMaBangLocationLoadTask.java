/*
 * Runs on the thread the location listener starts. It calls loadPlaza(true) first, and calls
 * finishLoading only after that call returns.
 */
package com.lanravo.microlife;

final class TuiJianMaMaBangLocationLoadTask
  implements Runnable
{
  final TuiJianMaMaBangLocationListener parent;

  TuiJianMaMaBangLocationLoadTask(TuiJianMaMaBangLocationListener paramLocationListener3)
  {
    this.parent = paramLocationListener3;
  }

  @Override
  public final void run()
  {
    this.parent.activity.loadPlaza(true);
    this.parent.activity.finishLoading();
  }
}
