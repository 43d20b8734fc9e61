/*
 * Runnable for MicroDiaryETitleActivity that shows a ClientProtocolException's message as a long
 * toast, or a fixed "request failed" text when the message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.apache.http.client.ClientProtocolException;

final class ProtocolErrorToast
  implements Runnable
{
  private final ClientProtocolException error;
  final MicroDiaryETitleActivity activity;
  ProtocolErrorToast(MicroDiaryETitleActivity paramMicroDiaryETitleActivity, ClientProtocolException paramClientProtocolException)
  {
	  this.activity = paramMicroDiaryETitleActivity;
	  this.error = paramClientProtocolException;
  }

  public final void run()
  {
    // The exception itself must be non-null; only its message is checked.
    if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null))
      Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
    else
      Toast.makeText(this.activity, "请求失败", 1).show();
  }
}
