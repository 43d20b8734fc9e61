/*
 * Shows a short network-busy toast with the owner as Context, then calls onShareSuccess on the
 * owner.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchShareUserBusyToast
  implements Runnable
{
  final SearchShareUser owner;

  SearchShareUserBusyToast(SearchShareUser paramSearchShareUser)
  {
    this.owner = paramSearchShareUser;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, "网络繁忙,请稍后再试!", 0).show();
    this.owner.onShareSuccess();
  }
}
