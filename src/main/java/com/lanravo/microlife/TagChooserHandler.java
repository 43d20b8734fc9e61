/*
 * Handler that, on any message, opens a single-choice dialog over the page's tagNames, with
 * spareCounter as the checked item and TagChooserClickListener handling the pick.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class TagChooserHandler extends Handler {
    final FenXiang_First_Page page;

    TagChooserHandler(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.page);
        // The message contents are ignored; spareCounter 2, for example, preselects tagNames[2].
        dialog.setSingleChoiceItems(this.page.tagNames, this.page.spareCounter, new TagChooserClickListener(this));
        dialog.setTitle("选择标签");
        dialog.create().show();
    }
}
