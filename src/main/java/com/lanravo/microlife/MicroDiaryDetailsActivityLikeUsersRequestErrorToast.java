/*
 * Runnable that shows the failure as a long toast against the details activity; it does not call
 * dismissLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryDetailsActivityLikeUsersRequestErrorToast implements Runnable {
	final MicroDiaryDetailsActivity activity;

	private final Exception error;

	MicroDiaryDetailsActivityLikeUsersRequestErrorToast(final MicroDiaryDetailsActivity activity,
			final Exception error) {
		this.activity = activity;
		this.error = error;
	}

	@Override
	public final void run() {
		// The exception's own message is shown when getMessage returns non-null; otherwise a
		// generic "request failed" text is shown.
		if ((error.getMessage() != null)
				&& (error.getMessage().toString() != null)) {
			Toast.makeText(activity, error.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
		}
	}
}
