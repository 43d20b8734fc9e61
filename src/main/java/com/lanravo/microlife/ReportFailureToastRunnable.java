/*
 * Shows "举报失败！" (report failed) as a short toast, using the report task's owner activity as the
 * context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReportFailureToastRunnable
  implements Runnable
{
  final PrivateMessageReportRunnable task;

  ReportFailureToastRunnable(PrivateMessageReportRunnable task)
  {
    this.task = task;
  }

  public final void run()
  {
    Toast.makeText(task.owner, "举报失败！", 0).show();
  }
}
