/*
 * Runnable that hides the banner layout of the Bang screen, which it reaches through the given
 * load thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class BangDataLoadThreadHideBannerTask implements Runnable {

    BangDataLoadThreadHideBannerTask(BangDataLoadThread holder) {
        this.holder = holder;
    }

	@Override
	public void run() {
		holder.bang.bannerLayout.setVisibility(View.GONE);
	}
	final BangDataLoadThread holder;
}
