/*
 * Sets the background of the Member screen's refreshButton to the btn_ruzhuang_info drawable; a
 * view change like this has to run on the UI thread.
 */
package com.lanravo.microlife;

final class MemberBackgroundRunnable implements Runnable {
    final Member member;

    MemberBackgroundRunnable(Member member) {
        this.member = member;
    }

    public final void run() {
        this.member.refreshButton.setBackgroundResource(R.drawable.btn_ruzhuang_info);
    }
}
