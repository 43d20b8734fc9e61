/*
 * Shows a long not-logged-in or login-timeout toast; unlike the other share toasts, it does not
 * call onShareSuccess.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchShareUserNotLoggedInToast
  implements Runnable
{
  final SearchShareUser owner;

  SearchShareUserNotLoggedInToast(SearchShareUser paramSearchShareUser)
  {
    this.owner = paramSearchShareUser;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner, "没有登录或登录超时", 1).show();
  }
}
