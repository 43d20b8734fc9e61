/*
 * Dialog button handler that only dismisses its dialog, leaving the GuanZhu activity open, unlike
 * GuanZhuBrightnessClickListener.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class GuanZhuDialogDismissListener implements DialogInterface.OnClickListener {

    final GuanZhu guanZhu;

    GuanZhuDialogDismissListener(GuanZhu guanZhu) {
        this.guanZhu = guanZhu;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
