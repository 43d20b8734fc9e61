/*
 * Stores one message in the local chat database from a worker thread, filed under the uid that
 * Login.getUid returns for the activity at run time.
 */
package com.lanravo.microlife;

import com.lanravo.model.ExifInfo;

final class SyncMessageThread extends Thread
{
  final SendSecretSmsNew activity;
  private final ExifInfo message;

  SyncMessageThread(SendSecretSmsNew sssn, ExifInfo info)
  {
    this.activity = sssn;
    this.message = info;
  }

  public final void run()
  {
    this.activity.chatDb.insertMessage(message, Login.getUid(this.activity));
  }
}
