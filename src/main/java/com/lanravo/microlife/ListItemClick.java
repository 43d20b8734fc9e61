/*
 * Row click handler that opens the Bang screen for the row's bid.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class ListItemClick implements View.OnClickListener {
    final ListAdapter adapter;
    private final String bid;
    private final String fromTab;
    
    ListItemClick(ListAdapter adapter, String bid, String fromTab) {
        this.adapter = adapter;
        this.bid = bid;
        this.fromTab = fromTab;
    }

    @Override
    public final void onClick(View view) {
        // The Intent carries the bid under the "bid" extra.
        Intent bangIntent = new Intent(this.adapter.context, Bang.class);
        bangIntent.putExtra("bid", this.bid);
        
        // When fromTab is set, the Intent goes to WoDe_First_Page.openTab for that tab. When
        // fromTab is null, the list activity starts it directly.
        if (this.fromTab != null) {
            WoDe_First_Page.openTab(bangIntent, this.fromTab);
        } else {
            this.adapter.list.startActivity(bangIntent);
        }
    }
}
