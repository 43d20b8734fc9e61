/*
 * Shows a long request-timeout toast on the GroupChatBangHot screen, then calls onLoadFinished so
 * the loading state ends.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangHotTimeoutRunnable
  implements Runnable
{
  final GroupChatBangHot activity;
  BangHotTimeoutRunnable(GroupChatBangHot paramGroupChatBangHot)
  {
    this.activity = paramGroupChatBangHot;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "请求超时", 1).show();
    this.activity.onLoadFinished();
  }
}
