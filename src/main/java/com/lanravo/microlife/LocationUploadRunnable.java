/*
 * Runs on the thread started by MemberLocationListener. It fetches nearby members with flag true
 * for the location just stored, passing longitude then latitude as strings, and then ends Member's
 * loading state.
 */
package com.lanravo.microlife;

final class LocationUploadRunnable implements Runnable {
    final MemberLocationListener listener;

    LocationUploadRunnable(MemberLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.member.fetchNearbyMembers(listener.member.memberId,
                Boolean.valueOf(true), new StringBuilder(String.valueOf(listener.member.location.getLongitude())).toString(), new StringBuilder(String.valueOf(listener.member.location.getLatitude())).toString());
        listener.member.finishLoading();
    }
}
