/*
 * Click listener that starts a keyword search on GroupChatSearch; the clicked view is ignored.
 */
package com.lanravo.microlife;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final GroupChatSearch search;

    SearchClickListener(GroupChatSearch search) {
        this.search = search;
    }

    public final void onClick(View view) {
        this.search.searchKeyword();
    }
}
