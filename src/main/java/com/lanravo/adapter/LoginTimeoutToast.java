/*
 * Shows, when run, a long toast with a fixed message on the list adapter's context (duration 1 is
 * Toast.LENGTH_LONG).
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class LoginTimeoutToast
  implements Runnable
{
  final BangListAdapter adapter;

  LoginTimeoutToast(BangListAdapter paramBangListAdapter)
  {
    this.adapter = paramBangListAdapter;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.adapter.context, "没有登录或登录超时", 1).show();
  }
}
