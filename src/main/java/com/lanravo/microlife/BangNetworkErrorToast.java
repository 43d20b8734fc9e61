/*
 * Runnable that shows a short network-unavailable toast, using the Bang activity as its Context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangNetworkErrorToast implements Runnable {
  final Bang owner;

  BangNetworkErrorToast(Bang p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT)
        .show();
  }
}
