/*
 * Runs on the UI thread after a remote delete succeeds: it notifies the adapter, when one exists,
 * and then hides the progress view.
 */
package com.lanravo.microlife;

final class SendSecretSmsNewRefreshAfterDeleteRunnable
  implements Runnable
{
  final DeleteConfirmListenerDeleteMessageRunnable task;

  SendSecretSmsNewRefreshAfterDeleteRunnable(DeleteConfirmListenerDeleteMessageRunnable task)
  {
    this.task = task;
  }

  public final void run()
  {
    // The adapter may still be null if the list was never loaded, so it is checked first.
    if (task.listener.activity.adapter != null)
      task.listener.activity.adapter.notifyDataSetChanged();
    task.listener.activity.progressView.setVisibility(8);
  }
}
