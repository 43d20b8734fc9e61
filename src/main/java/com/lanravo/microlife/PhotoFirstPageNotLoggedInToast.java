/*
 * Shows a long toast telling the user they are not logged in or that the login has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoFirstPageNotLoggedInToast implements Runnable {
	final Photo_First_Page page;

	PhotoFirstPageNotLoggedInToast(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
		Toast.makeText(this.page, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
