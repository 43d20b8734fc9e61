/*
 * Html calls getDrawable with each image source name; the name is looked up as a drawable resource
 * in the app package, and the result gets square bounds of smallPadding pixels, without which it
 * would draw at zero size.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Same as DirListImageGetter but sized by smallPadding; an unknown name gives null.
 */
final class DirListSmallImageGetter implements Html.ImageGetter {
    final Dir_list owner;

    DirListSmallImageGetter(Dir_list host) {
        owner = host;
    }

    @Override
    public final Drawable getDrawable(String id) {
        int resId = owner.getResources().getIdentifier(id, "drawable", owner.getPackageName());
        if (resId == 0) {
            return null;
        }
        Drawable d = owner.getResources().getDrawable(resId);
        d.setBounds(0, 0, owner.smallPadding, owner.smallPadding);
        return d;
    }
}
