/*
 * Shows a long request-timeout toast with the owner as Context, then calls onShareSuccess on the
 * owner.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchShareUserRequestTimeoutToast
  implements Runnable
{
  final SearchShareUser owner;

  SearchShareUserRequestTimeoutToast(SearchShareUser paramSearchShareUser)
  {
    this.owner = paramSearchShareUser;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, "请求超时", 1).show();
    this.owner.onShareSuccess();
  }
}
