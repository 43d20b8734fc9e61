/*
 * Shows a long change-succeeded toast on the Change_password activity and touches no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ChangePasswordSuccessToast implements Runnable {
    final Change_password activity;

    ChangePasswordSuccessToast(Change_password activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "修改成功", Toast.LENGTH_LONG).show();
    }

}
