/*
 * Runnable that calls loadAdmins with the GroupChatAdmin group id, which is read at the moment the
 * task runs.
 */
package com.lanravo.microlife;

final class AdminRefreshRunnable
  implements Runnable
{
  final GroupChatAdmin admin;
  AdminRefreshRunnable(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final void run()
  {
    this.admin.loadAdmins(this.admin.groupId);
  }
}
