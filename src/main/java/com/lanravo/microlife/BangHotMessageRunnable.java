/*
 * Shows a given message as a long toast on the GroupChatBangHot screen, then calls onLoadFinished
 * so that screen leaves its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangHotMessageRunnable
  implements Runnable
{
  final GroupChatBangHot activity;
  private final String message;
  BangHotMessageRunnable(GroupChatBangHot paramGroupChatBangHot, String paramString)
  {
    this.activity = paramGroupChatBangHot;
    this.message = paramString;
  }

  public final void run()
  {
    Toast.makeText(this.activity, this.message, 1).show();
    this.activity.onLoadFinished();
  }
}
