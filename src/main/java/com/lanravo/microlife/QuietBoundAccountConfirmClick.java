/*
 * Confirm handler for the quiet bound-account dialog. It checks the network and validates the
 * typed account as an email. It then shows the loading layout without changing its text and starts
 * QuietLoginWorkerThread with the account and password read on the UI thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import java.net.SocketException;

// AlertDialog click: "确定" for quiet login (shows progress without the logging-in text)
final class QuietBoundAccountConfirmClick implements DialogInterface.OnClickListener {
    final ShowBoundAccountDialogQuiet dialog;

    QuietBoundAccountConfirmClick(ShowBoundAccountDialogQuiet dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // With no network, a toast is queued through runOnUiThread and the handler returns
            // early, so the form is not read and no thread is started.
            if (!AppUtils.isNetworkAvailable(this.dialog.login)) {
                this.dialog.login.runOnUiThread(new ShowNetworkUnavailableToastQuiet(this));
                return;
            }

            String user = this.dialog.login.accountInput.getText().toString();
            String pwd = this.dialog.login.passwordInput.getText().toString();

            if (this.dialog.login.accountInput.getText().toString() == null) {
                Toast.makeText(this.dialog.login, Login.emptyUserNameMsg, Toast.LENGTH_LONG).show();
            } else if (!AppUtils.isValidEmail(this.dialog.login.accountInput.getText().toString())) {
                Toast.makeText(this.dialog.login, Login.invalidEmailMsg, Toast.LENGTH_LONG).show();
            } else {
                // Unlike BoundAccountConfirmClick, loadingText is left as it is; the location is
                // only printed before the worker starts.
                this.dialog.login.loadingLayout.setVisibility(View.VISIBLE);
                if (this.dialog.login.location != null) {
                    System.out.println(this.dialog.login.location.toString());
                } else {
                    System.out.println("获取不到位置");
                }
                new Thread(new QuietLoginWorkerThread(this, user, pwd)).start();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }
}
