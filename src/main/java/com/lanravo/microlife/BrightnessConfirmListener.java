/*
 * Dialog confirm handler that applies the brightness held in the app settings and then closes the
 * WoDe screen. In manual mode it writes the level to the system setting and to the current window.
 * In automatic mode it switches the system brightness mode to automatic if it is manual.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.WindowManager;

final class BrightnessConfirmListener implements android.content.DialogInterface.OnClickListener
{
	BrightnessConfirmListener(WoDe weDeActivity)
	{
		this.weDeActivity = weDeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		String str1 = (new StringBuilder()).append(weDeActivity.app.autoBrightness).append("app.mscreenMode").toString();
		int tmpInt = weDeActivity.app.brightness;
		String str2 = (new StringBuilder()).append("app.light").append("app.light").append(tmpInt).toString();
		// Taken only for manual mode with a level within the 0 to 255 system range.
		if (!weDeActivity.app.autoBrightness && weDeActivity.app.brightness<=255)
		{
			// Levels of 0 or 1 become 1, so the stored system value is never below 1.
			if (weDeActivity.app.brightness > 1)
				tmpInt = weDeActivity.app.brightness;
			else
				tmpInt = 1;
			android.provider.Settings.System.putInt(weDeActivity.getContentResolver(), "screen_brightness", tmpInt);
			// 获取Window标签的相关属性
			WindowManager.LayoutParams localLayoutParams = weDeActivity.getWindow().getAttributes();
			Log.v("tag", new StringBuilder(String.valueOf(tmpInt / 225.0F)).append("tmpInt/225f").toString());
			// Levels below 20 change only the system setting; a level of 90 sets the window to
			// 90/225 = 0.4.
			if (20 <= tmpInt && tmpInt <= 255)
				localLayoutParams.screenBrightness = tmpInt / 225.0F;
			// 设置窗体属性
			weDeActivity.getWindow().setAttributes(localLayoutParams);

		} else
		{
			try
			{
				// In this system setting 0 means manual and 1 automatic; getInt throws when the
				// key is absent, which the catch absorbs.
				if (android.provider.Settings.System.getInt(weDeActivity.getContentResolver(),
						"screen_brightness_mode") == 0)
				{
					android.provider.Settings.System.putInt(weDeActivity.getContentResolver(),
							"screen_brightness_mode", 1);
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// Runs after either branch.
		weDeActivity.finish();
	}

	final WoDe weDeActivity;
}
