/*
 * Dialog click handler that stores false under the isHalfSizePic preference and sets the settings
 * label to the matching text. HalfSizePicYesListener does the same with true.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class HalfSizePicNoListener implements DialogInterface.OnClickListener {
    final Settings settings;

    HalfSizePicNoListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putBoolean("isHalfSizePic", false);
        // commit writes synchronously on this thread, and its boolean result is not read, so the
        // label changes either way.
        editor.commit();
        settings.halfSizeText.setText("\u5426");
    }
}
