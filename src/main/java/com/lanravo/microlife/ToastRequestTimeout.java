/*
 * Long request-timeout toast on the FenXiang_XuanZeBang activity, followed by a call to
 * access$1500 for the same owner.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastRequestTimeout implements Runnable {
  final FenXiang_XuanZeBang owner;

  ToastRequestTimeout(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
    FenXiang_XuanZeBang.access$1500(owner);}
}
