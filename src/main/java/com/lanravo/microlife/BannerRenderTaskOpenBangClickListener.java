/*
 * Starts the Bang activity when a view is clicked, passing this listener's bid as the Intent extra
 * "bid" and launching it through the owning task's activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class BannerRenderTaskOpenBangClickListener implements View.OnClickListener {
    final BannerRenderTask owner;
    /**
     * Fixed at construction, so each listener always opens the same bid.
     */
    private final String bid;
    
    BannerRenderTaskOpenBangClickListener(BannerRenderTask task, String bid) {
        owner = task;
        this.bid = bid;
    }
    
    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(owner.activity, Bang.class);
        intent.putExtra("bid", bid);
        owner.activity.startActivity(intent);
    }
}
