/*
 * Shows an exception's message as a long toast, or a fixed fallback literal when the message is
 * null. Its steps match WoDeBangActivityRequestErrorNotice step for step.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
//            WoDeBangActivity

final class WoDeBangActivityRequestErrorToast implements Runnable {
	final WoDeBangActivity activity;
	/**
	 * Must be non-null, because run dereferences it without a check.
	 */
	private final Exception exception;

	WoDeBangActivityRequestErrorToast(WoDeBangActivity wodebangactivity, Exception exception1) {
		activity = wodebangactivity;
		exception = exception1;
	}

	@Override
	public final void run() {
		// A null getMessage result takes the else branch, so the toast never gets null text. The
		// loading state is not changed.
		if (exception.getMessage() != null
				&& exception.getMessage().toString() != null) {
			Toast.makeText(activity, exception.getMessage().toString(), 1)
					.show();
		} else {
			Toast.makeText(activity, "\u8BF7\u6C42\u5931\u8D25", 1).show();
		}
	}
}
