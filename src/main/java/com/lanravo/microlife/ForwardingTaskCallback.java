/*
 * DoneCallback whose onDone asks the held Member to refresh its member list.
 */
package com.lanravo.microlife;

final class ForwardingTaskCallback implements DoneCallback {
    final Member member;

    ForwardingTaskCallback(Member member) {
        this.member = member;
    }

    @Override
    public final void onDone() {
        member.refreshMembers();
    }
}
