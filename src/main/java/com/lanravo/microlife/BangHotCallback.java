/*
 * DoneCallback that responds to completion by calling refresh on the GroupChatBangHot screen it
 * holds.
 */
package com.lanravo.microlife;

final class BangHotCallback
  implements DoneCallback
{
  final GroupChatBangHot activity;
  BangHotCallback(GroupChatBangHot paramGroupChatBangHot)
  {
    this.activity = paramGroupChatBangHot;
  }

  @Override
  public final void onDone()
  {
    this.activity.refresh();
  }
}
