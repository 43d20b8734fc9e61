package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Download button of a boutique app row: opens its download address.
 */
final class JingPingDownloadClickListener implements View.OnClickListener {
    final JingPingResultHandler handler;
    private final String downurl;

    JingPingDownloadClickListener(JingPingResultHandler handler, String downurl) {
        this.handler = handler;
        this.downurl = downurl;
    }

    @Override
    public void onClick(View view) {
        handler.owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downurl)));
    }
}
