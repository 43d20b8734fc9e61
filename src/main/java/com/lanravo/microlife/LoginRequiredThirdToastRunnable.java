/*
 * Shows "没有登录或登录超时" (not logged in, or login timed out) as a long toast on the activity; post it
 * to the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginRequiredThirdToastRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  LoginRequiredThirdToastRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
  }
}
