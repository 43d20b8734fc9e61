/*
 * Html.ImageGetter that maps each image source name to a drawable resource in the app's package,
 * sized as a square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class ShareImageGetter implements Html.ImageGetter {
    final Share_list shareList;

    ShareImageGetter(Share_list shareList) {
        this.shareList = shareList;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable d;
        int rId = shareList.getResources().getIdentifier(source, "drawable", shareList.getPackageName());
        // getIdentifier returns 0 for an unknown name, so such a source falls back to the ef0001ef
        // drawable.
        if (rId == 0) {
            d = shareList.getResources().getDrawable(R.drawable.ef0001ef);
        } else {
            d = shareList.getResources().getDrawable(rId);
        }
        // Both sides use dialogPadding; for example, a value of 40 gives a 40x40 image.
        d.setBounds(0, 0, shareList.dialogPadding, shareList.dialogPadding);
        return d;
    }
}
