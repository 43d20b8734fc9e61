package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Download button of a boutique app list row: opens its download address.
 */
final class JingPingAdapterDownloadClickListener implements View.OnClickListener {
    final JingPingListAdapter adapter;
    private final String downurl;

    JingPingAdapterDownloadClickListener(JingPingListAdapter adapter, String downurl) {
        this.adapter = adapter;
        this.downurl = downurl;
    }

    @Override
    public void onClick(View view) {
        adapter.owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downurl)));
    }
}
