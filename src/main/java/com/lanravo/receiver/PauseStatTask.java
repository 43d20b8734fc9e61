package com.lanravo.receiver;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Closes the session that the receiver opened, pairing onResume with onPause on the same context.
 */
final class PauseStatTask implements Runnable {
    final USER_PRESENT_Action_Receiver receiver;
    private final Context context;

    PauseStatTask(final USER_PRESENT_Action_Receiver receiver,
            final Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void run() {
        // Runs on the Handler of the thread that posted it, after the random delay chosen in the
        // receiver.
        MobclickAgent.onPause(context);
    }

}
