/*
 * Resolves image sources from HTML text to drawable resources by name. When no resource matches,
 * it falls back to a fixed face image. Every result is sized as a padding-by-padding square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class MaMaBangFirstPageDrawableImageGetter implements Html.ImageGetter {
    final MaMaBang_First_Page page;
    
    MaMaBangFirstPageDrawableImageGetter(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final Drawable getDrawable(final String source) {
        // getIdentifier returns 0 when this package has no drawable with that name, which selects
        // the fallback below.
        final int id = page.getResources().getIdentifier(source, "drawable", page.getPackageName());
        System.out.println(new StringBuilder().append(id).toString());
        System.out.println(source);
        Drawable drawable;
        if (id == 0) {
            drawable = page.getResources().getDrawable(R.drawable.face_goose);
        } else {
            drawable = page.getResources().getDrawable(id);
        }
        // Bounds must be set here, or the drawable has no size when drawn; with padding 40 each
        // image is 40 by 40.
        drawable.setBounds(0, 0, page.padding, page.padding);
        return drawable;
    }
}
