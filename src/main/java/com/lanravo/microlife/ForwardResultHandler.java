/*
 * Handler that reacts to the forward request's outcome messages on the thread whose looper it was
 * built on.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ForwardResultHandler extends Handler {
	final GroupChatForwardActivity outer;

	ForwardResultHandler(GroupChatForwardActivity activity) {
		super();
		this.outer = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Any what other than 337 or 338 is ignored.
		switch (msg.what) {
		// On success the loading indicator is hidden before finish closes the forward screen.
		case 337:// forward success
			Toast.makeText(outer, "转发成功！", 1).show();
			GroupChatForwardActivity.hideLoading(outer);
			outer.finish();
			break;
		// On failure the screen stays open after the toast and the hidden loading indicator.
		case 338:// forward failed
			Toast.makeText(outer, "转发失败！", 1).show();
			GroupChatForwardActivity.hideLoading(outer);
			break;
		}
	}
}
