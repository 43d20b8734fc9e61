/*
 * Shows a long not-logged-in or login-timeout toast on the GroupChatAdmin screen. Unlike the other
 * toast runnables, it does not call onLoadFinished.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminNotLoggedInRunnable
  implements Runnable
{
  final GroupChatAdmin admin;
  AdminNotLoggedInRunnable(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final void run()
  {
    Toast.makeText(this.admin, "没有登录或登录超时", 1).show();
  }
}
