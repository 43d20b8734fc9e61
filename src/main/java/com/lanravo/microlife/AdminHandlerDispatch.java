/*
 * Runs the admin handler's code-0 step by calling handleMessage directly. It therefore executes on
 * this runnable's thread, not through the handler's message queue.
 */
package com.lanravo.microlife;

import android.os.Message;

final class AdminHandlerDispatch
  implements Runnable
{
  final GroupChatAdmin admin;
  AdminHandlerDispatch(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final void run()
  {
    Message localMessage = this.admin.handler.obtainMessage(0);
    this.admin.handler.handleMessage(localMessage);
  }
}
