/*
 * Runnable whose only job is to call onLoadFinished on the GroupChatByTag screen when it is
 * posted.
 */
package com.lanravo.microlife;

final class ByTagFinishRunnable
  implements Runnable
{
  final GroupChatByTag activity;
  ByTagFinishRunnable(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  public final void run()
  {
    this.activity.onLoadFinished();
  }
}
