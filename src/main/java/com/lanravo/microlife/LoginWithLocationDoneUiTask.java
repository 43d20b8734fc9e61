/*
 * UI-thread finish step for LoginWithLocationWorkerThread after a successful login: hides the
 * loading layout, finishes the Login activity and opens MainTab with needTuiJian false.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

// LoginWithLocation done: hide progress, finish, open MainTab
final class LoginWithLocationDoneUiTask implements Runnable {
    final LoginWithLocationWorkerThread worker;

    LoginWithLocationDoneUiTask(LoginWithLocationWorkerThread worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        worker.login.loadingLayout.setVisibility(View.GONE);
        worker.login.finish();
        Intent intent = new Intent(worker.login, MainTab.class);
        intent.putExtra("needTuiJian", false);
        worker.login.startActivity(intent);
    }
}
