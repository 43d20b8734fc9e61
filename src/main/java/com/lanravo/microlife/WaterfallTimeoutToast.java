/*
 * Shows a fixed long toast on a Bang_pic_water_fall, then calls its postRefresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
// Bang_pic_water_fall

final class WaterfallTimeoutToast implements Runnable {
	final Bang_pic_water_fall activity;

	WaterfallTimeoutToast(Bang_pic_water_fall bang_pic_water_fall) {
		activity = bang_pic_water_fall;
	}

	@Override
	public final void run() {
		// The toast comes first, and postRefresh runs whatever the request state is.
		Toast.makeText(activity, "\u8BF7\u6C42\u8D85\u65F6", 1).show();
		activity.postRefresh();
	}
}
