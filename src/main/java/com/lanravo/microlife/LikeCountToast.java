/*
 * Runnable that shows a long "+1" like toast when likeType is 1 and "-1" for any other value.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LikeCountToast implements Runnable {
	final MicroDiaryDetailsActivity activity;

	LikeCountToast(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.likeType == 1) {
			Toast.makeText(activity, "赞 +1", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "赞 -1", Toast.LENGTH_LONG).show();
		}
	}
}
