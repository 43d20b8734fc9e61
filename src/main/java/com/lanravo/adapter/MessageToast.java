/*
 * Shows, when run, a long toast on the adapter's activity with the message given at construction;
 * duration 1 is Toast.LENGTH_LONG.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class MessageToast
  implements Runnable
{
  final AdminRoleAdapter adapter;
  private final String message;

  MessageToast(AdminRoleAdapter paramAdminRoleAdapter, String paramString)
  {
    this.adapter = paramAdminRoleAdapter;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.adapter.activity, this.message, 1).show();
  }
}
