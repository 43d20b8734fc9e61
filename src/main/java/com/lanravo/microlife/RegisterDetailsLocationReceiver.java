/*
 * Location listener that stores each received location in RegisterDetails.location and then stops
 * the location client, so later readers such as SubmitRegistrationTask use that stored value.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class RegisterDetailsLocationReceiver implements BDLocationListener {
    final RegisterDetails details;

    public RegisterDetailsLocationReceiver(RegisterDetails details) {
        this.details = details;
    }

    @Override
	public final void onReceiveLocation(BDLocation bdlocation) {
        this.details.location = bdlocation;
        // Stopping right after storing means one result per start of the client; a new start is
        // needed for a fresh fix.
        this.details.locationClient.stop();
    }

    @Override
	public final void onReceivePoi(BDLocation bdlocation) {
    }
}
