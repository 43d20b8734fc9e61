/*
 * Implements callback v for the Sina share flow on the upload activity. Three of its callbacks
 * show a long toast and reset the Sina share button to its unchecked drawable; the one taking a
 * Bundle passes the returned token on.
 */
package com.lanravo.microlife;

import android.os.Bundle;
import android.widget.Toast;

import com.weibo.net.a;
import com.weibo.net.e;
import com.weibo.net.r;
import com.weibo.net.v;
import com.weibo.net.w;

/** 新浪微博授权监听。 */
final class PhotoUploadPicWeiboAuthListener implements v {

    final Photo_upload_pic activity;

    PhotoUploadPicWeiboAuthListener(Photo_upload_pic activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // The no-argument callback shows "Auth cancel" and puts the Sina button back to the
        // unchecked checkbox drawable.
        Toast.makeText(activity.getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG)
                .show();
        this.activity.sinaShareButton.setBackgroundResource(R.drawable.btn_sina_checkbox);
    }

    @Override
    public void a(Bundle values) {
        // Bundle.getString returns null for an absent key, and both strings are passed on as they
        // are.
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        // The token goes into a new a together with a fixed second string; expires_in is then
        // given to that object, and the object goes to r.b().a.
        a accessToken = new a(token, "YOUR_SINA_APP_SECRET");
        accessToken.a(expires_in);
        r.b().a(accessToken);
    }

    @Override
    public void a(e error) {
        // Both error callbacks add the error's message after a fixed prefix in the toast text.
        Toast.makeText(activity.getApplicationContext(), "Auth error : " + error.getMessage(),
                Toast.LENGTH_LONG).show();
        this.activity.sinaShareButton.setBackgroundResource(R.drawable.btn_sina_checkbox);
    }

    @Override
    public void a(w error) {
        Toast.makeText(activity.getApplicationContext(), "Auth exception : " + error.getMessage(),
                Toast.LENGTH_LONG).show();
        this.activity.sinaShareButton.setBackgroundResource(R.drawable.btn_sina_checkbox);
    }

}
