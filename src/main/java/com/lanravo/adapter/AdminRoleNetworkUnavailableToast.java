/*
 * Shows, when run, a short toast with a fixed message on the adapter's activity; duration 0 is
 * Toast.LENGTH_SHORT.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class AdminRoleNetworkUnavailableToast
  implements Runnable
{
  final AdminRoleAdapter adapter;

  AdminRoleNetworkUnavailableToast(AdminRoleAdapter paramAdminRoleAdapter)
  {
    this.adapter = paramAdminRoleAdapter;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.adapter.activity, "网络不可用", 0).show();
  }
}
