/*
 * Shows a given message as a long toast on the GroupChatByTag screen, then calls onLoadFinished so
 * the loading state ends.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ByTagMessageRunnable
  implements Runnable
{
  final GroupChatByTag activity;
  private final String message;
  ByTagMessageRunnable(GroupChatByTag paramGroupChatByTag, String paramString)
  {
    this.activity = paramGroupChatByTag;
    this.message = paramString;
  }

  public final void run()
  {
    Toast.makeText(this.activity, this.message, 1).show();
    this.activity.onLoadFinished();
  }
}
