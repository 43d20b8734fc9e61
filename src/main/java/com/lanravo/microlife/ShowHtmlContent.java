/*
 * Formats the stored html with TextFormatter, renders it as Spanned using the Topic's imageGetter,
 * and sets it on contentView.
 */
package com.lanravo.microlife;

import android.text.Html;
import android.text.Spanned;
import com.lanravo.widget.TextFormatter;

final class ShowHtmlContent implements Runnable {
    final Topic owner;
    private final String html;

    ShowHtmlContent(Topic topic, String s) {
        owner = topic;
        html = s;
    }

    public final void run() {
        final String text = TextFormatter.format(html);
        Spanned result = Html.fromHtml(text, owner.imageGetter, null);
        owner.contentView.setText(result);

        // favState "0" or "1" picks the icon, and any other value leaves it unchanged; favState
        // must be non-null.
        if (owner.favState.equals("0")) {
            owner.favoriteIcon.setImageResource(R.drawable.wei_guang_zhu);
        } else if (owner.favState.equals("1")) {
            owner.favoriteIcon.setImageResource(R.drawable.yi_guang_zhu);
        }
    }
}
