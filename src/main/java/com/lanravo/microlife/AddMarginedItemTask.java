/*
 * Adds one row showing owner.fromName to a Dir_more screen's listContainer, spaced by equal top
 * and bottom margins; it has to run on the UI thread.
 */
package com.lanravo.microlife;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AddMarginedItemTask implements Runnable {
    final Dir_more owner;
    private final int margin;

    AddMarginedItemTask(Dir_more dirMore, int marginValue) {
        owner = dirMore;
        margin = marginValue;
    }

    @Override
    public final void run() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(owner).inflate(R.layout.hbs_dir_item, null);
        // Inflating with a null parent drops the layout's root params, so they are rebuilt here; a
        // margin of 10 gives 10 px above and below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, margin, 0, margin);
        view.setLayoutParams(params);
        ((TextView) view.findViewById(R.id.DirItem_Name)).setText(owner.fromName);
        owner.listContainer.addView(view);
    }
}
