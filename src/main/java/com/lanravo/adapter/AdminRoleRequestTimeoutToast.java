/*
 * Shows, when run, a long toast with a fixed message on the adapter's activity; duration 1 is
 * Toast.LENGTH_LONG.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class AdminRoleRequestTimeoutToast
  implements Runnable
{
  final AdminRoleAdapter adapter;

  AdminRoleRequestTimeoutToast(AdminRoleAdapter paramAdminRoleAdapter)
  {
    this.adapter = paramAdminRoleAdapter;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.adapter.activity, "请求超时", 1).show();
  }
}
