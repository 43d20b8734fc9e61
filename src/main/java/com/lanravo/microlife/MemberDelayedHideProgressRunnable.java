/*
 * Hides the Member's loading layout (8 is View.GONE); MemberDelayedHideRunnable posts it with a
 * 200 ms delay.
 */
package com.lanravo.microlife;

final class MemberDelayedHideProgressRunnable implements Runnable {
    final MemberDelayedHideRunnable parent;

    MemberDelayedHideProgressRunnable(MemberDelayedHideRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.member.loadingLayout.setVisibility(8);
    }
}
