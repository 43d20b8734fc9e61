/*
 * Phone-state listener that stops the service's recording whenever the call state is anything but
 * idle.
 */
package com.lanravo.microlife;

import android.telephony.PhoneStateListener;

final class RecorderPhoneStateListener extends PhoneStateListener {
    final RecorderService service;

    RecorderPhoneStateListener(RecorderService service) {
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        // TelephonyManager.CALL_STATE_IDLE is 0, so both ringing and off-hook stop the recording.
        if (state != 0) {
            this.service.stopRecording();
        }
    }
}
