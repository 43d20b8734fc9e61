/*
 * Background job that sends a reply. If isSinaBound it calls Reply.shareToSina; if isTencentBound
 * it posts the content text through Weibo with the stored oauth token and secret, attaching
 * picturePath when set. It then calls Reply.sendComment and reports the result on reply.uiHandler
 * as what 50 for success or 51 for failure, the codes ReplySentHandler checks.
 */
package com.lanravo.microlife;

import android.os.Message;

import com.szy.weibo.service.Weibo;

final class ReplySubmitTask implements Runnable {
    final Reply reply;

    ReplySubmitTask(Reply reply) {
        this.reply = reply;
    }

    public final void run() {
        if (reply.isSinaBound) {
            Reply.shareToSina(reply);
        }
        if (reply.isTencentBound) {
            Weibo weibo = new Weibo();
            // A null picturePath sends text only; otherwise the path goes to addWithPic as a
            // one-element array.
            if (reply.picturePath == null) {
                weibo.add(reply.oauthToken, reply.oauthTokenSecret, "json", reply.contentInput.getText().toString(), "127.0.0.1");
            } else {
                String as[] = new String[1];
                as[0] = reply.picturePath;
                weibo.addWithPic(reply.oauthToken, reply.oauthTokenSecret, "json", reply.contentInput.getText().toString(), "127.0.0.1", as);
            }
        }
        // The comment is sent after the shares whatever they did, and only its boolean result
        // chooses the message code.
        if (Reply.sendComment(reply, reply)) {
            // Message.obtain takes a message from the pool instead of allocating a new one.
            Message message = Message.obtain();
            message.what = 50;
            reply.uiHandler.sendMessage(message);
        } else {
            Message message1 = Message.obtain();
            message1.what = 51;
            reply.uiHandler.sendMessage(message1);
        }
    }
}
