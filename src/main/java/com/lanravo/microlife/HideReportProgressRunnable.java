/*
 * Hides the report owner's progress view by setting visibility 8 (GONE); it touches a view, so it
 * runs on the UI thread.
 */
package com.lanravo.microlife;

final class HideReportProgressRunnable
  implements Runnable
{
  final PrivateMessageReportRunnable task;

  HideReportProgressRunnable(PrivateMessageReportRunnable task)
  {
    this.task = task;
  }

  public final void run()
  {
    task.owner.progressView.setVisibility(8);
  }
}
