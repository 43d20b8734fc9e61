package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

/** Resolves inline drawable names in HTML text. */
final class DirListImageGetter implements Html.ImageGetter {
    /**
     * Activity that supplies resources and fontSize.
     */
    final Dir_list owner;

    DirListImageGetter(Dir_list host) {
        owner = host;
    }

    @Override
    public final Drawable getDrawable(String id) {
        // Returns null when the name is unknown and getIdentifier returns 0.
        int resId = owner.getResources().getIdentifier(id, "drawable", owner.getPackageName());
        if (resId == 0) {
            return null;
        }
        Drawable d = owner.getResources().getDrawable(resId);
        // Square bounds of fontSize on each side.
        d.setBounds(0, 0, owner.fontSize, owner.fontSize);
        return d;
    }
}
