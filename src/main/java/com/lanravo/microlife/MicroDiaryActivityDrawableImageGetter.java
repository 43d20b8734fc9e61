/*
 * Html.ImageGetter that resolves each image source in HTML text to a drawable resource of the app
 * by name. When no resource has that name it uses a fixed fallback, and every result is sized to a
 * dp20Px square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class MicroDiaryActivityDrawableImageGetter implements Html.ImageGetter {
    final MicroDiaryActivity activity;

    MicroDiaryActivityDrawableImageGetter(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public Drawable getDrawable(final String source) {
        Drawable d = null;
        int id = 0;
        // getIdentifier returns 0 when the name matches no drawable in this package.
        id = this.activity.getResources().getIdentifier(source, "drawable", this.activity.getPackageName());
        if (id == 0) {
            // fallback drawable when the name is not a known resource
            d = this.activity.getResources().getDrawable(R.drawable.ef0001ef);
        } else {
            d = this.activity.getResources().getDrawable(id);
        }
        // Html uses the drawable's bounds as its drawn size, so without these bounds the image
        // would take up no space.
        d.setBounds(0, 0, activity.dp20Px, activity.dp20Px);
        return d;
    }
}
