/*
 * Html.ImageGetter that maps an image source name to a drawable resource in the app package and
 * sizes it to a square of Photo.marginLarge pixels.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class HtmlImageGetterW implements Html.ImageGetter {
    final Photo photo;

    HtmlImageGetterW(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final Drawable getDrawable(String str) {
        // Returns null when the name is unknown and getIdentifier returns 0.
        int id = this.photo.getResources().getIdentifier(str, "drawable", this.photo.getPackageName());
        if (id == 0) {
            return null;
        }
        Drawable drawable = this.photo.getResources().getDrawable(id);
        // Html needs the bounds to lay out the image; marginLarge is read on each call, e.g. 48
        // gives 48x48.
        drawable.setBounds(0, 0, this.photo.marginLarge, this.photo.marginLarge);
        return drawable;
    }
}
