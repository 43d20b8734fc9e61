/*
 * Shares to Sina Weibo and QQ as enabled on the upload activity, then uploads the photo and posts
 * ShareFinishTask. UI work goes through runOnUiThread, so run() can execute on a worker thread.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.szy.weibo.util.TextUtil;

final class ShareToWeiboTask implements Runnable {

    final Photo_upload_pic activity;

    ShareToWeiboTask(Photo_upload_pic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences accountPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String token = accountPrefs.getString("sina_token", "");
        // The Sina step needs both sinaEnabled and a non-empty token saved under "sina_token"; if
        // either is missing, run() goes straight to the QQ step.
        if ((activity.sinaEnabled) && (!TextUtil.isEmpty(token))) {
            int result = Photo_upload_pic.shareToSina(activity, token);
            switch (result) {
                case 0:
                    // 新浪微博分享失败
                    activity.runOnUiThread(new WeiboShareFailToast(this));
                    break;
                case 1:
                    // 新浪微博分享成功
                    activity.runOnUiThread(new WeiboShareSuccessToast(this));
                    break;
                // Codes 21314 to 21317 call handleSinaAuthError and return, so the QQ share, the
                // upload and ShareFinishTask are all skipped.
                case 21314:
                    Photo_upload_pic.handleSinaAuthError(activity);
                    return;
                case 21315:
                    Photo_upload_pic.handleSinaAuthError(activity);
                    return;
                case 21316:
                    Photo_upload_pic.handleSinaAuthError(activity);
                    return;
                case 21317:
                    Photo_upload_pic.handleSinaAuthError(activity);
                    return;
                // Any other code, such as 2, shows the same share-failed text as 0, then carries
                // on to QQ and the upload.
                default:
                    // 新浪微博分享失败
                    activity.runOnUiThread(new WeiboShareFailNotice(this));
                    break;
            }
        }
        if (activity.qqEnabled) {
            Photo_upload_pic.shareToQq(activity);
        }
        activity.uploadPhoto(CalendarGridAdapter.emptyText);
        activity.runOnUiThread(new ShareFinishTask(this));
    }
}
