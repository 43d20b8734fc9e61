/*
 * Shows a message supplied by the caller as a long toast on the owner, then calls
 * FenXiang_XuanZeBang.access$1500.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastMessageRefresh implements Runnable {
  final FenXiang_XuanZeBang owner;
  private final String message;

  ToastMessageRefresh(FenXiang_XuanZeBang p0, String p1) {
    owner = p0;
    message = p1;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
    FenXiang_XuanZeBang.access$1500(owner);}
}
