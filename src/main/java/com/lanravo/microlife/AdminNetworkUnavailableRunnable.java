/*
 * Shows a short network-unavailable toast on the GroupChatAdmin screen, then calls onLoadFinished
 * to end the current load.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminNetworkUnavailableRunnable
  implements Runnable
{
  final GroupChatAdmin admin;
  AdminNetworkUnavailableRunnable(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final void run()
  {
    Toast.makeText(this.admin, "网络不可用", 0).show();
    this.admin.onLoadFinished();
  }
}
