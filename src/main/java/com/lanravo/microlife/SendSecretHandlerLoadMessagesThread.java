package com.lanravo.microlife;

import android.os.Message;

/**
 * Reloads page 0 from scratch and posts it with 257; the handler puts it in place of the shown rows
 * it holds, so they are not shown twice, and keeps a message that came in after the read.
 */
final class SendSecretHandlerLoadMessagesThread extends Thread
{
  final SendSecretHandler handler;

  SendSecretHandlerLoadMessagesThread(SendSecretHandler handler)
  {
    this.handler = handler;
  }

  public final void run()
  {
    try
    {
      this.handler.activity.pageIndex = 0;
      this.handler.activity.dbMessages.clear();
      String myGid = "myGid-----" + this.handler.activity.groupId;
      // dbMessages is replaced here; the clear above only empties the previous list.
      this.handler.activity.dbMessages = this.handler.activity.chatDb.getMessagesPage(Login.getUid(this.handler.activity), this.handler.activity.pageIndex, this.handler.activity.groupId);
      String uidLog = "Login.getUid(SendSecretSmsNew.this)" + Login.getUid(this.handler.activity);
      String gcList = "mdbMessages.size()" + this.handler.activity.dbMessages.size();
      Message msg = Message.obtain();
      msg.what = 257;
      // The adapter shows messages, so the handler puts these rows in it on the UI thread.
      msg.obj = this.handler.activity.dbMessages;
      // 257 is sent only on success. After an exception the UI gets no refresh and no network
      // check.
      this.handler.activity.uiHandler.sendMessage(msg);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
