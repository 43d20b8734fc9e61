/*
 * Location callback. On a non-null fix it stops the location client, stores the fix on Member and
 * starts a thread running LocationUploadRunnable. Null fixes and POI results are ignored.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class MemberLocationListener implements BDLocationListener {
    final Member member;

    public MemberLocationListener(Member member) {
        this.member = member;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        if (location != null) {
            member.locationClient.stop();
            // The fix is stored before the thread starts, because LocationUploadRunnable reads
            // member.location.
            member.location = location;
            new Thread(new LocationUploadRunnable(this)).start();
        }
    }

    @Override
    public final void onReceivePoi(BDLocation arg0) {
    }
}
