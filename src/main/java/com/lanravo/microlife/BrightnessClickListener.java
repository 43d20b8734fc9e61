/*
 * Handles a click in the brightness dialog by copying the app's stored brightness choice into the
 * system settings and the current window, then finishing the activity. In auto mode, or when the
 * stored value is above 255, it only switches the system mode to automatic. Otherwise it writes
 * the stored level and may also set a per-window override.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

final class BrightnessClickListener implements DialogInterface.OnClickListener {
	final GuangChang activity;
	BrightnessClickListener(GuangChang activity){
		this.activity=activity;
	}
	public final void onClick(DialogInterface dialog, int itemId) {
		
		// Values above 255 mean automatic. The mode is written only when it is currently manual,
		// so an automatic system stays untouched.
		if (activity.app.autoBrightness || activity.app.brightness > 255) {
			// getInt throws when the setting is missing. Writing system settings also needs the
			// write-settings permission, so failures are printed and the activity still finishes
			// below.
			try {
				if(Settings.System.getInt(
					activity.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE)==Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
					Settings.System.putInt(
							activity.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (activity.app.brightness <= 255) {
			int tmpInt = activity.app.brightness;
			
			// Levels of 1 or less are raised to 1, e.g. a stored 0 is written as 1.
			if( tmpInt <= 1)
				tmpInt = 1;

			Settings.System.putInt(activity.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, tmpInt);
			WindowManager.LayoutParams localLayoutParams = activity
					.getWindow().getAttributes();
			// f is only logged. The window value is computed again below.
			float f = tmpInt / 225f;
			Log.v("tag",f+"tmpInt/225f");
			// Only levels from 20 to 255 override the window brightness, e.g. 180 gives 180/225 =
			// 0.8. Lower levels leave the window attributes as they were.
			if(20<=tmpInt && tmpInt<=255)
				localLayoutParams.screenBrightness = tmpInt / 225f;
			activity.getWindow().setAttributes(localLayoutParams);
			activity.finish();
		}
		activity.finish();
		
		
	}

}
