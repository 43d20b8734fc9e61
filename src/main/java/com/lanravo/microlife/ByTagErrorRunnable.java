/*
 * Shows a failed request's error as a long toast on the GroupChatByTag screen, then calls
 * onLoadFinished so that screen stops loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ByTagErrorRunnable
  implements Runnable
{
  final GroupChatByTag activity;
  private final Exception error;
  ByTagErrorRunnable(GroupChatByTag paramGroupChatByTag, Exception paramException)
  {
    this.activity = paramGroupChatByTag;
    this.error = paramException;
  }

  public final void run()
  {
    // An exception without a message falls back to a fixed request-failed text.
    if ((this.error.getMessage() == null) || (this.error.getMessage().toString() == null))
      Toast.makeText(this.activity, "请求失败", 1).show();
    else
      Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
    this.activity.onLoadFinished();
  }
}
