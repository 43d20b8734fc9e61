/*
 * Dialog click handler that stores true under the isHalfSizePic preference and sets the settings
 * label to the matching text.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class HalfSizePicYesListener implements DialogInterface.OnClickListener {
    final Settings settings;

    HalfSizePicYesListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putBoolean("isHalfSizePic", true);
        // The label is set whether or not commit reports success.
        editor.commit();
        settings.halfSizeText.setText("\u662f");
    }
}
