/*
 * DoneCallback that responds to completion by calling refresh on the GroupChatByTag screen it
 * holds.
 */
package com.lanravo.microlife;

final class ByTagCallback
  implements DoneCallback
{
  final GroupChatByTag activity;
  ByTagCallback(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  @Override
  public final void onDone()
  {
    this.activity.refresh();
  }
}
