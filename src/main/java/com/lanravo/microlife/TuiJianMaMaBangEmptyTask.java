/*
 * A Runnable whose run does nothing, so posting it only queues an empty step.
 */
package com.lanravo.microlife;

final class TuiJianMaMaBangEmptyTask implements Runnable
{
  final TuiJianMaMaBang activity;

  TuiJianMaMaBangEmptyTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
  }
}
