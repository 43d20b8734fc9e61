/*
 * Only calls finishLoading on TuiJianMaMaBang, the step the reload and reset toast tasks run after
 * their toast.
 */
package com.lanravo.microlife;

final class ResetLoadingTask
  implements Runnable
{
  final TuiJianMaMaBang activity;

  ResetLoadingTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    this.activity.finishLoading();
  }
}
