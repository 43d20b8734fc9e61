/*
 * Checked-change listener that switches the fourth sample image between two icons. It shows the
 * green select icon when the button becomes checked and the white one when it is unchecked.
 */
package com.lanravo.microlife;

import android.widget.CompoundButton;

final class UploadCheckedChangeListener implements
		CompoundButton.OnCheckedChangeListener {
	UploadCheckedChangeListener(Tao_Bao_Info_Upload taoBaoInfoUpload) {
		this.upload = taoBaoInfoUpload;
	}

	final Tao_Bao_Info_Upload upload;

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			upload.sampleImageFour
					.setImageResource(R.drawable.small_green_select_icon);
		} else {
			upload.sampleImageFour
					.setImageResource(R.drawable.small_white_select_icon);
		}
	}

}
