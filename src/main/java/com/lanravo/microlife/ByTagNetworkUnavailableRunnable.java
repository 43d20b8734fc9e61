/*
 * Shows a short network-unavailable toast on the GroupChatByTag screen, then calls onLoadFinished
 * to end the current load.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ByTagNetworkUnavailableRunnable
  implements Runnable
{
  final GroupChatByTag activity;
  ByTagNetworkUnavailableRunnable(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络不可用", 0).show();
    this.activity.onLoadFinished();
  }
}
