/*
 * Runnable that empties the activity's text input, reached through the listener's handler;
 * SendTextClickListener posts it as its last step.
 */
package com.lanravo.microlife;

final class ClearInputTask implements Runnable {
    final SendTextClickListener listener;

    ClearInputTask(SendTextClickListener paramSendTextClickListener)
    {
        this.listener = paramSendTextClickListener;
    }

    @Override
    public final void run()
    {
        this.listener.handler.activity.inputEdit.setText("");
    }
}
