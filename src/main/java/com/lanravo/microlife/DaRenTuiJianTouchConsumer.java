/*
 * Touch listener for the Da_ren_tui_jian activity; it reads nothing from the event or the activity
 * before consuming the event.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class DaRenTuiJianTouchConsumer implements View.OnTouchListener {
	final Da_ren_tui_jian activity;

	DaRenTuiJianTouchConsumer(Da_ren_tui_jian activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 将touch事件消费掉，不发给View
		return true;
	}

}
