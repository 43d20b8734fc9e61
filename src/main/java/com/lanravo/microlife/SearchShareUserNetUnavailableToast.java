/*
 * Shows a short network-unavailable toast with the owner as Context, then calls onShareSuccess on
 * the owner.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchShareUserNetUnavailableToast
  implements Runnable
{
  final SearchShareUser owner;

  SearchShareUserNetUnavailableToast(SearchShareUser paramSearchShareUser)
  {
    this.owner = paramSearchShareUser;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, "网络不可用", 0).show();
    this.owner.onShareSuccess();
  }
}
