/*
 * Dialog click handler on Private that shows loadingLayout and starts PrivateConfirmTask on a new
 * thread, keeping that work off the UI thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class PrivateConfirmProgressListener implements DialogInterface.OnClickListener {
    final Private owner;

    PrivateConfirmProgressListener(Private activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        this.owner.loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new PrivateConfirmTask(this)).start();
    }
}
