/*
 * Shows a long not-logged-in or login-timeout toast on GroupChatActivity and does nothing more.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInToast
  implements Runnable
{
  final GroupChatActivity activity;
  NotLoggedInToast(GroupChatActivity paramGroupChatActivity)
  {
    this.activity = paramGroupChatActivity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
  }
}
