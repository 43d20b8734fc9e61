/*
 * Positive button of a dialog on the Bang screen. It shows the loading layout and then starts
 * BangRefreshTask on a new thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class BangConfirmListener implements DialogInterface.OnClickListener {
    final Bang bang;

    BangConfirmListener(Bang bang) {
        this.bang = bang;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.bang.loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new BangRefreshTask(this)).start();
    }
}
