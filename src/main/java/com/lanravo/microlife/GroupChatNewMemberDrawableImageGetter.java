/*
 * Resolves image sources in HTML text to drawable resources of the app's own package, and falls
 * back to R.drawable.ef0001ef when no drawable has that name.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class GroupChatNewMemberDrawableImageGetter implements Html.ImageGetter {
    final GroupChatNewMember memberActivity;

    GroupChatNewMemberDrawableImageGetter(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final Drawable getDrawable(String source) {
        Drawable drawable;
        // getIdentifier returns 0 when no drawable resource matches the source name.
        int id = memberActivity.getResources().getIdentifier(source, "drawable", memberActivity.getPackageName());
        System.out.println(new StringBuilder(String.valueOf(id)).toString());
        System.out.println(source);
        if (id == 0) {
            drawable = memberActivity.getResources().getDrawable(R.drawable.ef0001ef);
        } else {
            drawable = memberActivity.getResources().getDrawable(id);
        }
        // Each drawable gets square bounds of padding by padding pixels, which Html uses to lay
        // the image out.
        drawable.setBounds(0, 0, memberActivity.padding, memberActivity.padding);
        return drawable;
    }
}
