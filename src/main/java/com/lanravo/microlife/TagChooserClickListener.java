/*
 * Dialog click handler that stores the chosen index in the page's spareCounter, shows tagNames at
 * that index in cityView, and closes the dialog.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class TagChooserClickListener implements DialogInterface.OnClickListener {
    final TagChooserHandler handler;

    TagChooserClickListener(TagChooserHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Saving the index makes the next dialog open with it preselected.
        this.handler.page.spareCounter = which;
        this.handler.page.cityView.setText(this.handler.page.tagNames[which]);
        dialog.dismiss();
    }
}
