/*
 * Shows a long request-timeout toast on the GroupChatByTag screen, then calls onLoadFinished so
 * the loading state ends.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ByTagTimeoutRunnable
  implements Runnable
{
  final GroupChatByTag activity;
  ByTagTimeoutRunnable(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "请求超时", 1).show();
    this.activity.onLoadFinished();
  }
}
