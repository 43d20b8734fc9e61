/*
 * Shows the given message as a long toast with the owner as Context, then calls onShareSuccess on
 * the owner.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchShareUserMessageToast
  implements Runnable
{
  final SearchShareUser owner;
  private final String message;

  SearchShareUserMessageToast(SearchShareUser paramSearchShareUser, String paramString)
  {
    this.owner = paramSearchShareUser;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, this.message, 1).show();
    this.owner.onShareSuccess();
  }
}
