/*
 * Runs on the thread that ShareDialogNegativeListener starts and branches on loginType from the
 * default shared preferences. For type 2 it passes a stored sina_token to the tab's
 * loginWithQqUuid. When no token is stored, it gives the SDK a WeiboAuthListener, which saves a
 * token and then makes the same call. For type 3 it calls shareWithPhotoToWeibo when the
 * AccessToken preferences hold a token. Any other value, including the -1 returned when the key is
 * unset, does nothing.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.szy.weibo.util.TextUtil;
import com.weibo.net.r;

final class LoginTypeRunnable implements Runnable {
    final ShareDialogNegativeListener listener;

    LoginTypeRunnable(ShareDialogNegativeListener shareDialogNegativeListener) {
        this.listener = shareDialogNegativeListener;
    }

    public final void run() {
        String sinaToken;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.listener.handler.tab);
        switch (sharedPreferences.getInt("loginType", -1)) {
            case 2:
                sinaToken = sharedPreferences.getString("sina_token", "");
                // An empty or missing sina_token leads to the SDK path; a stored one skips
                // straight to loginWithQqUuid below.
                if (TextUtil.isEmpty(sinaToken)) {
                    r weiboSdk = r.b();
                    r.a("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
                    weiboSdk.a("http://baidu.com");
                    // The listener keeps the tab, so its callbacks can store preferences and
                    // continue the login there.
                    weiboSdk.a(this.listener.handler.tab,
                            new WeiboAuthListener(this.listener.handler.tab));
                    return;
                }
                this.listener.handler.tab.loginWithQqUuid(sinaToken);
                return;
            case 3:
                // The sinaToken variable is reused here for a value from the separate AccessToken
                // preferences file, not from the default one.
                sinaToken = this.listener.handler.tab.getSharedPreferences("AccessToken", 0)
                        .getString("accessToken", "");
                if (!TextUtil.isEmpty(sinaToken)) {
                    this.listener.handler.tab.shareWithPhotoToWeibo();
                    return;
                }
                // With no token, the run ends without a message.
                return;
            default:
                return;
        }
    }
}
