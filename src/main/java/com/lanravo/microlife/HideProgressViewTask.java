/*
 * Hides the ForgetPassword loadingLayout at once; as a view change, it belongs on the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideProgressViewTask implements Runnable {
  final ForgetPassword owner;

  HideProgressViewTask(ForgetPassword p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    owner.loadingLayout.setVisibility(View.GONE);
  }
}
