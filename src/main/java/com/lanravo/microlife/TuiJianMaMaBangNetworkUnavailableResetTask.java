/*
 * Shows a short network-unavailable toast over TuiJianMaMaBang, then calls finishLoading on the
 * same activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TuiJianMaMaBangNetworkUnavailableResetTask
  implements Runnable
{
  final TuiJianMaMaBang activity;

  TuiJianMaMaBangNetworkUnavailableResetTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity, "网络不可用", 0).show();
    this.activity.finishLoading();
  }
}
