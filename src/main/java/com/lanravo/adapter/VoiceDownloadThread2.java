package com.lanravo.adapter;

import com.lanravo.model.PhotoRecord;

/**
 * Worker thread that marks one voice message as read through the adapter's sender.
 */
final class VoiceDownloadThread2 extends Thread
{
    final VoicePlayClickListener2 clicker;
    private final PhotoRecord message;

    VoiceDownloadThread2(VoicePlayClickListener2 paramVoicePlayClickListener2, PhotoRecord paramPhotoRecord)
    {
        clicker = paramVoicePlayClickListener2;
        message = paramPhotoRecord;
    }

    @Override
    public final void run()
    {
        // The result is only concatenated into an unused string.
        String str = "b" + this.clicker.adapter.sender.markUnread(message.getTitle());
    }
}
