/*
 * Short network-busy toast on the FenXiang_XuanZeBang activity, followed by a call to access$1500
 * for the same owner.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastNetworkBusy implements Runnable {
  final FenXiang_XuanZeBang owner;

  ToastNetworkBusy(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    FenXiang_XuanZeBang.access$1500(owner);}
}
