package com.lanravo.adapter;

import com.lanravo.model.PhotoRecord;

/**
 * Background thread started once per incoming voice message when it is first marked; run passes
 * the message title to userCache.markAsRead.
 */
final class VoiceDownloadThread extends Thread {
    final VoiceItemClickListener clickListener;
    private final PhotoRecord message;

    VoiceDownloadThread(VoiceItemClickListener clickListener, PhotoRecord message) {
        this.clickListener = clickListener;
        this.message = message;
    }

    @Override
    public final void run() {
        final String databaseId = "b" + clickListener.chatAdapter.userCache.markAsRead(message.getTitle());
    }
}
