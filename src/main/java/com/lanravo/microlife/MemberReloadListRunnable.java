/*
 * Runnable that fetches the Member's list for memberId with the flag true.
 */
package com.lanravo.microlife;

final class MemberReloadListRunnable implements Runnable {
    final Member member;

    MemberReloadListRunnable(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        member.fetchMembers(member.memberId, Boolean.valueOf(true));
    }
}
