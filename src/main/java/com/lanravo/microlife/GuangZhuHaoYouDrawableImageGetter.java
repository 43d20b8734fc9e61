/*
 * Resolves image names from HTML markup to the app's drawable resources, sizing each as a square
 * of the activity's emojiSize pixels.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class GuangZhuHaoYouDrawableImageGetter implements Html.ImageGetter {
    final Guang_zhu_hao_you activity;

    GuangZhuHaoYouDrawableImageGetter( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    @Override
    public Drawable getDrawable(final String resourceName) {
        // getIdentifier returns 0 when no drawable of that name exists in the app package, and the
        // branch below relies on that.
        int resourceId = activity.getResources().getIdentifier(resourceName, "drawable", activity.getPackageName());
        System.out.println(resourceId + "");
        System.out.println(resourceName);
        Drawable drawable = null;
        // Unknown names fall back to a default drawable
        if (resourceId == 0) {
            drawable = activity.getResources().getDrawable(R.drawable.emoji_000);
        } else {
            drawable = activity.getResources().getDrawable(resourceId);
        }
        // The image span takes its size from these bounds, so an emojiSize of 40 gives a 40 by 40
        // box.
        drawable.setBounds(0, 0, activity.emojiSize, activity.emojiSize);
        return drawable;
    }
}
