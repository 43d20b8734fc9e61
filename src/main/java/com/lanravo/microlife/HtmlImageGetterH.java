/*
 * Maps an Html image source name to a drawable resource in the app package and sizes it to a
 * square of Photo.sideMargin pixels. Unlike the W and Y getters, it never returns null.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class HtmlImageGetterH implements Html.ImageGetter {
    final Photo photo;

    HtmlImageGetterH(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final Drawable getDrawable(String str) {
        // getIdentifier returns 0 when no drawable of that name exists in this package.
        int identifier = this.photo.getResources().getIdentifier(str, "drawable", this.photo.getPackageName());
        if (identifier == 0) {
            // unknown name: fall back to the default drawable
            identifier = R.drawable.ef0001ef;
            Drawable drawable = this.photo.getResources().getDrawable(identifier);
            // Html lays the image out by these bounds; e.g. sideMargin 40 gives a 40x40 box.
            drawable.setBounds(0, 0, this.photo.sideMargin, this.photo.sideMargin);
            return drawable;
        }
        Drawable drawable2 = this.photo.getResources().getDrawable(identifier);
        drawable2.setBounds(0, 0, this.photo.sideMargin, this.photo.sideMargin);
        return drawable2;
    }
}
