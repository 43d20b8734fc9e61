/*
 * Worker thread that writes one text message's ExifInfo row to chatDb under the logged-in user id,
 * so SendTextClickListener does not wait on the database write.
 */
package com.lanravo.microlife;

import com.lanravo.model.ExifInfo;

final class SendTextThread extends Thread {
    final SendTextClickListener listener;
    private final ExifInfo message;

    SendTextThread(SendTextClickListener paramSendTextClickListener, ExifInfo paramExifInfo)
    {
        this.listener = paramSendTextClickListener;
        this.message = paramExifInfo;
    }

    @Override
    public final void run()
    {
        this.listener.handler.activity.chatDb.insertMessage(this.message, Login.getUid(this.listener.handler.activity));
    }
}
