package com.lanravo.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

final class CallStateReceiver extends BroadcastReceiver {
    final MusicService service;

    CallStateReceiver(final MusicService service2) {
        this.service = service2;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // Only the PHONE_STATE action is registered in onCreate, so other actions are ignored.
        if (action.equals("android.intent.action.PHONE_STATE")) {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final int state = tm.getCallState();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:// 无状态
                    break;
                // Ringing pauses playback; going off-hook resumes it, and idle leaves it
                // unchanged.
                case TelephonyManager.CALL_STATE_RINGING:// 电话铃声
                    service.pause();// 暂停音频播放
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:// 摘机（接电话或呼出电话）
                    service.play();
                    break;
            }
        }
    }
}
