/*
 * Opens a fixed link in whichever app handles ACTION_VIEW for it, started from the adapter's Topic
 * activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class LinkClickListener implements View.OnClickListener {
    final TopicPostAdapter owner;
    private final String url;

    LinkClickListener(TopicPostAdapter adapter, String link) {
        owner = adapter;
        url = link;
    }

    @Override
    public final void onClick(View v) {
        // Uri.parse rejects a null string with an exception.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        owner.topic.startActivity(intent);
    }
}
