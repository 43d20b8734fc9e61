/*
 * Runnable whose only job is to call onLoadFinished on the GroupChatBangHot screen when it is
 * posted.
 */
package com.lanravo.microlife;

final class BangHotFinishRunnable
  implements Runnable
{
  final GroupChatBangHot activity;
  BangHotFinishRunnable(GroupChatBangHot paramGroupChatBangHot)
  {
    this.activity = paramGroupChatBangHot;
  }

  public final void run()
  {
    this.activity.onLoadFinished();
  }
}
