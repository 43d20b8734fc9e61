package com.lanravo.microlife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.WindowManager;

final class MainTabBrightnessDialogListener implements DialogInterface.OnClickListener {
	final MainTab tab;

	MainTabBrightnessDialogListener(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * When brightness is unlocked and at most 255, applies it; otherwise switches a manual
	 * brightness mode to automatic.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!tab.appInstance.autoBrightness
				&& tab.appInstance.brightness <= 255) {
			int tmpInt = tab.appInstance.brightness;
			// Values of 1 or less are raised to 1.
			if (tmpInt <= 1)
				tmpInt = 1;
			android.provider.Settings.System.putInt(
					tab.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS, tmpInt);
			WindowManager.LayoutParams wl = tab.getWindow().getAttributes();
			Log.v("tag", tmpInt / 225f + "tmpInt/225f");
			// The window brightness changes only for 20 to 255 and is set to the value divided by
			// 225, so 225 gives 1.0.
			if (20 <= tmpInt && tmpInt <= 255) {
				wl.screenBrightness = tmpInt / 225f;
			}
			tab.getWindow().setAttributes(wl);
			// finish is called again below; both paths end the activity.
			tab.finish();
		} else {
			try {
				if (android.provider.Settings.System.getInt(
						tab.getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE) == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
					android.provider.Settings.System
							.putInt(
									tab.getContentResolver(),
									android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE,
									android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		tab.finish();
	}
}
