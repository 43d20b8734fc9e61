/*
 * Opens a bang's page when its search result is tapped. The intent goes either through
 * WoDe_First_Page's tab mechanism or to a plain activity start.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class SearchBangResultAdapterBangItemClickListener implements View.OnClickListener {
    final SearchBangResultAdapter adapter;
    private final String bid;
    private final String fromTab;

    SearchBangResultAdapterBangItemClickListener(SearchBangResultAdapter adapter, String bid, String fromTab) {
        this.adapter = adapter;
        this.bid = bid;
        this.fromTab = fromTab;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, Bang.class);
        intent.putExtra("bid", this.bid);

        // With a tab name, the intent carrying the bid goes to WoDe_First_Page.openTab under that
        // tab. Without one, the search activity starts Bang directly.
        if (this.fromTab != null) {
            Context context = adapter.context;
            WoDe_First_Page.openTab(intent, this.fromTab);
        } else {
            adapter.activity.startActivity(intent);
        }
    }
}
