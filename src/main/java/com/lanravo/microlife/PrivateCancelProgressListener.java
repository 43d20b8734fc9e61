/*
 * Dialog click handler on Private that shows loadingLayout and starts PrivateCancelTask on a new
 * thread, keeping that work off the UI thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class PrivateCancelProgressListener implements DialogInterface.OnClickListener {
    final Private owner;

    PrivateCancelProgressListener(Private activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        this.owner.loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new PrivateCancelTask(this)).start();
    }
}
