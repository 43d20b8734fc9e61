/*
 * Resolves each Html image source name to a drawable resource in the app package and sizes it as a
 * square of the activity's margin.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class MicroDiaryPhotoBigActivityDrawableImageGetter implements Html.ImageGetter {
    final MicroDiaryPhotoBigActivity this$0;
    
    MicroDiaryPhotoBigActivityDrawableImageGetter(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public Drawable getDrawable(String source) {
        int identifier = this$0.getResources().getIdentifier(source, "drawable", this$0.getPackageName());
        Drawable drawable;
        // fall back to a default drawable when the name is not a known resource
        if (identifier == 0) drawable = this$0.getResources().getDrawable(R.drawable.ef0001ef); else drawable = this$0.getResources().getDrawable(identifier);
        // Without bounds the drawable would take zero space in the text; a margin of 24 gives a 24
        // by 24 square.
        drawable.setBounds( 0, 0, this$0.margin, this$0.margin );
        return drawable;
    }
}
