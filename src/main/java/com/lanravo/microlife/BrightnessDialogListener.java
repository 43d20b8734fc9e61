/*
 * Handles the confirm button of a brightness dialog. It either switches the system to automatic
 * brightness, or writes the stored level to the system setting and to this window, and then
 * finishes the activity.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.provider.Settings.System;
import android.util.Log;
import android.view.WindowManager;

/**
 * 确认后应用保存的屏幕亮度,或切换为自动调节亮度
 */
final class BrightnessDialogListener implements DialogInterface.OnClickListener {
	final MaMaBang activity;

	BrightnessDialogListener(MaMaBang activity) {
        this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A stored level above 255 is treated the same as the automatic flag.
		if (activity.app.autoBrightness || activity.app.brightness > 255) {
			try {
				// The mode is switched only when it is currently manual; an exception from the
				// settings calls is printed, and the activity still finishes.
				if (System.getInt(activity.getContentResolver(), System.SCREEN_BRIGHTNESS_MODE) == System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
					System.putInt(activity.getContentResolver(), System.SCREEN_BRIGHTNESS_MODE, System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			int tmpInt = activity.app.brightness;
			// Levels below 1, including 0 and negatives, are raised to 1 before the system setting
			// is written.
			if (tmpInt < 1) {
				tmpInt = 1;
			}
			System.putInt(activity.getContentResolver(), System.SCREEN_BRIGHTNESS, tmpInt);
			WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
			// Window brightness is the level divided by 225, so a level of 100 gives about 0.444.
			float tmpFloat = tmpInt / 225f;
			Log.v("tag", tmpInt / 225f + "tmpInt/225f");
			// Levels from 1 to 19 update the system setting but leave the window's own brightness
			// unchanged.
			if (tmpInt >= 20 && tmpInt <= 255) { // 系统亮度0~255 可用值20~255
				wl.screenBrightness = tmpFloat;
			}
			activity.getWindow().setAttributes(wl);
			activity.finish();
		}
		activity.finish();
	}
}
