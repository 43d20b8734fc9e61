/*
 * Dialog button handler that starts the Login activity from the Bang screen; it ignores which
 * button was pressed and passes no extras.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenLoginDialogListener implements DialogInterface.OnClickListener {
    final Bang bang;

    OpenLoginDialogListener(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        android.content.Context ctx = bang;
        Class login_class = Login.class;
        Intent login = new Intent(ctx, login_class);
        bang.startActivity(login);
    }
}
