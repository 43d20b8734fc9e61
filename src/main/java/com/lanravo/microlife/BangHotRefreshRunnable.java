/*
 * Runnable that calls loadGroups with the GroupChatBangHot screen's bangId, which is read when the
 * task runs.
 */
package com.lanravo.microlife;

final class BangHotRefreshRunnable
  implements Runnable
{
  final GroupChatBangHot activity;
  BangHotRefreshRunnable(GroupChatBangHot paramGroupChatBangHot)
  {
    this.activity = paramGroupChatBangHot;
  }

  public final void run()
  {
    this.activity.loadGroups(this.activity.bangId);
  }
}
