/*
 * Dialog click listener that starts deleting one chat message: it carries the key, list index and
 * three strings from the dialog's creation into a background deletion task.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class DeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final SendSecretSmsNew activity;
  private final String first;
  private final int index;
  private final String key;
  private final String second;
  private final String third;

  DeleteConfirmListener(SendSecretSmsNew sssn, String key, int index, String first, String second, String third)
  {
    this.activity = sssn;
    this.key = key;
    this.index = index;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // The progress view is shown (visibility 0) before the worker starts, so it stays up until the
    // deletion task hides it on success or failure.
    this.activity.progressView.setVisibility(0);
    // The list index goes along so the row can be removed from messages on the UI thread.
    DeleteConfirmListenerDeleteMessageRunnable deleteTask = new DeleteConfirmListenerDeleteMessageRunnable(this, key, index, first, second, third);
    new Thread(deleteTask).start();
  }
}
