package com.lanravo.microlife;

final class TriggerRefreshRunnable
  implements Runnable
{
  final UpdateMyBangRunnable parent;

  TriggerRefreshRunnable(UpdateMyBangRunnable updateMyBangRunnable)
  {
    this.parent = updateMyBangRunnable;
  }

  public final void run()
  {
    // Hides the loading panel that the receiver showed, now that the bang is reloaded.
    this.parent.bang.bang.refreshList();
  }
}
