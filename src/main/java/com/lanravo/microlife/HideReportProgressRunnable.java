package com.lanravo.microlife;

final class HideReportProgressRunnable
  implements Runnable
{
  final ReportRunnable2 task;

  HideReportProgressRunnable(ReportRunnable2 task)
  {
    this.task = task;
  }

  /**
   * 8 is View.GONE.
   */
  public final void run()
  {
    task.owner.progressView.setVisibility(8);
  }
}
