/*
 * Shows a short network-unavailable toast on the GroupChatBangHot screen, then calls
 * onLoadFinished to end the current load.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangHotNetworkUnavailableRunnable
  implements Runnable
{
  final GroupChatBangHot activity;
  BangHotNetworkUnavailableRunnable(GroupChatBangHot paramGroupChatBangHot)
  {
    this.activity = paramGroupChatBangHot;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络不可用", 0).show();
    this.activity.onLoadFinished();
  }
}
