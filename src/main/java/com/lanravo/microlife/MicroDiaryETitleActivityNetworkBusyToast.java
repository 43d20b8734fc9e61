/*
 * Runnable that shows MicroDiaryETitleActivity a short toast saying the network is busy and asking
 * the user to try again later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryETitleActivityNetworkBusyToast
implements Runnable
{
    final MicroDiaryETitleActivity activity;
	MicroDiaryETitleActivityNetworkBusyToast(MicroDiaryETitleActivity paramMicroDiaryETitleActivity)
	  {
	    this.activity = paramMicroDiaryETitleActivity;
	  }

	public final void run()
	  {
	    Toast.makeText(this.activity, "网络繁忙,请稍后再试！", 0).show();
	  }
}
