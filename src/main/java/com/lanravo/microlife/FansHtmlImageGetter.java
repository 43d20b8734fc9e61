/*
 * Resolves an image name found in Html text to a drawable in this app's resources, sized as a
 * square of paddingPx.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class FansHtmlImageGetter implements Html.ImageGetter {
    final Fans owner;

    FansHtmlImageGetter(Fans fans) {
        owner = fans;
    }

    @Override
    public final Drawable getDrawable(String source) {
        int resourceId = owner.getResources().getIdentifier(source, "drawable", owner.getPackageName());
        // Logs the resolved id and the source name to standard output.
        System.out.println(String.valueOf(resourceId));
        System.out.println(source);

        Drawable drawable;
        // getIdentifier returns 0 for an unknown name, so any name without a matching drawable
        // shows user_head instead.
        if (resourceId == 0) {
            drawable = owner.getResources().getDrawable(R.drawable.user_head);
        } else {
            drawable = owner.getResources().getDrawable(resourceId);
        }

        drawable.setBounds(0, 0, owner.paddingPx, owner.paddingPx);
        return drawable;
    }
}
