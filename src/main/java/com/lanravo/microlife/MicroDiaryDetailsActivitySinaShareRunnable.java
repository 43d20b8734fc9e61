/*
 * Runnable that passes the given object's a() value, r.d() and a string built from the account's
 * uid and secret to Topic.postStatus. It maps the integer result to feedback: 0 and unlisted codes
 * show failure toasts, 1 shows a success toast, and four specific codes go to the activity's
 * showShareError.
 */
package com.lanravo.microlife;

import com.weibo.net.r;

final class MicroDiaryDetailsActivitySinaShareRunnable implements Runnable
{
    private final com.weibo.net.a session;
    final MicroDiaryDetailsActivity activity;

    MicroDiaryDetailsActivitySinaShareRunnable(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity, com.weibo.net.a paramToken)
    {
        this.activity = paramMicroDiaryDetailsActivity;
        this.session = paramToken;
    }

    public final void run()
    {
        try
        {
            // The two values are joined with no separator, e.g. uid 42 and secret "abc" give
            // "42abc".
            String str = new StringBuilder(String.valueOf(this.activity.accountInfo.getUid())).append(this.activity.accountInfo.getSecret()).toString();
            // The notifiers are posted with runOnUiThread, so their toasts run on the UI thread
            // whichever thread calls run.
            switch (Topic.postStatus(this.session.a(), r.d(), str))
            {
                case 0:
                    this.activity.runOnUiThread(new ShareFailedNotifier(this));
                    break;
                case 1:
                    this.activity.runOnUiThread(new ShareSuccessNotifier(this));
                    break;
                case 21314:
                case 21315:
                case 21316:
                case 21317:
                    MicroDiaryDetailsActivity.showShareError(this.activity);
                    break;
                default:
                    this.activity.runOnUiThread(new ShareFallbackNotifier(this));
                    break;
            }
        }
        catch (Exception localException)
        {
            // Any exception, from the call or from building the string, is only printed, and the
            // user then sees no message.
            localException.printStackTrace();
        }
    }
}
