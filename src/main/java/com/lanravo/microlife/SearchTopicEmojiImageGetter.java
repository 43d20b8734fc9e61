/*
 * Resolves image sources in HTML shown on the SearchTopic screen to drawables from the app's own
 * resources, and sizes each one as a square of paddingPx by paddingPx.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class SearchTopicEmojiImageGetter implements Html.ImageGetter {
    final SearchTopic topic;

    SearchTopicEmojiImageGetter(SearchTopic topic) {
        this.topic = topic;
    }

    public final Drawable getDrawable(String source) {
        int rId = this.topic.getResources().getIdentifier(source, "drawable", this.topic.getPackageName());
        System.out.println(new StringBuilder(String.valueOf(rId)).toString());
        System.out.println(source);
        Drawable drawable;
        // getIdentifier returns 0 when no drawable has that name, so an unknown source gets a
        // fixed fallback drawable instead of failing.
        if (rId == 0) {
            drawable = this.topic.getResources().getDrawable(R.drawable.ef0001ef);
        } else {
            drawable = this.topic.getResources().getDrawable(rId);
        }
        drawable.setBounds(0, 0, this.topic.paddingPx, this.topic.paddingPx);
        return drawable;
    }
}
