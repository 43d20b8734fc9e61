package com.lanravo.microlife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.WindowManager;

final class FuJinBrightnessDialogListener implements
		DialogInterface.OnClickListener {

	FuJinBrightnessDialogListener(Fu_jin fuJin) {
		this.fuJin = fuJin;
	}

	/**
	 * A brightness above 255 is treated like the auto flag and switches brightness to automatic.
	 * Otherwise the value is written as manual brightness. Both paths finish the activity.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// if autoBrightness is set, we choose the auto model
		if (fuJin.app.autoBrightness || fuJin.app.brightness > 255) {
			// switch the system to automatic brightness if it is manual

			try {
				// Mode 0 is manual and 1 is automatic. Writing the setting may throw when
				// permission is missing, so the exception is only logged.
				if (android.provider.Settings.System.getInt(
						fuJin.getContentResolver(),
						"screen_brightness_mode") == 0)
					android.provider.Settings.System.putInt(
							fuJin.getContentResolver(),
							"screen_brightness_mode", 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else { // not auto model
			// get the light value
			int tmpInt = fuJin.app.brightness;
			// Clamps to at least 1. For example, a lightValue of 0 is written as 1.
			if (tmpInt < 1)
				tmpInt = 1;
			android.provider.Settings.System.putInt(fuJin.getContentResolver(),
					"screen_brightness", tmpInt);
			WindowManager.LayoutParams params = fuJin.getWindow().getAttributes();
			Log.v("tag",tmpInt / 225.0f+"tmpInt/225f");
			// The window brightness is changed only for values from 20 to 255. For example, 112
			// gives 112/225 ≈ 0.498. Values below 20 leave the window level unchanged.
			if (tmpInt <= 255 && tmpInt >= 20)
				params.screenBrightness = tmpInt / 225.0f;
			fuJin.getWindow().setAttributes(params);
			// finish this page
			fuJin.finish();
		}
		fuJin.finish();

	}

	final Fu_jin fuJin;
}
