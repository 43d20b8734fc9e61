/*
 * Shows a short network-unavailable toast through the activity's context field. Unlike the reload
 * variants, it does not call finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkErrorToastTask implements Runnable
{
  final TuiJianMaMaBang activity;

  NetworkErrorToastTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity.context, "网络不可用", 0).show();
  }
}
