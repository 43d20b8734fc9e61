/*
 * Runnable that reloads the admin list by calling loadAdmins with the screen's current group id.
 */
package com.lanravo.microlife;

final class AdminLoadRunnable
  implements Runnable
{
  final GroupChatAdmin admin;
  AdminLoadRunnable(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final void run()
  {
    this.admin.loadAdmins(this.admin.groupId);
  }
}
