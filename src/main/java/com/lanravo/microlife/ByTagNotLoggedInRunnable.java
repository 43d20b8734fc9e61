/*
 * Shows a long not-logged-in or login-timeout toast on the GroupChatByTag screen. It does not call
 * onLoadFinished, unlike its siblings.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ByTagNotLoggedInRunnable
  implements Runnable
{
  final GroupChatByTag activity;
  ByTagNotLoggedInRunnable(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
  }
}
