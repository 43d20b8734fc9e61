/*
 * Runnable that calls loadGroups with the GroupChatByTag screen's tag id and a flag value of true.
 */
package com.lanravo.microlife;

final class ByTagLoadRunnable
  implements Runnable
{
  final GroupChatByTag activity;
  ByTagLoadRunnable(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  public final void run()
  {
    this.activity.loadGroups(this.activity.tagId, Boolean.valueOf(true));
  }
}
