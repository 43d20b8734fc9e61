/*
 * Shows a long request-timeout toast through the activity's context field. It does not call
 * finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TuiJianMaMaBangTimeoutToastTask implements Runnable
{
  final TuiJianMaMaBang activity;

  TuiJianMaMaBangTimeoutToastTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity.context, "请求超时", 1).show();
  }
}
