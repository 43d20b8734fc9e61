package com.lanravo.services;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
    final MusicService service;
    private final Intent progressIntent;

    ProgressHandler(final MusicService service2, final Intent progressIntent) {
        this.service = service2;
        this.progressIntent = progressIntent;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Broadcasts position only while playing is 1, but always reschedules, so the loop
                // runs until message 1 is removed.
                if (service.playing == 1) {// 没有处在暂停和未播放状态就发送广播
                    service.currentPosition = service.player.getCurrentPosition();
                    progressIntent.putExtra("currentTime", service.currentPosition);
                    service.sendBroadcast(progressIntent);
                }
                // 600 ms between position updates; the handler reposts to itself through the
                // service field.
                service.progressHandler.sendEmptyMessageDelayed(1, 600);
                break;
            default:
                break;
        }

    }
}
