/*
 * Shows a short network-busy toast on the GroupChatBangHot screen, then calls onLoadFinished to
 * end the current load.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangHotNetworkBusyRunnable
  implements Runnable
{
  final GroupChatBangHot activity;
  BangHotNetworkBusyRunnable(GroupChatBangHot paramGroupChatBangHot)
  {
    this.activity = paramGroupChatBangHot;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
    this.activity.onLoadFinished();
  }
}
