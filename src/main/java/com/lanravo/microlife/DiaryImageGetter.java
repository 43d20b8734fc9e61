/*
 * Supplies drawables for images in Html-formatted text: each image source string is looked up as a
 * drawable resource name in the app's own package, and the result is sized to a square of the
 * activity's imageSize.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class DiaryImageGetter implements Html.ImageGetter
{
    final MicroDiaryDetailsActivity activity;

    DiaryImageGetter(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    public final Drawable getDrawable(String paramString)
    {
        int i = activity.getResources().getIdentifier(paramString, "drawable", activity.getPackageName());
        Drawable localDrawable;
        // getIdentifier returns 0 when no drawable has that name, so an unknown source gets a
        // fixed fallback drawable instead of failing.
        if (i == 0)
        {
            localDrawable = this.activity.getResources().getDrawable(R.drawable.ef0001ef);
        }
        else
        {
            localDrawable = this.activity.getResources().getDrawable(i);
        }

        // Without bounds the drawable has zero size and draws nothing in the text; both sides use
        // imageSize.
        localDrawable.setBounds(0, 0, this.activity.imageSize, this.activity.imageSize);

        return localDrawable;
    }
}
