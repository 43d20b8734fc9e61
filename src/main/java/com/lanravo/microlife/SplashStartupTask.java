/*
 * Routes the app on from the splash screen, using flags stored in the default shared preferences.
 * On a first start it runs the screen's first-start preparation, records whether pictures should
 * be half size and clears the first-start flag. After that, an unbound tourist is handed to the
 * screen's onTouristUnbound. A bound tourist goes to Login, or on a later start with auto-login
 * set, to the main tabs or to the pattern check.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class SplashStartupTask implements Runnable {
	final SplashScreen screen;

	SplashStartupTask(SplashScreen screen) {
		this.screen = screen;
	}

	public final void run() {

		final SharedPreferences appPrefs = 
			PreferenceManager.getDefaultSharedPreferences(screen);
		// Absent keys mean first start and unbound, so a fresh install runs the first-start branch
		// and then onTouristUnbound.
		Boolean isFirstStart = appPrefs.getBoolean("isFirstStart", true);
		String tourist_uid = appPrefs.getString("tourist_uid", "");
		Boolean tourist_binding = appPrefs.getBoolean("tourist_binding", false);
		String muil = screen.getPackageName() + "SplashScreen.this.getPackageName()";
		String tourist_binding1 = "tourist_binding" + tourist_binding;
		 
		if(isFirstStart)
		{
			SplashScreen.prepareFirstStart(screen);
			// Both sides must fit: 480x800 sets the half-size flag, while 540x960 or 480x900 does
			// not.
			if (screen.screenWidth <= 480 && screen.screenHeight <= 854) {
				//半图时高宽
				SharedPreferences.Editor editor = appPrefs.edit();
				editor.putBoolean("isHalfSizePic", true);
			
				editor.putBoolean("isFirstStart", false);
				// commit writes synchronously, so the cleared flag is stored before this task
				// navigates away.
				editor.commit();
	
			} else {
				//全图时高宽
				SharedPreferences.Editor editor = appPrefs.edit();
				editor.putBoolean("isFirstStart", false);
				editor.commit();
			}
			if(!tourist_binding)
			{
			
				String bindingLog = " 未绑定tourist_binding" + tourist_binding;
				screen.onTouristUnbound();
			}
			else
			{
				String bindingLog = "rrtourist_binding" + tourist_binding;
				Intent intent = new Intent(screen,Login.class);
				screen.startActivity(intent);
				screen.finish();
			}
		
			
		}
		else
		{
			// This key defaults to false, so a bound tourist without it set is sent to Login.
			Boolean autoLogin =appPrefs.getBoolean("isNeedAutoLogin", false);

			if(!tourist_binding)
			{
				String bindingLog = " 444tourist_binding" + tourist_binding;
				screen.onTouristUnbound();
			}
			else
			{	
				if(autoLogin)
				{
					String bindingLog = " 未dftourist_binding" + tourist_binding;
					// With the gesture lock on, the pattern is asked first; it opens MainTab.
                	Intent intent = new Intent(screen, appPrefs.getBoolean("IsProtectLockOn", false) ? ConfirmPasswordActivity.class : MainTab.class);
            		screen.startActivity(intent);
            		screen.finish();
				}
				else
				{
					String bindingLog = " ffdftourist_binding" + tourist_binding;
					Intent intent = new Intent(screen,Login.class);
					screen.startActivity(intent);
					screen.finish();
				}
				
				
			}
			
		}
		
	}

}
