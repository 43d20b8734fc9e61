package com.lanravo.services;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

final class PreparedListener implements OnPreparedListener {// 准备完成
    final MusicService service;

    PreparedListener(final MusicService service2) {
        this.service = service2;
    }

    @Override
    public final void onPrepared(final MediaPlayer arg0) {
        // 音频准备完毕，再开启计时器
        service.progressHandler.sendEmptyMessage(1);
    }

}
