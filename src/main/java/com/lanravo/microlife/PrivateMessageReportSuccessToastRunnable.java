package com.lanravo.microlife;

import android.widget.Toast;

final class PrivateMessageReportSuccessToastRunnable
  implements Runnable
{
  final PrivateMessageReportRunnable task;

  PrivateMessageReportSuccessToastRunnable(PrivateMessageReportRunnable task)
  {
    this.task = task;
  }

  /**
   * Shows a short success toast on the UI thread.
   */
  public final void run()
  {
    Toast.makeText(this.task.owner, "举报成功！", 0).show();
  }
}
