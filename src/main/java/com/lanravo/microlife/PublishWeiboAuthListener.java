/*
 * Handles the outcome of an auth step through the four a overloads. The cancel overload and the
 * two error overloads show a long toast and reset sinaButton to its sina drawable. The Bundle
 * overload takes the returned token instead.
 */
package com.lanravo.microlife;

import android.os.Bundle;
import android.widget.Toast;

import com.weibo.net.a;
import com.weibo.net.e;
import com.weibo.net.r;
import com.weibo.net.v;
import com.weibo.net.w;

final class PublishWeiboAuthListener implements v {
    final Publish_TaoBao_Goods_Page owner;

    PublishWeiboAuthListener(Publish_TaoBao_Goods_Page activity) {
        this.owner = activity;
    }

    @Override
    public final void a() {
        Toast.makeText(this.owner.getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();
        this.owner.sinaButton.setImageResource(R.drawable.sina);
    }

    @Override
    public final void a(e error) {
        // The toast text appends the error's own message after a fixed prefix.
        Toast.makeText(this.owner.getApplicationContext(), "Auth error : " + error.getMessage(), Toast.LENGTH_LONG).show();
        this.owner.sinaButton.setImageResource(R.drawable.sina);
    }

    @Override
    public final void a(w error) {
        Toast.makeText(this.owner.getApplicationContext(), "Auth exception : " + error.getMessage(), Toast.LENGTH_LONG).show();
        this.owner.sinaButton.setImageResource(R.drawable.sina);
    }

    @Override
    public final void a(Bundle values) {
        // Both values are read as strings from the returned bundle under the keys access_token and
        // expires_in.
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        a accessToken = new a(token, "YOUR_WEIBO_APP_SECRET");
        accessToken.a(expires_in);
        // The a built from the token is handed to r.b().a, and sinaButton is left unchanged on
        // this path.
        r.b().a(accessToken);
    }
}
