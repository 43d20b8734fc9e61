/*
 * Runnable that calls Login.promote, then reads the account and password fields and runs
 * Login.doLogin on whatever thread runs it. Only when doLogin returns true does it open MainTab
 * with needTuiJian false and finish Login.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

// Promotes, reads the form fields, logs in and on success opens MainTab
final class LoginWithFieldsAndOpenMain implements Runnable {
    final Login login;
    private final Activity activity;
    private final Context context;
    private final String name;

    LoginWithFieldsAndOpenMain(Login login, Activity activity, Context context, String name) {
        this.login = login;
        this.activity = activity;
        this.context = context;
        this.name = name;
    }

    @Override
    public final void run() {
        Login.promote(activity, context, name, "", "");
        String account = login.accountInput.getText().toString();
        String password = login.passwordInput.getText().toString();
        // When doLogin returns false nothing else happens here: the screen stays open and this
        // class shows no message.
        if (Login.doLogin(login, account, password)) {
            Intent intent = new Intent(login, MainTab.class);
            intent.putExtra("needTuiJian", false);
            login.startActivity(intent);
            login.finish();
        }
    }
}
