package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class PromotionMessageToastRunnable implements Runnable {
    private final Context context;
    private final String message;

    PromotionMessageToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, 1).show();
    }
}
