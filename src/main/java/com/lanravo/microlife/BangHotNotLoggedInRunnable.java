/*
 * Shows a long not-logged-in or login-timeout toast on the GroupChatBangHot screen. It does not
 * call onLoadFinished, unlike the other toast runnables.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangHotNotLoggedInRunnable
  implements Runnable
{
  final GroupChatBangHot activity;
  BangHotNotLoggedInRunnable(GroupChatBangHot paramGroupChatBangHot)
  {
    this.activity = paramGroupChatBangHot;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
  }
}
