/*
 * Html.ImageGetter that turns an image source name from parsed chat HTML into one of this
 * package's drawable resources, sized as an emojiSize by emojiSize square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class GroupChatEmojiImageGetter implements Html.ImageGetter {
    final GroupChatActivity activity;

    GroupChatEmojiImageGetter(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Drawable getDrawable(String str) {
        Drawable drawable;
        int identifier = this.activity.getResources().getIdentifier(str, "drawable", this.activity.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so an unknown name still gets
        // one fixed default image.
        if (identifier == 0) {
            drawable = this.activity.getResources().getDrawable(R.drawable.ef0001ef);
        } else {
            drawable = this.activity.getResources().getDrawable(identifier);
        }
        // Width and height both use emojiSize, so every emoji is drawn as the same square.
        drawable.setBounds(0, 0, this.activity.emojiSize, this.activity.emojiSize);
        return drawable;
    }
}
