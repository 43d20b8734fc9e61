/*
 * Callbacks tied to the Reply screen's syncSinaButton. The no-argument a and the two a variants
 * taking com.weibo.net.e and com.weibo.net.w show a long toast and set the button image to
 * img_sina_n. The Bundle variant reads access_token and expires_in from the bundle, builds a
 * com.weibo.net.a from the token and passes it to r.b().a.
 */
package com.lanravo.microlife;

import android.os.Bundle;
import android.widget.Toast;

import com.weibo.net.r;

final class ReplyWeiboAuthListener implements com.weibo.net.v {
    final Reply reply;

    ReplyWeiboAuthListener(Reply reply) {
        this.reply = reply;
    }

    @Override
	public final void a() {
        Toast.makeText(reply.getApplicationContext(), "Auth cancel", 1).show();
        // All three failure callbacks reset the button to the same img_sina_n image.
        this.reply.syncSinaButton.setImageResource(R.drawable.img_sina_n);
    }

    @Override
	public final void a(Bundle bundle) {
        // getString returns null when a key is missing, and both values are passed on without a
        // check.
        String token = bundle.getString("access_token");
        String expiresIn = bundle.getString("expires_in");
        com.weibo.net.a accesstoken = new com.weibo.net.a(token, "YOUR_APP_SECRET");
        accesstoken.a(expiresIn);
        r.b().a(accesstoken);
    }

    @Override
	public final void a(com.weibo.net.e weibodialogerror) {
        // The message is appended after the fixed prefix, so a null message shows as the text
        // null.
        Toast.makeText(reply.getApplicationContext(), (new StringBuilder("Auth error : ")).append(weibodialogerror.getMessage()).toString(), 1).show();
        reply.syncSinaButton.setImageResource(R.drawable.img_sina_n);
    }

    @Override
	public final void a(com.weibo.net.w weiboexception) {
        Toast.makeText(reply.getApplicationContext(), (new StringBuilder("Auth exception : ")).append(weiboexception.getMessage()).toString(), 1).show();
        reply.syncSinaButton.setImageResource(R.drawable.img_sina_n);
    }
}
