/*
 * Shows a short network-busy toast on the GroupChatAdmin screen, then calls onLoadFinished to end
 * the current load.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminNetworkBusyRunnable
  implements Runnable
{
  final GroupChatAdmin admin;
  AdminNetworkBusyRunnable(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final void run()
  {
    Toast.makeText(this.admin, "网络繁忙,请稍后再试!", 0).show();
    this.admin.onLoadFinished();
  }
}
