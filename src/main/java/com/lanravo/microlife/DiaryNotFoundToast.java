/*
 * Runnable that shows a long toast saying the requested diary does not exist, against the details
 * activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DiaryNotFoundToast implements Runnable {
	final MicroDiaryDetailsActivity activity;

	DiaryNotFoundToast(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "不存在的日记", Toast.LENGTH_LONG).show();
	}
}
