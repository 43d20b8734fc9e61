/*
 * Runnable for the list activity that shows an exception's message as a long toast, falling back
 * to a fixed "request failed" text when the message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListExceptionToast
  implements Runnable
{
  private final Exception error;
  final MicroDiaryMultiActivity activity;

  ListExceptionToast(MicroDiaryMultiActivity paramMicroDiaryMultiActivity, Exception paramException)
  {
    this.activity = paramMicroDiaryMultiActivity;
    this.error = paramException;
  }

  public final void run()
  {
    // A null exception is not handled; calling getMessage would throw here.
    if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null))
      Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
    else
      Toast.makeText(this.activity, "请求失败", 1).show();
  }
}
