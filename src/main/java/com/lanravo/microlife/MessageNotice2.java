package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class MessageNotice2 implements Runnable {
	final WoDeBangActivity activity;
	private final String message;

	MessageNotice2(WoDeBangActivity wodebangactivity, String s) {
		activity = wodebangactivity;
		message = s;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, 1).show();
	}
}
