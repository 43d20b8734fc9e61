/*
 * Calls loadPlaza(false) on TuiJianMaMaBang, the counterpart of the loadPlaza(true) calls in the
 * refresh and location tasks.
 */
package com.lanravo.microlife;

final class TuiJianMaMaBangLoadNextPageTask implements Runnable
{
  final TuiJianMaMaBang activity;

  TuiJianMaMaBangLoadNextPageTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    this.activity.loadPlaza(false);
  }
}
