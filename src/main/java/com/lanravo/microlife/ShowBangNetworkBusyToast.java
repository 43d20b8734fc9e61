/*
 * Shows a short toast on Bang asking the user to retry later because the network is busy.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示网络繁忙Toast（Bang Activity）
 */
final class ShowBangNetworkBusyToast implements Runnable {
    final Bang bang;
    ShowBangNetworkBusyToast(Bang bang) { this.bang = bang; }
    @Override public final void run() { Toast.makeText(bang, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show(); }
}
