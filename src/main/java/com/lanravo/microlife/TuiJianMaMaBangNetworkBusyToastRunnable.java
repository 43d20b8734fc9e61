/*
 * Shows a short toast saying the network is busy and to retry later, using the owner's context; as
 * a Runnable it can be handed to runOnUiThread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TuiJianMaMaBangNetworkBusyToastRunnable implements Runnable {
	final TuiJianMaMaBang owner;

	TuiJianMaMaBangNetworkBusyToastRunnable(TuiJianMaMaBang tuiJianMaMaBang) {
		this.owner = tuiJianMaMaBang;
	}

	@Override
	public final void run() {
		Toast.makeText(this.owner.context, "网络繁忙,请稍后再试!",
				Toast.LENGTH_SHORT).show();
	}
}
