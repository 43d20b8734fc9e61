/*
 * Shares a post: to Sina Weibo when enabled and a sina_token is stored, with the outcome shown on
 * the UI thread, then to QQ when enabled, and finally through shareWeb. Codes 0, 1 and any
 * unlisted code go on to the QQ and web steps; the four codes sent to handleSinaShareError return
 * early and skip both.
 */
package com.lanravo.microlife;

import android.preference.PreferenceManager;

import com.szy.weibo.util.TextUtil;

final class WeiboShareDispatcher implements Runnable {
    final FenXiang_First_Page page;

    WeiboShareDispatcher(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // The token is only checked for presence here; postToWeibo is called without it.
        String token = PreferenceManager.getDefaultSharedPreferences(this.page).getString("sina_token", "");
        if (this.page.sinaEnabled && !TextUtil.isEmpty(token)) {
            // Toasts are wrapped in runOnUiThread so they show on the UI thread even when this
            // runs on a worker thread.
            switch (this.page.postToWeibo()) {
                case 0:
                    this.page.runOnUiThread(new WeiboShareDispatcherFailToast(this));
                    break;
                case 1:
                    this.page.runOnUiThread(new WeiboShareDispatcherSuccessToast(this));
                    break;
                // These result codes are handed off to the page and end this run
                case 21314:
                    this.page.handleSinaShareError();
                    return;
                case 21315:
                    this.page.handleSinaShareError();
                    return;
                case 21316:
                    this.page.handleSinaShareError();
                    return;
                case 21317:
                    this.page.handleSinaShareError();
                    return;
                default:
                    this.page.runOnUiThread(new WeiboShareFailFallbackToast(this));
                    break;
            }
        }
        // Also reached when Sina is disabled or has no token, so QQ and web sharing do not depend
        // on the Weibo step.
        if (this.page.qqEnabled) {
            this.page.postToQQ();
        }
        this.page.shareWeb(this.page);
    }
}
