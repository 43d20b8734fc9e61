/*
 * Handles any dialog button it is attached to by showing the activity's loading layout, then
 * starting a new thread that runs ConfirmTask, which sends permission value "1".
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class PrivateConfirmDialogListener implements DialogInterface.OnClickListener {

    final Private activity;

    PrivateConfirmDialogListener(Private activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new ConfirmTask(this)).start();
    }
}
