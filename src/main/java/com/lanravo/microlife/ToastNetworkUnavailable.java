/*
 * Short network-unavailable toast on the FenXiang_XuanZeBang activity, followed by a call to
 * access$1500 for the same owner.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastNetworkUnavailable implements Runnable {
  final FenXiang_XuanZeBang owner;

  ToastNetworkUnavailable(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
    FenXiang_XuanZeBang.access$1500(owner);}
}
