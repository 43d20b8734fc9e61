package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long toast on the Bang activity for a failed request. It uses the exception's message
 * when there is one, and a fixed fallback text otherwise.
 */
final class BangTagsErrorTask implements Runnable {
    final Bang outer;
    private final Exception error;

    BangTagsErrorTask(Bang bang, Exception exception) {
        outer = bang;
        error = exception;
    }

    @Override
    public final void run() {
        // Both checks must pass before the message is used; a null getMessage result falls through
        // to the fallback text.
        if (error.getMessage() != null && error.getMessage().toString() != null)
            Toast.makeText(outer, (new StringBuilder()).append(error.getMessage().toString()).toString(), 1).show();
        else
            Toast.makeText(outer, "\u8BF7\u6C42\u5931\u8D25", 1).show();
    }
}
