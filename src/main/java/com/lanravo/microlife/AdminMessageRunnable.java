/*
 * Shows a given message as a long toast on the GroupChatAdmin screen, then calls onLoadFinished so
 * the loading state ends.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminMessageRunnable
  implements Runnable
{
  final GroupChatAdmin admin;
  private final String message;
  AdminMessageRunnable(GroupChatAdmin paramGroupChatAdmin, String paramString)
  {
    this.admin = paramGroupChatAdmin;
    this.message = paramString;
  }

  public final void run()
  {
    Toast.makeText(this.admin, this.message, 1).show();
    this.admin.onLoadFinished();
  }
}
