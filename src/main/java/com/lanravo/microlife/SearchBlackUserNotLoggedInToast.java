/*
 * Shows a long not-logged-in or login-timeout toast and, like SearchBlackUserLoginExpiredToast,
 * calls no refresh afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchBlackUserNotLoggedInToast
  implements Runnable
{
  final SearchBlackUser owner;

  SearchBlackUserNotLoggedInToast(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, "没有登录或登录超时", 1).show();
  }
}
