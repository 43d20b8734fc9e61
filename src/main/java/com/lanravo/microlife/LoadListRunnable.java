/*
 * Runnable that fetches the Member's list for memberId with the flag true, on whatever thread runs
 * it.
 */
package com.lanravo.microlife;

final class LoadListRunnable implements Runnable {
    final Member member;

    LoadListRunnable(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        member.fetchMembers(member.memberId, Boolean.valueOf(true));
    }
}
