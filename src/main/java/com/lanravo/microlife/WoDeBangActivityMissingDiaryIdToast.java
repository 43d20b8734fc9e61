/*
 * Shows a fixed long toast on WoDeBangActivity when run. It is the same literal as
 * MissingDiaryIdNotice.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class WoDeBangActivityMissingDiaryIdToast implements Runnable {
	final WoDeBangActivity activity;

	WoDeBangActivityMissingDiaryIdToast(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// A toast only. The loading state is left as it is.
		Toast.makeText(activity, "\u7F3A\u5C11\u53C2\u6570diary_id", 1).show();
	}
}
