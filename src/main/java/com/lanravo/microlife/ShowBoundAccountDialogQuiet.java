/*
 * Builds and shows the same bound-account-exists dialog as ShowBoundAccountDialog, but wires it to
 * the Quiet handlers, so confirming shows the loading layout without the logging-in text and
 * cancel does nothing.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;

// Same account-exists dialog; its confirm handler does not set the logging-in text
final class ShowBoundAccountDialogQuiet implements Runnable {
    final Login login;

    ShowBoundAccountDialogQuiet(Login login) {
        this.login = login;
    }

    @Override
    public final void run() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(login);
        dialog.setTitle("提示");
        dialog.setMessage("您绑定的账号已存在,是否使用此账号登陆!");
        dialog.setPositiveButton("确定", new QuietBoundAccountConfirmClick(this));
        dialog.setNegativeButton("取消", new QuietBoundAccountCancelClick(this));
        final AlertDialog alert = dialog.create();
        alert.show();
    }
}
