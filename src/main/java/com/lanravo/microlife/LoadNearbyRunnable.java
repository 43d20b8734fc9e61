/*
 * Fetches nearby members with flag false, passing Member.location longitude and latitude as
 * strings; location must already be set.
 */
package com.lanravo.microlife;

final class LoadNearbyRunnable implements Runnable {
    final Member member;

    LoadNearbyRunnable(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        member.fetchNearbyMembers(member.memberId, Boolean.valueOf(false),
                member.location.getLongitude() + "", member.location.getLatitude() + "");
    }
}
