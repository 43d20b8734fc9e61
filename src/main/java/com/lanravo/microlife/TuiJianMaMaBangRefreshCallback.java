/*
 * DoneCallback that calls refreshList on TuiJianMaMaBang each time onDone fires.
 */
package com.lanravo.microlife;

final class TuiJianMaMaBangRefreshCallback implements DoneCallback
{
  final TuiJianMaMaBang activity;

  TuiJianMaMaBangRefreshCallback(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void onDone()
  {
    this.activity.refreshList();
  }
}
