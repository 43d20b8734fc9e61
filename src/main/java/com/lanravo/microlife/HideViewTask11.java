package com.lanravo.microlife;

import android.view.View;

/**
 * Sets the outer owner's loadingLayout to GONE.
 */
final class HideViewTask11 implements Runnable {
  final HideFooterDelayedTask owner;

  HideViewTask11(HideFooterDelayedTask p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    owner.owner.loadingLayout.setVisibility(View.GONE);
  }
}
