package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class SearchBangActivityHtmlImageGetter implements Html.ImageGetter {
    final SearchBangActivity activity;

    SearchBangActivityHtmlImageGetter(SearchBangActivity a) {
        activity = a;
    }

    /**
     * Resolves an image source name from Html to a drawable resource in this package.
     */
    @Override
    public final Drawable getDrawable(String source) {
        // getIdentifier returns 0 when no drawable has that name.
        int resId = activity.getResources().getIdentifier(source, "drawable", activity.getPackageName());
        System.out.println(String.valueOf(resId));
        System.out.println(source);
        Drawable drawable;
        // Unknown names fall back to R.drawable.w01, so this method never returns null for them.
        if (resId == 0) {
            drawable = activity.getResources().getDrawable(R.drawable.w01);
        } else {
            drawable = activity.getResources().getDrawable(resId);
        }
        // Bounds must be set, or Html gives the image no size; width and height both use padding.
        drawable.setBounds(0, 0, activity.padding, activity.padding);
        return drawable;
    }
}
