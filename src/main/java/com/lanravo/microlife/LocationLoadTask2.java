package com.lanravo.microlife;

/**
 * Loads the first page on a background thread after a fix, then ends loading.
 */
final class LocationLoadTask2
  implements Runnable
{
  final TuiJianMaMaBangLocationListener parent;

  LocationLoadTask2(TuiJianMaMaBangLocationListener paramLocationListener3)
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
