/*
 * Sets the owner's loadingLayout to GONE, reaching the FenXiang_XuanZeBang through the delayed
 * task that posted it.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideFooterDelayedTaskHideViewTask implements Runnable {
  final HideFooterDelayedTask owner;

  HideFooterDelayedTaskHideViewTask(HideFooterDelayedTask p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    owner.owner.loadingLayout.setVisibility(View.GONE);
  }
}
