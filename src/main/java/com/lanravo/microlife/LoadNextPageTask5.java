package com.lanravo.microlife;

/**
 * Calls access$1000 with false, unlike the first-page tasks that pass true.
 */
final class LoadNextPageTask5 implements Runnable
{
  final TuiJianMaMaBang activity;

  LoadNextPageTask5(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    this.activity.loadPlaza(false);
  }
}
