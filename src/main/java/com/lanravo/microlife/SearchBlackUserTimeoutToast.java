/*
 * Shows a long request-timeout toast with the owner as Context, then calls
 * SearchBlackUser.refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBlackUserTimeoutToast
  implements Runnable
{
  final SearchBlackUser owner;

  SearchBlackUserTimeoutToast(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, "请求超时", 1).show();
    SearchBlackUser.refresh(this.owner);
  }
}
