package com.lanravo.services;

import com.lanravo.microlife.RecorderService;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class CallStateListener extends PhoneStateListener {
    final RecorderService service;

    CallStateListener(final RecorderService service2) {
        this.service = service2;
    }

    @Override
    public final void onCallStateChanged(final int state, final String incomingNumber) {
        // A ringing or off-hook call both stop recording; idle does nothing, so recording never
        // resumes on its own.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:// 无状态
                break;
            case TelephonyManager.CALL_STATE_RINGING:// 电话铃声
                service.stopRecording();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:// 摘机（接电话或呼出电话）
                service.stopRecording();
                break;
        }
    }
}
