/*
 * Sends a report off the UI thread, then posts one toast for the result and, after it, a task that
 * hides the progress view, all onto the owner's UI thread.
 */
package com.lanravo.microlife;

final class PrivateMessageReportRunnable
  implements Runnable
{
  final SendSecretSmsNew owner;
  private final String groupId;
  private final String content;
  
  PrivateMessageReportRunnable(SendSecretSmsNew sssn, String groupId, String content)
  {
    this.owner = sssn;
    this.groupId = groupId;
    this.content = content;
  }

  public final void run()
  {
    SendSecretSmsNew sssn = this.owner;
    String itemId = this.groupId;
    String reason = this.content;
    // report takes the content as its first argument and the group id second, the reverse of the
    // constructor's order.
    boolean success = sssn.report(reason, itemId);
    if (success)
    {
      Runnable successTask = new PrivateMessageReportSuccessToastRunnable(this);
      owner.runOnUiThread(successTask);
    }
    else
    {
      Runnable failureTask = new ReportFailureToastRunnable(this);
      owner.runOnUiThread(failureTask);
    }
    // The hide task is posted after either toast, so in the UI queue it runs after the toast.
    Runnable hideTask = new HideReportProgressRunnable(this);
    owner.runOnUiThread(hideTask);
  }
}
