/*
 * Runnable that fetches the Member's list for memberId with the flag false.
 */
package com.lanravo.microlife;

final class MemberLoadMoreRunnable implements Runnable {
    final Member member;

    MemberLoadMoreRunnable(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        member.fetchMembers(member.memberId, Boolean.valueOf(false));
    }
}
