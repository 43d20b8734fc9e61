/*
 * Sets Member's refresh button background to the btn_distance drawable; since it touches a view,
 * it must run on the UI thread.
 */
package com.lanravo.microlife;

final class SetBackgroundRunnable implements Runnable {
    final Member member;

    SetBackgroundRunnable(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        member.refreshButton.setBackgroundResource(R.drawable.btn_distance);
    }
}
