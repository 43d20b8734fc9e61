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
    // Must run on the UI thread because it touches the refresh view.
    this.parent.bang.refreshView.refresh();
  }
}
