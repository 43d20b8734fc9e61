/*
 * Runnable that shows a long toast saying the diary_id parameter is missing, against the details
 * activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MissingDiaryIdToast implements Runnable {
	final MicroDiaryDetailsActivity activity;

	MissingDiaryIdToast(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "缺少参数diary_id", Toast.LENGTH_LONG).show();
	}
}
