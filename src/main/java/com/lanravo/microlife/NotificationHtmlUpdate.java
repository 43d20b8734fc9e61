/*
 * Renders the topic's HTML into htmlView, then sets likeIcon from likeStatus.
 */
package com.lanravo.microlife;

import android.text.Html;
import android.text.Spanned;

final class NotificationHtmlUpdate implements Runnable {
    final TopicFromNotification notification;
    private final String html;

    NotificationHtmlUpdate(TopicFromNotification n, String h) {
        notification = n;
        html = h;
    }

    @Override
    public void run() {
        // The HTML is first passed through TextFormatter.format. Images resolve through the
        // screen's imageGetter, and no tag handler is given.
        Spanned spanned = Html.fromHtml(
                com.lanravo.widget.TextFormatter.format(html),
                notification.imageGetter, null);
        notification.htmlView.setText(spanned);
        // Only "0" and "1" change the icon. Any other value keeps the current image, and a null
        // likeStatus throws.
        if (notification.likeStatus.equals("0")) {
            notification.likeIcon.setImageResource(R.drawable.wei_guang_zhu);
        } else if (notification.likeStatus.equals("1")) {
            notification.likeIcon.setImageResource(R.drawable.yi_guang_zhu);
        }
    }
}
