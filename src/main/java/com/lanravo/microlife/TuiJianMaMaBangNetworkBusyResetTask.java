package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short network-busy toast, then ends the loading state.
 */
final class TuiJianMaMaBangNetworkBusyResetTask
  implements Runnable
{
  final TuiJianMaMaBang activity;

  TuiJianMaMaBangNetworkBusyResetTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
    this.activity.finishLoading();
  }
}
