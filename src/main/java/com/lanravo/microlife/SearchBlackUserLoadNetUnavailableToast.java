/*
 * Shows a short network-unavailable toast with the owner as Context, then calls
 * SearchBlackUser.refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBlackUserLoadNetUnavailableToast
  implements Runnable
{
  final SearchBlackUser owner;

  SearchBlackUserLoadNetUnavailableToast(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, "网络不可用", 0).show();
    SearchBlackUser.refresh(this.owner);
  }
}
