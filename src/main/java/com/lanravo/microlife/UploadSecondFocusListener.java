/*
 * Focus listener that sets the second sample image from the phone field on every focus change. It
 * shows green when TextUtil.isEmpty reports text and white when it reports the field empty.
 */
package com.lanravo.microlife;

import android.view.View;

import com.szy.weibo.util.TextUtil;

final class UploadSecondFocusListener implements View.OnFocusChangeListener{
	UploadSecondFocusListener(Tao_Bao_Info_Upload taoBaoInfoUpload) {
		this.upload = taoBaoInfoUpload;
	}

	final Tao_Bao_Info_Upload upload;

	public final void onFocusChange(View v, boolean hasFocus) {
		// hasFocus is ignored, so the check runs both when focus is gained and when it is lost.
		if (!TextUtil.isEmpty(upload.phoneEdit.getText()
				.toString())) {
			upload.sampleImageTwo
					.setImageResource(R.drawable.small_green_select_icon);
		} else {
			upload.sampleImageTwo
					.setImageResource(R.drawable.small_white_select_icon);
		}
	}

}
