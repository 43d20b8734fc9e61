package com.lanravo.microlife;

/**
 * This task does nothing when run, so posting it has no effect.
 */
final class EmptyTask3 implements Runnable
{
  final TuiJianMaMaBang activity;

  EmptyTask3(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
  }
}
