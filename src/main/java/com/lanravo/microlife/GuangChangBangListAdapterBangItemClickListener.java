/*
 * Row click listener that opens the Bang screen with the row's bang id in the "bid" extra.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class GuangChangBangListAdapterBangItemClickListener implements View.OnClickListener {
    GuangChangBangListAdapterBangItemClickListener(GuangChangBangListAdapter adapter, String bangId, String fromTab) {
        this.adapter = adapter;
        this.bangId = bangId;
        this.fromTab = fromTab;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, Bang.class);
        intent.putExtra("bid", this.bangId);
        // With a fromTab value, the intent goes to WoDe_First_Page.openTab with that tab. Without
        // one, the list activity starts it directly.
        if (this.fromTab != null) {
            WoDe_First_Page.openTab(intent, this.fromTab);
        } else {
            adapter.list.startActivity(intent);
        }

    }

    final GuangChangBangListAdapter adapter;
    private final String bangId;
    private final String fromTab;
}
