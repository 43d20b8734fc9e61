package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

/** Resolves inline drawable names in HTML text, falling back to a default drawable. */
final class MoveTopicImageGetter implements Html.ImageGetter {
    /**
     * Activity that supplies resources, the package name and the icon size used for bounds.
     */
    final MoveTopic owner;

    MoveTopicImageGetter(MoveTopic host) {
        owner = host;
    }

    @Override
    public final Drawable getDrawable(String tag) {
        // A name with no matching drawable yields 0, which falls back to the level3 drawable
        // below.
        int resId = owner.getResources().getIdentifier(tag, "drawable", owner.getPackageName());
        Drawable result = resId == 0 ? owner.getResources().getDrawable(R.drawable.level3) : owner.getResources().getDrawable(resId);
        // Square bounds of paddingPx on each side; without bounds the image would not be drawn.
        result.setBounds(0, 0, owner.padding, owner.padding);
        return result;
    }
}
