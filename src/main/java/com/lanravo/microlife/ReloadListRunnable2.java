package com.lanravo.microlife;

final class ReloadListRunnable2 implements Runnable {
    final Member member;

    ReloadListRunnable2(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        // Same full reload as RefreshListRunnable: the true flag replaces the list.
        member.fetchMembers(member.memberId, Boolean.valueOf(true));
    }
}
