/*
 * Shows a long request-timeout toast on the GroupChatAdmin screen, then calls onLoadFinished so
 * the loading state ends.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminTimeoutRunnable
  implements Runnable
{
  final GroupChatAdmin admin;
  AdminTimeoutRunnable(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final void run()
  {
    Toast.makeText(this.admin, "请求超时", 1).show();
    this.admin.onLoadFinished();
  }
}
