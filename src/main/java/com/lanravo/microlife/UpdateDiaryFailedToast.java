/*
 * Runnable that shows an update failure on the given context as a long toast. It uses the
 * exception's message when there is one and a fixed "diary update failed" text otherwise.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class UpdateDiaryFailedToast
  implements Runnable
{
  private final Context context;
  private final Exception error;
  final MicroDiaryETitleActivity activity;
  UpdateDiaryFailedToast(MicroDiaryETitleActivity paramMicroDiaryETitleActivity, Exception paramException, Context paramContext1)
  {
	  this.activity = paramMicroDiaryETitleActivity;
	  this.error = paramException;
	  this.context = paramContext1;
  }

  public final void run()
  {
    // Unlike the other error toasts, a null exception is accepted here and gets the fixed text.
    if ((this.error == null) || (this.error.getMessage() == null) || (this.error.getMessage().toString() == null))
      Toast.makeText(this.context, "更新日记失败", 1).show();
    else
      Toast.makeText(this.context, this.error.getMessage().toString(), 1).show();
  }
}
