/*
 * When a search row is clicked, opens the Bang activity for that row's bid, passing the bid in the
 * "bid" extra.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class SearchBangAdapterBangItemClickListener implements View.OnClickListener {
    private final String bid;
    private final String fromTab;
    final SearchBangAdapter adapter;

    SearchBangAdapterBangItemClickListener(SearchBangAdapter adapter, String bid, String fromTab) {
        this.adapter = adapter;
        this.bid = bid;
        this.fromTab = fromTab;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, Bang.class);
        intent.putExtra("bid", bid);
        // When fromTab is set, the Intent goes to WoDe_First_Page.openTab with that tab. Otherwise
        // the SearchBang starts the activity itself.
        if (fromTab != null) {
            Context context = adapter.context;
            WoDe_First_Page.openTab(intent, fromTab);
        } else
            adapter.bang.startActivity(intent);
    }
}
