package com.lanravo.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

public class MusicService extends Service implements
        MediaPlayer.OnCompletionListener {
    MediaPlayer player = null;

    private Uri uri = Uri
            .parse("http://203.0.113.161//uploadfile//audio//diary//day_130818//201308181840499093.mp3");

    private Uri loadedUri;

    private int timeoutMs = 10000;

    private int duration;

    Handler progressHandler = null;

    public static NotificationManager notificationManager;

    int currentPosition;

    int playing;

    @Override
    public IBinder onBind(final Intent arg0) {
        return null;
    }

    /**
     * 系统电话监听，语音播放（播放、暂停）
     */
    protected BroadcastReceiver callStateReceiver = new CallStateReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        registerReceiver(callStateReceiver, filter);
        final IntentFilter intentMusic = new IntentFilter();
        intentMusic.addAction("com.app.playmusic");
        intentMusic.addAction("com.app.startapp");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Service:-------->", "服务已经关闭");
        // notificationManager is static and not set here; its notifications are cancelled only
        // once it has been assigned.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        if (player != null) {
            player.stop();
            player = null;
        }
        if (progressHandler != null) {
            progressHandler.removeMessages(1);
            progressHandler = null;
        }
    }

    // 恢复播放功能
    final void play() {
        if (player != null) {
            player.start();
        }
        playing = 1;
    }

    // 暂停播放功能
    final void pause() {
        if (player != null) {
            player.pause();
        }
        // Sets playing to 1 just as play() does, so ProgressHandler keeps broadcasting while
        // paused.
        playing = 1;
    }

    @Override
    public void onStart(final Intent intent, final int startId) {
        super.onStart(intent, startId);

        // The clip named by the "uri" extra; without one, the uri field's clip.
        if (intent == null) {
            return;
        }
        final String uri = intent.getStringExtra("uri");
        final Uri source = uri != null ? Uri.parse(uri) : this.uri;
        final boolean load = !source.equals(loadedUri);

        try {
            if (load) {
                player.reset();
                player.setDataSource(this, source);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // 时长发送广播回页面，设置seekBar的max值
        final Intent durationintent = new Intent();
        durationintent.setAction("com.app.duration");
        try {
            // prepare() is synchronous; its listener is set only afterwards, so it may not fire
            // for this call.
            if (load) {// 需要加载新的音频
                player.prepare();
                loadedUri = source;
            }
            player.setOnPreparedListener(new PreparedListener(this));
        } catch (final IllegalStateException e1) {
            e1.printStackTrace();
        } catch (final IOException e1) {
            e1.printStackTrace();
        }
        // After a failed reset or prepare, getDuration() may still be called on a player in a bad
        // state.
        duration = player.getDuration();// 获取音频的总长度
        durationintent.putExtra("duration", duration);
        sendBroadcast(durationintent);// 发送时长广播
        final Intent progressIntent = new Intent();
        progressIntent.setAction("com.app.currentTime");
        // One handler is kept for the service's lifetime, so progress messages are not posted
        // twice.
        if (progressHandler == null) {
            progressHandler = new ProgressHandler(this, progressIntent);
        }
        // op values: 1 play, 2 pause, 3 stop and rewind, 4 seek to the "progress" extra in ms; -1
        // means no action.
        final int op = intent.getIntExtra("op", -1);
        if (op != -1) {
            switch (op) {
                case 1:// 开始播放
                    if (!player.isPlaying()) {
                        play();
                    }
                    break;
                case 2:// 暂停播放
                    if (player.isPlaying()) {
                        pause();
                    }
                    break;
                // A stopped player must be prepared again before seekTo or start, so stop is
                // followed by prepare.
                case 3:// 停止播放
                    if (player != null) {
                        player.stop();
                        try {
                            player.prepare();
                            player.seekTo(0);
                        } catch (final IllegalStateException e) {
                            e.printStackTrace();
                        } catch (final IOException e) {
                            e.printStackTrace();
                        }
                        // Removing message 1 ends the 600 ms self-reposting loop in
                        // ProgressHandler.
                        progressHandler.removeMessages(1);// 停止进度更新
                    }
                    break;
                case 4:
                    currentPosition = intent.getExtras().getInt("progress");
                    player.seekTo(currentPosition);
                    break;
            }
        }
    }

    @Override
    public void onCompletion(final MediaPlayer arg0) {

    }
}
