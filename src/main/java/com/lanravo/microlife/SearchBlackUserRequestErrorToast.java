/*
 * Shows a long toast with the exception's message, or a fixed request-failed text when that
 * message is null, then calls SearchBlackUser.refresh on both paths.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBlackUserRequestErrorToast
  implements Runnable
{
  final SearchBlackUser owner;
  private final Exception ex;

  SearchBlackUserRequestErrorToast(SearchBlackUser paramSearchBlackUser, Exception paramException)
  {
    this.owner = paramSearchBlackUser;
    this.ex = paramException;
  }

  @Override
  public final void run()
  {
    // ex must not be null; only its message is checked.
    if ((this.ex.getMessage() != null) && (this.ex.getMessage().toString() != null))
    {
      Toast.makeText(this.owner, this.ex.getMessage().toString(), 1).show();
      SearchBlackUser.refresh(this.owner);
      return;
    }
    Toast.makeText(this.owner, "请求失败", 1).show();
    SearchBlackUser.refresh(this.owner);
  }
}
