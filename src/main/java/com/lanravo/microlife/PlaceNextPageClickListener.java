/*
 * A click handler that passes the owner's resultList to goToNextPage. The field is read at click
 * time, so the latest list is used.
 */
package com.lanravo.microlife;

import android.view.View;

final class PlaceNextPageClickListener implements View.OnClickListener {
    final GroupChatPlace owner;

    PlaceNextPageClickListener(GroupChatPlace owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.goToNextPage(owner.resultList);
    }
}
