/*
 * Focus listener that sets the first sample image from the name field on every focus change. It
 * shows green when TextUtil.isEmpty reports text and white when it reports the field empty.
 */
package com.lanravo.microlife;

import android.view.View;

import com.szy.weibo.util.TextUtil;

final class UploadTitleFocusListener implements View.OnFocusChangeListener{
	UploadTitleFocusListener(Tao_Bao_Info_Upload taoBaoInfoUpload) {
		this.upload = taoBaoInfoUpload;
	}

	final Tao_Bao_Info_Upload upload;

	/**
	 * hasFocus is ignored, so the icon is set again each time focus enters or leaves.
	 */
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!TextUtil.isEmpty(upload.nameEdit.getText()
				.toString())) {
			upload.sampleImageOne
					.setImageResource(R.drawable.small_green_select_icon);
		} else {
			upload.sampleImageOne
					.setImageResource(R.drawable.small_white_select_icon);
		}
	}

}
