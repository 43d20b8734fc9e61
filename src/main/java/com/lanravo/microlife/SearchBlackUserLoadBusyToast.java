/*
 * Shows a short network-busy toast, then calls SearchBlackUser.refresh; these are the same steps
 * as SearchBlackUserBusyToast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBlackUserLoadBusyToast
  implements Runnable
{
  final SearchBlackUser owner;

  SearchBlackUserLoadBusyToast(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, "网络繁忙,请稍后再试!", 0).show();
    SearchBlackUser.refresh(this.owner);
  }
}
