/*
 * Worker for plain paging: it fetches the next page with flag false, then clears loading and
 * finishes loading so another scroll can request more.
 */
package com.lanravo.microlife;

final class PlainLoadRunnable implements Runnable {
    final MemberScrollLoadListener listener;

    PlainLoadRunnable(MemberScrollLoadListener scrollLoadListener3) {
        listener = scrollLoadListener3;
    }

    @Override
    public final void run() {
        listener.member.fetchMembers(listener.member.memberId, Boolean.valueOf(false));
        listener.member.loading = false;
        listener.member.finishLoading();
    }
}
