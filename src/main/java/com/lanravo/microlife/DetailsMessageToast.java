/*
 * Shows the given message as a long toast on Tong_ling_baobao_list (duration 1 is
 * Toast.LENGTH_LONG), then calls updateList; it behaves exactly like DetailsMessageDismiss.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsMessageToast implements Runnable {
    final Tong_ling_baobao_list details;
    private final String message;
    DetailsMessageToast(Tong_ling_baobao_list details, String message) {
        this.details = details;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(details, this.message, 1).show();
        details.updateList();
    }
}
