/*
 * Posted to the UI thread by LoadDataRunnable; shows a short toast with a fixed message, reaching
 * Photo through the loader's listener.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NoEarlierDataToastRunnable implements Runnable {
    final LoadDataRunnable loader;

    NoEarlierDataToastRunnable(LoadDataRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        Toast.makeText(this.loader.listener.photo, "没有更早的数据了", 0).show();
    }
}
