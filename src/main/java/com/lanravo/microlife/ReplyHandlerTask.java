/*
 * Background task started by ReplySentHandler after a reply succeeds; for non-tourist users it
 * saves the reply count plus one under the logged-in uid through touristHelper.
 */
package com.lanravo.microlife;

final class ReplyHandlerTask implements Runnable {
    final ReplySentHandler handler;

    ReplyHandlerTask(ReplySentHandler replyhandler2) {
        handler = replyhandler2;
    }

    public final void run() {
        if (!handler.reply.isTourist) {
            // Writes replyNum + 1 without changing replyNum itself, e.g. replyNum 4 saves 5.
            handler.reply.touristHelper.saveReplyNum(Login.getUid(handler.reply), 1 + handler.reply.replyNum);
        }
    }
}
