package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Download button of the boutique app details: opens its download address.
 */
final class DetailsDownloadClickListener implements View.OnClickListener {
    final DetailsUpdateHandler handler;

    DetailsDownloadClickListener(DetailsUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.details.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(handler.details.downUrl)));
    }
}
