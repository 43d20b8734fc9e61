/*
 * Receives the outcome of an authorization flow through the methods named a. The cancel callback
 * and the two failure callbacks only show long toasts. The Bundle callback stores the returned
 * uid, token and a derived value in default shared preferences, passes the object it built to
 * r.b(), and then tells the details activity it is authorized.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.weibo.net.r;

public final class MicroDiaryDetailsActivitySinaAuthListener
  implements com.weibo.net.v
{
    final MicroDiaryDetailsActivity activity;

    public MicroDiaryDetailsActivitySinaAuthListener(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
      this.activity = paramMicroDiaryDetailsActivity;
    }

    public final void a()
    {
      Toast.makeText(this.activity.getApplicationContext(), "Auth cancel", 1).show();
    }

    /**
     * Reads access_token, expires_in and uid from the result bundle.
     */
    public final void a(Bundle paramBundle)
    {
      String str1 = paramBundle.getString("access_token");
      String str2 = paramBundle.getString("expires_in");
      com.weibo.net.a localWeiboAccessToken = new com.weibo.net.a(str1, "YOUR_WEIBO_APP_SECRET");
      localWeiboAccessToken.a(str2);
      Object localObject = paramBundle.getString("uid");
      // commit writes synchronously, so the values are stored before the activity is notified
      // below; a missing uid makes putString with null remove that key.
      SharedPreferences.Editor localEditor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
      localEditor.putString("sina_uid", (String)localObject);
      localEditor.putString("sina_token", str1);
      localEditor.putString("sina_secret", localWeiboAccessToken.c());
      localEditor.commit();
      r.b().a(localWeiboAccessToken);
      // The raw token string, not the built object, is handed to the activity.
      MicroDiaryDetailsActivity.onSinaAuthorized(this.activity, str1);
    }

    public final void a(com.weibo.net.e paramWeiboDialogError)
    {
      Toast.makeText(this.activity.getApplicationContext(), "Auth error : " + paramWeiboDialogError.getMessage(), 1).show();
    }

    public final void a(com.weibo.net.w paramWeiboException)
    {
      Toast.makeText(this.activity.getApplicationContext(), "Auth exception : " + paramWeiboException.getMessage(), 1).show();
    }
}
