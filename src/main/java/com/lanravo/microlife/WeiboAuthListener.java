/*
 * Implements com.weibo.net.v for the tab; LoginTypeRunnable passes an instance to the SDK. The
 * Bundle method stores the uid, the token and a secret in the default preferences, then continues
 * login through loginWithQqUuid. The other three methods only show a long toast.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.weibo.net.r;

final class WeiboAuthListener implements com.weibo.net.v {
    final MainTab tab;

    public WeiboAuthListener(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void a() {
        Toast.makeText(tab.getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();
    }

    public final void a(Bundle bundle) {
        // Get data passed from the SDK
        String accessToken = bundle.getString("access_token");
        // expires_in stays a String and is handed to the new instance without being parsed.
        String expiresIn = bundle.getString("expires_in");

        com.weibo.net.a weiboAccessToken = new com.weibo.net.a(accessToken, "YOUR_WEIBO_APP_SECRET");
        weiboAccessToken.a(expiresIn);
        String uid = bundle.getString("uid");

        // Save the access token
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(tab).edit();
        editor.putString("sina_uid", uid);
        // sina_token is the key LoginTypeRunnable checks, so later type 2 runs pass this token
        // straight to loginWithQqUuid.
        editor.putString("sina_token", accessToken);
        editor.putString("sina_secret", weiboAccessToken.c());
        // commit() writes synchronously, so the values are stored before the steps below run.
        editor.commit();

        // Set the access token to the SDK
        r.b().a(weiboAccessToken);
        // The Weibo access token is passed to loginWithQqUuid, the same call LoginTypeRunnable
        // makes with a stored token.
        tab.loginWithQqUuid(accessToken);
    }

    public final void a(com.weibo.net.e weiboDialogError) {
        // String concatenation turns a null message into the text "null" instead of failing.
        Toast.makeText(tab.getApplicationContext(), "Auth error : " + weiboDialogError.getMessage(), Toast.LENGTH_LONG).show();
    }

    public final void a(com.weibo.net.w weiboException) {
        Toast.makeText(tab.getApplicationContext(), "Auth exception : " + weiboException.getMessage(), Toast.LENGTH_LONG).show();
    }
}
