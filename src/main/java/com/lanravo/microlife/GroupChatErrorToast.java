/*
 * Shows a long toast with the exception's message on the group chat screen, or "request failed"
 * when there is no message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatErrorToast implements Runnable {
    private final GroupChatActivity activity;
    private final Exception error;

    GroupChatErrorToast(final GroupChatActivity activity, final Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        // Only a null message chooses the fallback text.
        if (null != error.getMessage()
                && error.getMessage()
                        .toString() != null) {
            Toast.makeText(
                    activity,
                    error.getMessage()
                            .toString(),
                    Toast.LENGTH_LONG)
                    .show();
        } else {
            Toast.makeText(activity, "请求失败",
                    Toast.LENGTH_LONG)
                    .show();
        }
    }
}
