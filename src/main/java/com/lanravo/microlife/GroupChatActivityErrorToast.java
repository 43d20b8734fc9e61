/*
 * Shows a failed request's error as a long toast on GroupChatActivity. This chat screen variant
 * has no loading state to end, so it calls nothing after the toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatActivityErrorToast
  implements Runnable
{
  final GroupChatActivity activity;
  private final Exception error3;
  GroupChatActivityErrorToast(GroupChatActivity paramGroupChatActivity, Exception paramException)
  {
    this.activity = paramGroupChatActivity;
    this.error3 = paramException;
  }

  public final void run()
  {
    // If the exception's message is null, a fixed request-failed text replaces it.
    if ((this.error3.getMessage() == null) || (this.error3.getMessage().toString() == null))
      Toast.makeText(this.activity, "请求失败", 1).show();
    else
      Toast.makeText(this.activity, this.error3.getMessage().toString(), 1).show();
  }
}
