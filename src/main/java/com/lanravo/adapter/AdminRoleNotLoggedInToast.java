/*
 * Shows, when run, a long toast with a fixed message on the adapter's activity; duration 1 is
 * Toast.LENGTH_LONG.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class AdminRoleNotLoggedInToast
  implements Runnable
{
  final AdminRoleAdapter adapter;

  AdminRoleNotLoggedInToast(AdminRoleAdapter paramAdminRoleAdapter)
  {
    this.adapter = paramAdminRoleAdapter;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.adapter.activity, "没有登录或登录超时", 1).show();
  }
}
