/*
 * An Html.ImageGetter that treats each image source as the name of a drawable resource in the
 * app's package, with a fixed fallback. Every image is sized to a square of iconSizePx.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class MemberImageGetter implements Html.ImageGetter {
    final Member member;

    MemberImageGetter(Member member) {
        this.member = member;
    }

    public final Drawable getDrawable(String str) {
        // getIdentifier returns 0 for an unknown name; for example, a src with no matching
        // drawable gets vip_gray_11.
        int identifier = this.member.getResources().getIdentifier(str, "drawable", this.member.getPackageName());
        System.out.println(new StringBuilder(String.valueOf(identifier)).toString());
        System.out.println(str);
        // The identifier and src are printed to standard output before the choice is made.
        Drawable drawable = identifier == 0 ? this.member.getResources().getDrawable(R.drawable.vip_gray_11)
                : this.member.getResources().getDrawable(identifier);
        // Drawables given to Html need bounds, or they take no space; both sides use iconSizePx.
        drawable.setBounds(0, 0, this.member.iconSizePx, this.member.iconSizePx);
        return drawable;
    }
}
