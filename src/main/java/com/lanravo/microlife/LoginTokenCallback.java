/*
 * Callback for a token response. When the JSON has an openid, it fills the Login's credential
 * fields and expiry time. Then, if Login.shouldProceedLogin allows it, it shows the loading layout
 * and asks apiClient for the simple user info, which QqUserInfoListener handles.
 */
package com.lanravo.microlife;

import android.view.View;

import org.json.JSONObject;

// Handles the token response: stores openid, token and expiry, then requests the simple user info
final class LoginTokenCallback extends LoginUiListener {
    final Login login2;

    LoginTokenCallback(Login login, Login login2) {
        super(login, '\0');
        this.login2 = login2;
    }

    @Override
    protected final void handleResult(JSONObject obj) {
        if (obj.has("openid")) {
            try {
                login2.accessToken = obj.getString("openid");
                login2.openId = obj.getString("access_token");
                // expires_in is taken as seconds, scaled to ms and added to now; e.g. "7200" gives
                // now plus 7,200,000 ms. A missing key or non-numeric value is swallowed by the
                // catch, and any field set before the failure keeps its new value.
                login2.lastUpdate = System.currentTimeMillis()
                        + Long.parseLong(obj.getString("expires_in")) * 1000L;
            } catch (Exception e) {
                // Ignore parse errors
            }
        }

        if (Login.shouldProceedLogin(login2)) {
            login2.loadingLayout.setVisibility(View.VISIBLE);
            login2.loadingText.setText("登录中...");
            login2.apiClient.requestAsync("user/get_simple_userinfo", null, "GET",
                    new QqUserInfoListener(login2, "get_simple_userinfo"), null);
        }
    }
}
