/*
 * Shows a short network-busy toast on GroupChatActivity. It has no loading state to finish.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyToast
  implements Runnable
{
  final GroupChatActivity activity;
  NetworkBusyToast(GroupChatActivity paramGroupChatActivity)
  {
    this.activity = paramGroupChatActivity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
  }
}
