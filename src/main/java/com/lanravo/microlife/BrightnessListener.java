/*
 * Applies brightness changes that the user makes on the seek bar: it turns off automatic mode,
 * writes the clamped progress to the system brightness setting, reads the value back and sets the
 * window's own brightness from it.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.WindowManager;
import android.widget.SeekBar;

final class BrightnessListener implements SeekBar.OnSeekBarChangeListener {

	final Settings settings;

	BrightnessListener(Settings settings) {
		this.settings = settings;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// 关闭自动亮度调节模式
		if (fromUser) {
			try {
				// Mode is set to 0 only while it reads as 1; a failure here is logged and the
				// brightness update still goes on.
				if (android.provider.Settings.System.getInt(
						settings.getContentResolver(),
						"screen_brightness_mode") == 1) {

					android.provider.Settings.System.putInt(
							settings.getContentResolver(),
							"screen_brightness_mode", 0);

				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			String mString = "getScreenMode()getScreenMode()"
					+ settings.brightnessMode();
			Integer tmpInt = seekBar.getProgress();
			System.out.println(tmpInt);
			// Progress 0 is raised to 1, so the stored brightness is never zero.
			if (tmpInt <= 1) {
				tmpInt = 1;
			}
			android.provider.Settings.System.putInt(
					settings.getContentResolver(), "screen_brightness",
					tmpInt);
			tmpInt = android.provider.Settings.System.getInt(
					settings.getContentResolver(), "screen_brightness", -1);
			Log.v("tag", tmpInt + "tmpInt");
			WindowManager.LayoutParams params = settings.getWindow()
					.getAttributes();
			Log.v("tag", tmpInt / 225f + "tmpInt/225f");
			// Values below 20 leave the window's brightness unchanged; for example progress 100
			// gives 100/225 ≈ 0.44.
			if (20 <= tmpInt && tmpInt <= 255) {
				params.screenBrightness = tmpInt / 225f;
			}
			settings.getWindow().setAttributes(params);

		}

	}

	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
