/*
 * Thread that the voice play listener starts after marking another user's voice message as played.
 * Its run calls markUnread on the adapter's sender with the message title, away from the UI
 * thread.
 */
package com.lanravo.adapter;

import com.lanravo.model.PhotoRecord;

final class PrivateChatVoiceDownloadThread extends Thread
{
    final PrivateChatVoicePlayClickListener clicker;
    private final PhotoRecord message;

    PrivateChatVoiceDownloadThread(PrivateChatVoicePlayClickListener paramPrivateChatVoicePlayClickListener, PhotoRecord paramPhotoRecord)
    {
        clicker = paramPrivateChatVoicePlayClickListener;
        message = paramPhotoRecord;
    }

    @Override
    public final void run()
    {
        String str = "b" + this.clicker.adapter.sender.markUnread(message.getTitle());
    }
}
