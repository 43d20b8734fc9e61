/*
 * Opens the GeRenZiLiao screen for one user when a view is clicked, with the captured uid as the
 * "uid" extra.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class BangTopicAdapterProfileClickListener implements View.OnClickListener {

    final BangTopicAdapter adapter;
    private final String uid;
    private final String url;

    BangTopicAdapterProfileClickListener(BangTopicAdapter adapter, String uid, String url) {
        this.adapter = adapter;
        this.uid = uid;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
        intent.putExtra("uid", uid);
        // With a url, the prepared intent goes to WoDe_First_Page.openTab together with that url;
        // without one, the adapter's activity starts the intent directly.
        if (null != url) {
            Context context = adapter.context;
            WoDe_First_Page.openTab(intent, url);
        } else {
            adapter.activity.startActivity(intent);
        }
    }
}
