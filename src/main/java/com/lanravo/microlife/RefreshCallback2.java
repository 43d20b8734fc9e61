package com.lanravo.microlife;

/**
 * When a refresh finishes, the activity's list is refreshed.
 */
final class RefreshCallback2 implements DoneCallback
{
  final TuiJianMaMaBang activity;

  RefreshCallback2(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void onDone()
  {
    this.activity.refreshList();
  }
}
