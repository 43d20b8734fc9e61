/*
 * Shows a long toast with the fixed not-logged-in-or-login-expired text over TuiJianMaMaBang.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TuiJianMaMaBangLoginExpiredToastTask
  implements Runnable
{
  final TuiJianMaMaBang activity;

  TuiJianMaMaBangLoginExpiredToastTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
  }
}
