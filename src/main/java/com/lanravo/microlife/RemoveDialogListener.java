/*
 * Calls removeDialog(280) on a dialog click, so the activity discards that managed dialog and
 * recreates it on the next showDialog.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class RemoveDialogListener implements DialogInterface.OnClickListener {
    final MicroDiaryPhotoBigActivity this$0;
    
    RemoveDialogListener(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int i) {
        this$0.removeDialog( 280 );
    }
}
