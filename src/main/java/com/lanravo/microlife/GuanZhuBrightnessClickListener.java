/*
 * Dialog button handler on GuanZhu that applies the app's stored brightness setting and then
 * finishes the activity. Automatic mode switches the system to automatic brightness; otherwise the
 * stored level goes to system settings and the window.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.WindowManager;

final class GuanZhuBrightnessClickListener implements DialogInterface.OnClickListener {
    final GuanZhu guanZhu;

    GuanZhuBrightnessClickListener(GuanZhu guanZhu) {
        this.guanZhu = guanZhu;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i3 = 1;
        WindowManager.LayoutParams attributes;
        // A level above 255 is handled like autoBrightness. The mode is set to automatic (1) only
        // when it is manual (0), and a settings exception is only printed.
        if (this.guanZhu.app.autoBrightness || this.guanZhu.app.brightness > 255) {
            try {
                if (android.provider.Settings.System.getInt(this.guanZhu.getContentResolver(), "screen_brightness_mode") == 0) {
                    android.provider.Settings.System.putInt(this.guanZhu.getContentResolver(), "screen_brightness_mode", 1);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            // Levels of 1 or below are written as 1; for example, a stored 0 becomes 1.
            if (this.guanZhu.app.brightness > 1) {
                i3 = this.guanZhu.app.brightness;
            }
            android.provider.Settings.System.putInt(this.guanZhu.getContentResolver(), "screen_brightness", i3);
            attributes = this.guanZhu.getWindow().getAttributes();
            Log.v("tag", new StringBuilder(String.valueOf(((float) i3) / 225.0f)).append("tmpInt/225f").toString());
            // Only levels 20..255 change the window brightness, scaled by 225: 180 gives 180/225 =
            // 0.8. Below 20 the window keeps its value.
            if (20 <= i3 && i3 <= 255) {
                attributes.screenBrightness = ((float) i3) / 225.0f;
            }
            this.guanZhu.getWindow().setAttributes(attributes);
            this.guanZhu.finish();
        }
        this.guanZhu.finish();
    }
}
