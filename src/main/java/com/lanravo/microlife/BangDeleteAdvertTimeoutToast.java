/*
 * Shows a long toast reading "请求超时" (request timed out) on the Bang activity it was built with,
 * whenever it is run.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDeleteAdvertTimeoutToast
  implements Runnable
{
  final Bang activity;

  BangDeleteAdvertTimeoutToast(Bang paramBang)
  {
    this.activity = paramBang;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity, "请求超时", 1).show();
  }
}
