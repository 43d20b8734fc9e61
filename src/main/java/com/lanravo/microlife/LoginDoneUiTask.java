/*
 * Last step of the dialog login flow, posted to the UI thread by LoginWorkerThread after a
 * successful login: it hides the loading layout, finishes the Login activity and opens MainTab
 * with needTuiJian set to false.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

// Login done: hide progress, finish, open MainTab
final class LoginDoneUiTask implements Runnable {
    final LoginWorkerThread worker;

    LoginDoneUiTask(LoginWorkerThread worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        worker.click.dialog.login.loadingLayout.setVisibility(View.GONE);
        worker.click.dialog.login.finish();
        Intent intent = new Intent(worker.click.dialog.login, MainTab.class);
        intent.putExtra("needTuiJian", false);
        worker.click.dialog.login.startActivity(intent);
    }
}
