/*
 * Runnable that shows a long toast on the details activity with the same fixed text as the splash
 * and list not-logged-in runnables.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsNotLoggedInToast implements Runnable {
	BangDetailsNotLoggedInToast(Bang_details_default bangDetailsDefault) {
		this.bangDetails = bangDetailsDefault;
	}

	final Bang_details_default bangDetails;

	public final void run() {
		Toast.makeText(bangDetails, "没有登录或登录超时",
				Toast.LENGTH_LONG).show();

	}

}
