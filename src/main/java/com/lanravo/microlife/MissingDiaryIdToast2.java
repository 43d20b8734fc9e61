package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class MissingDiaryIdToast2 implements Runnable {
	final WoDeBangActivity activity;

	MissingDiaryIdToast2(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "\u7F3A\u5C11\u53C2\u6570diary_id", 1).show();
	}
}
