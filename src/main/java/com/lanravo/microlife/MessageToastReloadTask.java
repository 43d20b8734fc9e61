/*
 * Shows the given message in a long toast over TuiJianMaMaBang, then calls finishLoading on the
 * same activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MessageToastReloadTask
  implements Runnable
{
  final TuiJianMaMaBang activity;
  private final String message;

  MessageToastReloadTask(TuiJianMaMaBang paramTuiJianMaMaBang, String paramString)
  {
    this.activity = paramTuiJianMaMaBang;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity, this.message, 1).show();
    this.activity.finishLoading();
  }
}
