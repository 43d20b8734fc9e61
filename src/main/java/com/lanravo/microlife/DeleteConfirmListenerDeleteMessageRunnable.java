package com.lanravo.microlife;

final class DeleteConfirmListenerDeleteMessageRunnable
  implements Runnable
{
  final DeleteConfirmListener listener;
  private final String first;
  private final int index;
  private final String key;
  private final String second;
  private final String third;

  DeleteConfirmListenerDeleteMessageRunnable(DeleteConfirmListener listener, String key, int index, String first, String second, String third)
  {
    this.listener = listener;
    this.key = key;
    this.index = index;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public final void run()
  {
    String key = this.key;
    // The local delete and the list removal happen before the remote call, so they stay even if
    // the remote delete fails.
    this.listener.activity.chatDb.deleteMessage(key);
    // The row leaves the list on the UI thread, the adapter told at once: a layout in between
    // would otherwise find the list changed behind the adapter's back and throw.
    final SendSecretSmsNew activity = this.listener.activity;
    final int index = this.index;
    activity.runOnUiThread(new Runnable() {
      public void run() {
        activity.messages.remove(index);
        if (activity.adapter != null)
          activity.adapter.notifyDataSetChanged();
      }
    });
    SendSecretSmsNew sssn = this.listener.activity;
    String first = this.first;
    String second = this.second;
    String third = this.third;
    boolean deleted = sssn.deleteRemoteMessage(first, second);
    // On success the refresh hides the progress; on failure (post() has said why) it is hidden here.
    if (deleted)
    {
      Runnable refreshTask = new SendSecretSmsNewRefreshAfterDeleteRunnable(this);
      this.listener.activity.runOnUiThread(refreshTask);
    }
    else
      activity.runOnUiThread(new Runnable() {
        public void run() {
          activity.dismissProgress();
        }
      });
  }
}
