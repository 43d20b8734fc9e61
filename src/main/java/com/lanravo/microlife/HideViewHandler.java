package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that hides the recording overlay when it receives what 1, and stops hideTimer.
 */
final class HideViewHandler extends Handler {
    final SendSecretSmsNew activity;

    HideViewHandler(SendSecretSmsNew paramGroupChat)
    {
        this.activity = paramGroupChat;
    }

    @Override
    public final void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
        default:
            break;
        case 1:
            this.activity.recordingLayout.setVisibility(8);
            // The timer is nulled after cancelling, so a later check sees that no hide is pending.
            if (this.activity.tickTimer != null) {
                this.activity.tickTimer.cancel();
                this.activity.tickTimer = null;
            }
            break;
        }
    }
}
