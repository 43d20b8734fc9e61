/*
 * Shows a long toast with the exception's message, or a fixed request-failed text when that
 * message is null, then calls onShareSuccess on both paths.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchShareUserRequestErrorToast
  implements Runnable
{
  final SearchShareUser owner;
  private final Exception ex;

  SearchShareUserRequestErrorToast(SearchShareUser paramSearchShareUser, Exception paramException)
  {
    this.owner = paramSearchShareUser;
    this.ex = paramException;
  }

  @Override
  public final void run()
  {
    // ex must not be null; only its message is checked.
    if ((this.ex.getMessage() != null) && (this.ex.getMessage().toString() != null))
    {
      Toast.makeText(this.owner, this.ex.getMessage().toString(), 1).show();
      this.owner.onShareSuccess();
      return;
    }
    Toast.makeText(this.owner, "请求失败", 1).show();
    this.owner.onShareSuccess();
  }
}
