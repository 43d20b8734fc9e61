/*
 * Html.ImageGetter that maps an image source name to a drawable resource in the app package and
 * sizes it to a square of Photo.marginSmall pixels.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class HtmlImageGetterY implements Html.ImageGetter {
    final Photo photo;

    HtmlImageGetterY(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final Drawable getDrawable(String str) {
        int identifier = this.photo.getResources().getIdentifier(str, "drawable", this.photo.getPackageName());
        // Returns null when the name is unknown, so Html uses its default image.
        if (identifier == 0) {
            return null;
        }
        Drawable drawable = this.photo.getResources().getDrawable(identifier);
        // Html needs the bounds to lay out the image; marginSmall is read on each call, e.g. 24
        // gives 24x24.
        drawable.setBounds(0, 0, this.photo.marginSmall, this.photo.marginSmall);
        return drawable;
    }
}
