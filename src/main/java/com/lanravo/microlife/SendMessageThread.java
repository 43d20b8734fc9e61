/*
 * Worker thread that writes one ExifInfo message row to the activity's chatDb under the logged-in
 * user id, so the voice handler that starts it does not wait on the database.
 */
package com.lanravo.microlife;

import com.lanravo.model.ExifInfo;

final class SendMessageThread extends Thread {
    final SendSecretSmsNewVoiceTimeoutHandler handler;
    private final ExifInfo message;

    SendMessageThread(SendSecretSmsNewVoiceTimeoutHandler paramSendSecretSmsNewVoiceTimeoutHandler, ExifInfo paramExifInfo)
    {
        this.handler = paramSendSecretSmsNewVoiceTimeoutHandler;
        this.message = paramExifInfo;
    }

    @Override
    public final void run()
    {
        this.handler.activity.chatDb.insertMessage(this.message, Login.getUid(this.handler.activity));
    }
}
