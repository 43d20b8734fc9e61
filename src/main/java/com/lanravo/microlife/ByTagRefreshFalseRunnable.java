/*
 * Runnable that calls loadGroups with the GroupChatByTag screen's tag id and a flag value of
 * false, unlike the reload and load runnables.
 */
package com.lanravo.microlife;

final class ByTagRefreshFalseRunnable
  implements Runnable
{
  final GroupChatByTag activity;
  ByTagRefreshFalseRunnable(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  public final void run()
  {
    this.activity.loadGroups(this.activity.tagId, Boolean.valueOf(false));
  }
}
