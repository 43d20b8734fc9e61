/*
 * Receives the results of the Weibo login authorization for the Login screen. On success it builds
 * an access token and saves uid, token and secret in default shared preferences. It then fetches
 * the user profile into login.weiboUser and starts a background login. The cancel, error and
 * exception callbacks only show toasts.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.weibo.net.r;

import org.json.JSONException;
import org.json.JSONObject;

// Sina Weibo OAuth callback for login
final class SinaAuthListener implements com.weibo.net.v {
    final Login login;

    SinaAuthListener(Login login) {
        this.login = login;
    }

    // Auth cancelled
    @Override
    public final void a() {
        Toast.makeText(login.getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();
    }

    // Auth completed: store the token, fetch the user profile, then log in
    @Override
    public final void a(Bundle values) {
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        com.weibo.net.a mAccessToken = new com.weibo.net.a(token, "YOUR_WEIBO_APP_SECRET");
        mAccessToken.a(expires_in);
        r.b().a(mAccessToken);

        String uidStr = values.getString("uid");
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(login).edit();
        sp.putString("sina_uid", uidStr);
        sp.putString("sina_token", token);
        sp.putString("sina_secret", mAccessToken.c());
        sp.commit();

        // Login.fetchWeiboUser runs on the thread that delivered this callback; a null or empty
        // reply takes the else branch, which stores empty strings and starts WeiboLoginTask
        // instead of SinaSyncTask.
        String json = Login.fetchWeiboUser(mAccessToken, uidStr);
        if (json != null && json.length() > 0) {
            try {
                JSONObject obj = new JSONObject(json);
                login.weiboUser = new StringTriple();
                login.weiboUser.first = obj.getString("location");
                login.weiboUser.second = obj.getString("profile_image_url");
                String screenName = obj.getString("screen_name");
                login.weiboUser.third = screenName;
                // The same editor is reused, so this second commit writes the nickname; if any of
                // the three keys is missing, the JSONException skips the rest and weiboUser keeps
                // only the fields set before the failure.
                sp.putString("sina_nickname", screenName);
                sp.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // SinaSyncTask sets login.flag to true once its login call returns, so a later
            // successful authorization with a profile does not start another sync.
            if (!login.flag) {
                login.loadingLayout.setVisibility(View.VISIBLE);
                new Thread(new SinaSyncTask(this, uidStr)).start();
            }
        } else {
            login.weiboUser = new StringTriple();
            login.weiboUser.first = "";
            login.weiboUser.second = "";
            login.weiboUser.third = "";
            sp.putString("sina_nickname", "");
            sp.commit();
            login.loadingLayout.setVisibility(View.VISIBLE);
            new Thread(new WeiboLoginTask(this, uidStr)).start();
        }
    }

    // Auth dialog error
    @Override
    public final void a(com.weibo.net.e e) {
        Toast.makeText(login.getApplicationContext(),
                "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    // Auth exception
    @Override
    public final void a(com.weibo.net.w e) {
        Toast.makeText(login.getApplicationContext(),
                "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
