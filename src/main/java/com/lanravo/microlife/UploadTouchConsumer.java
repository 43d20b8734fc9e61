/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches
 * and passes none on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class UploadTouchConsumer implements View.OnTouchListener {
	UploadTouchConsumer(Tao_Bao_Info_Upload taoBaoInfoUpload) {
		this.upload = taoBaoInfoUpload;
	}

	final Tao_Bao_Info_Upload upload;

	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
