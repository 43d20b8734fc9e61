/*
 * Handles the confirm button of the bound-account dialog. It checks the network, then validates
 * the typed account as an email. It then shows the loading layout with the logging-in text and
 * hands the account and password to a LoginWorkerThread, which does the login off the UI thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import java.net.SocketException;

// AlertDialog click: "确定" button in account binding dialog
final class BoundAccountConfirmClick implements DialogInterface.OnClickListener {
    final ShowBoundAccountDialog dialog;

    BoundAccountConfirmClick(ShowBoundAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // With no network, a toast is queued through runOnUiThread and the handler returns
            // before the form is read, so no worker thread is started.
            if (!AppUtils.isNetworkAvailable(this.dialog.login)) {
                this.dialog.login.runOnUiThread(new ShowNetworkUnavailableToastFromClick(this));
                return;
            }

            // Both fields are read here on the UI thread; the worker thread receives only these
            // strings, not the views.
            String user = this.dialog.login.accountInput.getText().toString();
            String pwd = this.dialog.login.passwordInput.getText().toString();

            if (this.dialog.login.accountInput.getText().toString() == null) {
                Toast.makeText(this.dialog.login, Login.emptyUserNameMsg, Toast.LENGTH_LONG).show();
            } else if (!AppUtils.isValidEmail(this.dialog.login.accountInput.getText().toString())) {
                Toast.makeText(this.dialog.login, Login.invalidEmailMsg, Toast.LENGTH_LONG).show();
            } else {
                this.dialog.login.loadingLayout.setVisibility(View.VISIBLE);
                this.dialog.login.loadingText.setText("登录中...");
                if (this.dialog.login.location != null) {
                    System.out.println(this.dialog.login.location.toString());
                } else {
                    System.out.println("获取不到位置");
                }
                new Thread(new LoginWorkerThread(this, user, pwd)).start();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }
}
