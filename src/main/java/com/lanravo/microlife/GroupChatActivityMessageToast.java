/*
 * Shows a given message as a long toast on GroupChatActivity and does nothing more.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatActivityMessageToast
  implements Runnable
{
  final GroupChatActivity activity;
  private final String message;
  GroupChatActivityMessageToast(GroupChatActivity paramGroupChatActivity, String paramString)
  {
    this.activity = paramGroupChatActivity;
    this.message = paramString;
  }

  public final void run()
  {
    Toast.makeText(this.activity, this.message, 1).show();
  }
}
