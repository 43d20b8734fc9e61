/*
 * Callbacks for Weibo authorization on the share page, implementing the four a overloads of
 * com.weibo.net.v. The Bundle overload builds a com.weibo.net.a from the returned access_token
 * with a fixed second argument and hands it to r.b().a. The other three each show a long toast on
 * the application context and set sinaToggle back to the push_close_style image.
 */
package com.lanravo.microlife;

import android.os.Bundle;
import android.widget.Toast;

import com.weibo.net.r;

final class WeiboAuthHandler implements com.weibo.net.v {
    final FenXiang_First_Page page;

    WeiboAuthHandler(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void a(Bundle bundle) {
        // Both values are read as strings; expires_in goes to accessToken.a without parsing.
        String token = bundle.getString("access_token");
        String expiresIn = bundle.getString("expires_in");
        com.weibo.net.a accessToken = new com.weibo.net.a(token, "YOUR_WEIBO_APP_SECRET");
        accessToken.a(expiresIn);
        r.b().a(accessToken);
    }

    @Override
    public final void a() {
        Toast.makeText(this.page.getApplicationContext(), "Auth cancel", 1).show();
        // The same image reset follows in the other two overloads.
        this.page.sinaToggle.setImageResource(R.drawable.push_close_style);
    }

    @Override
    public final void a(com.weibo.net.e dialogError) {
        Toast.makeText(this.page.getApplicationContext(), "Auth error : " + dialogError.getMessage(), 1).show();
        this.page.sinaToggle.setImageResource(R.drawable.push_close_style);
    }

    @Override
    public final void a(com.weibo.net.w weiboException) {
        Toast.makeText(this.page.getApplicationContext(), "Auth exception : " + weiboException.getMessage(), 1).show();
        this.page.sinaToggle.setImageResource(R.drawable.push_close_style);
    }
}
