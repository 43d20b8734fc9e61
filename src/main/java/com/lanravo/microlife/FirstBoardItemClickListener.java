/*
 * Item-click listener that looks up the clicked position in itemIds and passes that id with
 * titleEdit to inputToFocusedUI, whatever voiceTarget holds.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class FirstBoardItemClickListener implements AdapterView.OnItemClickListener {
    final FenXiang_First_Page page;
    private final int[] itemIds;

    FirstBoardItemClickListener(FenXiang_First_Page page, int[] iArr) {
        this.page = page;
        this.itemIds = iArr;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Position 2 passes itemIds[2]; a position past the array's end throws.
        this.page.inputToFocusedUI(this.page.titleEdit, this.itemIds[i]);
    }
}
