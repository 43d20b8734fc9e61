/*
 * Shows a short "network busy" toast on the Bang screen and then calls its refreshList, in that
 * order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BusyToastTask implements Runnable {
    final Bang outerBang;

    BusyToastTask(Bang _bang) {
        outerBang = _bang;
    }

    @Override
    public final void run() {
        Toast.makeText(outerBang, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        outerBang.refreshList();
    }
}
