/*
 * Html.ImageGetter for GuanZhu_First_Page that treats each image source as a drawable resource
 * name in the app's package. For example, a source "abc" resolves to R.drawable.abc when that
 * resource exists.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class GuanZhuFirstPageImageGetter implements Html.ImageGetter {

    final GuanZhu_First_Page page;

    GuanZhuFirstPageImageGetter(GuanZhu_First_Page guanZhu_First_Page) {
        this.page = guanZhu_First_Page;
    }

    @Override
    public final Drawable getDrawable(String str) {
        int identifier = this.page.getResources().getIdentifier(str, "drawable", this.page.getPackageName());
        System.out.println(new StringBuilder(String.valueOf(identifier)).toString());
        System.out.println(str);
        // getIdentifier returns 0 for an unknown name, which falls back to R.drawable.ef0001ef.
        // Either drawable is bounded to a pixelPadding-sided square.
        Drawable drawable = identifier == 0 ? this.page.getResources().getDrawable(R.drawable.ef0001ef) : this.page.getResources().getDrawable(identifier);
        drawable.setBounds(0, 0, this.page.pixelPadding, this.page.pixelPadding);
        return drawable;
    }
}
