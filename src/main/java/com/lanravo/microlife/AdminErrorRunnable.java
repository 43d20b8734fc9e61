/*
 * Shows a failed request's error on the GroupChatAdmin screen as a long toast, then calls
 * onLoadFinished so the screen leaves its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class AdminErrorRunnable
  implements Runnable
{
  final GroupChatAdmin admin;
  private final Exception error;
  AdminErrorRunnable(GroupChatAdmin paramGroupChatAdmin, Exception paramException)
  {
    this.admin = paramGroupChatAdmin;
    this.error = paramException;
  }

  public final void run()
  {
    // If the exception has no message, a fixed request-failed text is shown instead.
    if ((this.error.getMessage() == null) || (this.error.getMessage().toString() == null))
      Toast.makeText(this.admin, "请求失败", 1).show();
    else
      Toast.makeText(this.admin, this.error.getMessage().toString(), 1).show();
    this.admin.onLoadFinished();
  }
}
