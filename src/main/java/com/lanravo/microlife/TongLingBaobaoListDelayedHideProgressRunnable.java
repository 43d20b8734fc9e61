/*
 * Hides the owner's loading overlay by setting its visibility to 8, the value of View.GONE. It
 * runs through the handler of TongLingBaobaoListDelayedHideRunnable.
 */
package com.lanravo.microlife;

final class TongLingBaobaoListDelayedHideProgressRunnable implements Runnable {
    TongLingBaobaoListDelayedHideProgressRunnable(TongLingBaobaoListDelayedHideRunnable delayedhiderunnable8) {
		this.parent = delayedhiderunnable8;
	}

    @Override
    public final void run() {
        parent.owner.loadingLayout.setVisibility(8);
    }

    final TongLingBaobaoListDelayedHideRunnable parent;
}
