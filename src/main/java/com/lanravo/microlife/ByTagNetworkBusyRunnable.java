/*
 * Shows a short network-busy toast on the GroupChatByTag screen, then calls onLoadFinished to end
 * the current load.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ByTagNetworkBusyRunnable
  implements Runnable
{
  final GroupChatByTag activity;
  ByTagNetworkBusyRunnable(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
    this.activity.onLoadFinished();
  }
}
