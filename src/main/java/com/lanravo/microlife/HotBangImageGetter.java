/*
 * Html.ImageGetter for the hot list that maps an img source name to a drawable resource in the app
 * package, sized as a square of titleTextSizePx.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class HotBangImageGetter implements Html.ImageGetter {
    HotBangImageGetter(GuangChang_hot_bang_list hotList) {
        this.hotList = hotList;
    }

    @Override
    public final Drawable getDrawable(String source) {
        int identifier = this.hotList.getResources().getIdentifier(source, "drawable", this.hotList.getPackageName());
        System.out.println(identifier + "");
        System.out.println(source);
        Drawable drawable;
        // getIdentifier returns 0 when no drawable has that name, and such a source falls back to
        // R.drawable.nan.
        if (identifier == 0) {
            drawable = this.hotList.getResources().getDrawable(R.drawable.nan);
        } else {
            drawable = this.hotList.getResources().getDrawable(identifier);
        }

        // Html needs bounds set to draw the image at a visible size; both sides use the title text
        // size in pixels.
        drawable.setBounds(0, 0, this.hotList.titleTextSizePx, this.hotList.titleTextSizePx);
        return drawable;
    }

    final GuangChang_hot_bang_list hotList;
}
