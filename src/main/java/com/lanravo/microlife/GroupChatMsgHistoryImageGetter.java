package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Html.ImageGetter for the history activity. It maps each img source string to a drawable in the
 * app's own package and gives every result the same square bounds.
 */
final class GroupChatMsgHistoryImageGetter implements Html.ImageGetter {
    final GroupChatMsgHistoryActivity outer;

    GroupChatMsgHistoryImageGetter(GroupChatMsgHistoryActivity groupchatmsghistoryactivity) {
        outer = groupchatmsghistoryactivity;
    }

    // Resolves a drawable by resource name, falling back to a default image
    @Override
    public final Drawable getDrawable(String string) {
        int i = outer.getResources().getIdentifier(string, "drawable", outer.getPackageName());
        Drawable drawable;
        // getIdentifier returns 0 when the package has no drawable with that name, and in that
        // case R.drawable.ef0001ef is used.
        if (i == 0)
            drawable = outer.getResources().getDrawable(R.drawable.ef0001ef);
        else
            drawable = outer.getResources().getDrawable(i);
        // Html lays the image out with these bounds. For example, a paddingPx of 30 gives a 30 by
        // 30 square for every image.
        drawable.setBounds(0, 0, outer.paddingPx, outer.paddingPx);
        return drawable;
    }
}
