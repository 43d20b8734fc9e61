/*
 * Shows a short network-unavailable toast on GroupChatActivity and takes no further action.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableToast
  implements Runnable
{
  final GroupChatActivity activity;
  NetworkUnavailableToast(GroupChatActivity paramGroupChatActivity)
  {
    this.activity = paramGroupChatActivity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络不可用", 0).show();
  }
}
