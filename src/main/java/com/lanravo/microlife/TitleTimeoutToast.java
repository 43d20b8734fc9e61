/*
 * Runnable that shows MicroDiaryETitleActivity a long toast saying the request timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TitleTimeoutToast
implements Runnable
{
    final MicroDiaryETitleActivity activity;
  TitleTimeoutToast(MicroDiaryETitleActivity paramMicroDiaryETitleActivity)
  {
	  this.activity = paramMicroDiaryETitleActivity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "请求超时", 1).show();
  }
}
