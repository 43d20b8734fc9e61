/*
 * Shows a fixed short toast (duration 0) on the activity, then calls dismissProgress(), so a
 * failed request also clears the waiting indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SendSecretSmsNewNetworkUnavailableRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  SendSecretSmsNewNetworkUnavailableRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
    this.activity.dismissProgress();
  }
}
