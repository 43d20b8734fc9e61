/*
 * Item-click listener that looks up the clicked position in itemIds and passes that id, with the
 * field chosen by voiceTarget, to the page's inputToFocusedUI.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class FenXiangFirstPagePageItemClickListener implements AdapterView.OnItemClickListener {
    final FenXiang_First_Page page;
    private final int[] itemIds;

    FenXiangFirstPagePageItemClickListener(FenXiang_First_Page page, int[] iArr) {
        this.page = page;
        this.itemIds = iArr;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Only 1 selects titleEdit; 2 or any other value, such as 0, selects contentEdit. Position
        // 3 passes itemIds[3], and a position past the array's end throws.
        if (this.page.voiceTarget == 1) {
            this.page.inputToFocusedUI(this.page.titleEdit, this.itemIds[i]);
        } else {
            this.page.inputToFocusedUI(this.page.contentEdit, this.itemIds[i]);
        }
    }
}
