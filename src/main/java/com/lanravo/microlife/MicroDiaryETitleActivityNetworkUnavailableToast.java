/*
 * Runnable that shows MicroDiaryETitleActivity a short toast, duration 0 being Toast.LENGTH_SHORT,
 * saying the network is unavailable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryETitleActivityNetworkUnavailableToast
implements Runnable
{
    final MicroDiaryETitleActivity activity;
	MicroDiaryETitleActivityNetworkUnavailableToast(MicroDiaryETitleActivity paramMicroDiaryETitleActivity)
	  {
		this.activity = paramMicroDiaryETitleActivity;
	  }

	  public final void run()
	  {
	    Toast.makeText(this.activity, "网络不可用", 0).show();
	  }
}
