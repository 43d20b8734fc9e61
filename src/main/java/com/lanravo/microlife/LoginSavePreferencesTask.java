/*
 * Runnable that stores auto-login settings in the app's default shared preferences. It writes the
 * auto-login flag as true, loginType as 1, and the user name and password exactly as given at
 * construction.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class LoginSavePreferencesTask implements Runnable {
    final Login login;
    private final String userName;
    private final String password;

    LoginSavePreferencesTask(Login login, String userName, String password) {
        this.login = login;
        this.userName = userName;
        this.password = password;
    }

    public final void run() {
        SharedPreferences.Editor localEditor = PreferenceManager.getDefaultSharedPreferences(
                this.login).edit();
        localEditor.putBoolean("isNeedAutoLogin", true);
        localEditor.putInt("loginType", 1);
        localEditor.putString("userName", this.userName);
        localEditor.putString("password", this.password);
        // commit applies all four values in one write and blocks until they are stored.
        localEditor.commit();
    }
}
