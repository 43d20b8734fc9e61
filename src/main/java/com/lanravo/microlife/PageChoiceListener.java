/*
 * Handles a page pick from a dialog. The index is zero-based, so page index + 1 is checked against
 * the loaded range minPage to maxPage.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class PageChoiceListener implements DialogInterface.OnClickListener {
    final Topic owner;

    PageChoiceListener(Topic topic) {
        owner = topic;
    }

    public final void onClick(DialogInterface di, int index) {
        di.dismiss();

        // Outside the loaded range, one past maxPage goes to scrollToFloor and one before minPage
        // goes to forceLoadPage; other pages load on a new thread.
        if (index + 1 < owner.minPage || index + 1 > owner.maxPage) {
            owner.favPanel.setVisibility(View.VISIBLE);
            if (index + 1 == owner.maxPage + 1) {
                owner.scrollToFloor(index + 1, true);
            } else if (index + 1 == owner.minPage - 1) {
                owner.forceLoadPage(index + 1);
            } else {
                new Thread(new LoadPageTask(this, index)).start();
            }
        } else {
            // Inside the range, only the list moves, at 25 rows per page. For example, index 2
            // selects row 52 with hasTopic and 51 without.
            if (owner.hasTopic) {
                owner.listView.setSelection((index) * 25 + 2);
            } else {
                owner.listView.setSelection((index) * 25 + 1);
            }
        }
    }
}
