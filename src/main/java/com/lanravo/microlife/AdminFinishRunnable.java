/*
 * Runnable whose only job is to call onLoadFinished on the GroupChatAdmin screen when it is
 * posted.
 */
package com.lanravo.microlife;

final class AdminFinishRunnable
  implements Runnable
{
  final GroupChatAdmin admin;
  AdminFinishRunnable(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final void run()
  {
    this.admin.onLoadFinished();
  }
}
