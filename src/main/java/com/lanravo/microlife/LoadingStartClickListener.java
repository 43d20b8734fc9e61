/*
 * Click handler for the loading screen. It sets the load_isfrist flag to true in the activity's
 * preferences, then opens SplashScreen and finishes the loading activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class LoadingStartClickListener implements View.OnClickListener
{
  final LoadingActivity activity;

  LoadingStartClickListener(LoadingActivity paramLoadingActivity)
  {
    this.activity = paramLoadingActivity;
  }

  public final void onClick(View paramView)
  {
    SharedPreferences.Editor localEditor = this.activity.preferences.edit();
    localEditor.putBoolean("load_isfrist", true);
    // commit writes synchronously, so the flag is stored before the next screen starts.
    localEditor.commit();
    Intent localIntent = new Intent(this.activity, SplashScreen.class);
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}
