/*
 * Runnable that builds and shows a dialog saying the bound account already exists and asking
 * whether to log in with it; confirm goes to BoundAccountConfirmClick and cancel goes to the empty
 * BoundAccountCancelClick.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;

// Asks whether to log in with the already bound account
final class ShowBoundAccountDialog implements Runnable {
    final Login login;

    ShowBoundAccountDialog(Login login) {
        this.login = login;
    }

    @Override
    public final void run() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(login);
        dialog.setTitle("提示");
        dialog.setMessage("您绑定的账号已存在,是否使用此账号登陆!");
        dialog.setPositiveButton("确定", new BoundAccountConfirmClick(this));
        dialog.setNegativeButton("取消", new BoundAccountCancelClick(this));
        final AlertDialog alert = dialog.create();
        alert.show();
    }
}
