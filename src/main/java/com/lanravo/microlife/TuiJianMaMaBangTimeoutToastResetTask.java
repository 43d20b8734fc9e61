/*
 * Shows a long request-timeout toast over TuiJianMaMaBang, then calls finishLoading on the same
 * activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TuiJianMaMaBangTimeoutToastResetTask
  implements Runnable
{
  final TuiJianMaMaBang activity;

  TuiJianMaMaBangTimeoutToastResetTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity, "请求超时", 1).show();
    this.activity.finishLoading();
  }
}
