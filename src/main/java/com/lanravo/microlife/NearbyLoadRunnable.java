/*
 * Worker that MemberScrollLoadListener runs for distance sorting. It fetches the next nearby page
 * with flag false using Member.location, then clears loading and ends the loading state so another
 * scroll can start a load.
 */
package com.lanravo.microlife;

final class NearbyLoadRunnable implements Runnable {
    final MemberScrollLoadListener listener;

    NearbyLoadRunnable(MemberScrollLoadListener scrollLoadListener3) {
        listener = scrollLoadListener3;
    }

    @Override
    public final void run() {
        listener.member.fetchNearbyMembers(listener.member.memberId, Boolean.valueOf(false), new StringBuilder(String.valueOf(listener.member.location.getLongitude())).toString(), new StringBuilder(String.valueOf(listener.member.location.getLatitude())).toString());
        listener.member.loading = false;
        listener.member.finishLoading();
    }
}
