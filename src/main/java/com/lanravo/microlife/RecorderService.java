package com.lanravo.microlife;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lanravo.image.StorageEstimator;

import java.io.File;
import java.io.IOException;

/** A Service that also deals with the recorder notifications and wakelock. */
public class RecorderService extends Service implements MediaRecorder.OnErrorListener {
    private NotificationManager notificationManager;
    private TelephonyManager telephonyManager;
    private PowerManager.WakeLock wakeLock;
    /**
     * This field is shared by every instance; null means no recording is in progress. The
     * is_recording broadcast reports exactly that.
     */
    public static MediaRecorder recorder = null;
    Notification notification;
    StorageEstimator recordingLimit;
    public boolean timerRunning;
    /**
     * Written only after start() has succeeded.
     */
    private static String recordPath = null;
    private static long recordStartTime = 0;

    KeyguardManager keyguardManager;

    private final PhoneStateListener phoneStateListener = new RecorderPhoneStateListener(this);

    final Handler handler = new Handler();
    Runnable timerRunnable = new RecorderCheckRunnable(this);

    /**
     * Shares its action with the state broadcast. Receivers tell the two apart by the error_code
     * extra. Code 3 is sent only when start() fails during a call; every other failure sends 2.
     */
    private void broadcastError(int error) {
        Intent intent = new Intent("com.android.soundrecorder.broadcast");
        intent.putExtra("error_code", error);
        sendBroadcast(intent);
    }

    /**
     * Clearing timerRunning first stops updateRemainingTime from rescheduling itself. stopSelf
     * runs even when nothing was recording.
     */
    public final void stopRecording() {
        if (recorder != null) {
            timerRunning = false;
            // stop() can throw, for example when almost nothing was recorded. The exception is
            // swallowed so that release() and the state broadcast still run.
            try {
                recorder.stop();
            } catch(RuntimeException e) {
            }
            recorder.release();
            recorder = null;

            // Sent after the field is nulled, so is_recording is false.
            broadcastRecordingState();
        }
        stopSelf();
    }

    /** Asks the service to record from the microphone to path (action_type 1). */
    public static void startRecording(Context context, int format, String path, boolean highQuality,
            long maxFileSize) {
        Intent intent = new Intent(context, RecorderService.class);
        intent.putExtra("action_type", 1);
        intent.putExtra("format", format);
        intent.putExtra("path", path);
        intent.putExtra("high_quality", highQuality);
        intent.putExtra("max_file_size", maxFileSize);
        context.startService(intent);
    }

    /** Asks the service to stop recording (action_type 2). */
    public static void stopRecording(Context context) {
        Intent intent = new Intent(context, RecorderService.class);
        intent.putExtra("action_type", 2);
        context.startService(intent);
    }

    public static boolean isRecording() {
        return recorder != null;
    }

    public static String getFilePath() {
        return recordPath;
    }

    public static long getStartTime() {
        return recordStartTime;
    }

    /** Whole seconds since the running recording started. */
    public static int getRecordingDuration() {
        return (int) ((System.currentTimeMillis() - recordStartTime) / 1000);
    }

    private void broadcastRecordingState() {
        Intent intent = new Intent("com.android.soundrecorder.broadcast");
        intent.putExtra("is_recording", recorder != null);
        sendBroadcast(intent);
    }

    // Stops the recording when no time is left, otherwise shows a warning notification
    // near the limit and reschedules itself while the timer runs.
    public static void updateRemainingTime(RecorderService service) {
        // The remaining value is read as seconds. With 1750 left, the warning shows ceil(1750 /
        // 60.0) = 30 minutes.
        long remaining = service.recordingLimit.getRemainingSeconds();
        if (remaining <= 0L) {
            service.stopRecording();
        } else {
            if (remaining <= 1800L && service.recordingLimit.getState() != 1) {
                int minutes = (int) Math.ceil(remaining / 60.0);
                // While the keyguard restricts input, no warning is posted. The timer still
                // reschedules itself.
                if (!service.keyguardManager.inKeyguardRestrictedInputMode()) {
                    // The notification is built once and reused. Later ticks only replace its text
                    // and intent.
                    if (service.notification == null) {
                        service.notification = new Notification(R.drawable.stat_sys_call_record_full, service.getString(R.string.notification_recording),
                                System.currentTimeMillis());
                        service.notification.flags = Notification.FLAG_ONGOING_EVENT;
                    }
                    PendingIntent contentIntent = PendingIntent.getActivity(service, 0,
                            new Intent(service, SendSecretSmsNew.class), 0);
                    service.notification.setLatestEventInfo(service, service.getString(R.string.app_name),
                            service.getString(R.string.notification_warning, Integer.valueOf(minutes)), contentIntent);
                    // A fixed id makes each tick update the same foreground notification instead
                    // of adding another one.
                    service.startForeground(62343234, service.notification);
                }
            }
            // The check repeats every 500 ms, and only while a recorder exists and the timer flag
            // is set.
            if (recorder != null && service.timerRunning) {
                service.handler.postDelayed(service.timerRunnable, 500L);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A new instance discards whatever recorder the static field still points to.
        recorder = null;
        notification = null;
        recordingLimit = new StorageEstimator();
        timerRunning = false;

        notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        telephonyManager =
                (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Call-state updates go to RecorderPhoneStateListener. The listener is removed again in
        // onDestroy.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // A partial wake lock keeps the CPU running with the screen off. It is taken when
        // recording starts and released only in onDestroy.
        wakeLock = ((PowerManager) getSystemService(POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SoundRecorder");

        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
    }

    @Override
    public void onDestroy() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * Any recorder error is reported as code 2 and ends the recording.
     */
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        broadcastError(2);
        stopRecording();
    }

    @Override
    public void onLowMemory() {
        stopRecording();
        super.onLowMemory();
    }

    /**
     * Without an action_type extra, the base class handles the command. Action types: 1 starts
     * recording, 2 stops it, 3 starts the limit timer, 4 stops it. The method returns 1, which is
     * START_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result;
        Bundle data = intent.getExtras();
        if ((data == null) || (!data.containsKey("action_type"))) {
            result = super.onStartCommand(intent, flags, startId);
            return result;
        }
        switch (data.getInt("action_type", 0)) {
            case 1:
                data.getInt("format");
                String path = data.getString("path");
                data.getBoolean("high_quality");
                long maxFileSize = data.getLong("max_file_size");
                // A start request while already recording is ignored. The first recording keeps
                // its path.
                if (recorder == null) {
                    // Reset clears any target left from an earlier recording. A max_file_size of
                    // -1 means no size target is set.
                    recordingLimit.reset();
                    if (maxFileSize != -1) {
                        recordingLimit.setTarget(new File(path), maxFileSize);
                    }
                    recorder = new MediaRecorder();
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    // Output is raw AMR from the microphone, using the default encoder.
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                    recorder.setOutputFile(path);
                    recorder.setOnErrorListener(this);

                    // If prepare or start fails, the recorder is reset, released and nulled. That
                    // lets a later start request try again.
                    try {
                        recorder.prepare();
                    } catch (IOException exception) {
                        broadcastError(2);
                        recorder.reset();
                        recorder.release();
                        recorder = null;
                        break;
                    }
                    try {
                        recorder.start();
                    } catch (RuntimeException exception) {
                        // If start() fails while the phone is in a call, error 3 is sent, so
                        // receivers can tell that case apart.
                        AudioManager audioMngr =
                                (AudioManager) getSystemService(AUDIO_SERVICE);
                        boolean isInCall = audioMngr.getMode() ==
                                AudioManager.MODE_IN_CALL;
                        if (isInCall) {
                            broadcastError(3);
                        } else {
                            broadcastError(2);
                        }
                        recorder.reset();
                        recorder.release();
                        recorder = null;
                        break;
                    }
                    // Path and start time are recorded only after start() succeeds.
                    recordPath = path;
                    recordStartTime = System.currentTimeMillis();
                    wakeLock.acquire();
                    // The limit timer stays off until an action 3 request arrives.
                    timerRunning = false;

                    broadcastRecordingState();
                }
                break;
            case 2:
                stopRecording();
                break;
            case 3:
                // The timer starts only while recording, so updateRemainingTime is never posted
                // without a recorder.
                if (recorder != null) {
                    timerRunning = true;
                    handler.post(timerRunnable);
                }
                break;
            case 4:
                // Clearing the flag does not remove an already posted callback. That callback
                // still runs once, but it does not reschedule itself.
                timerRunning = false;
                break;
            default:
                break;
        }
        return 1;
    }

}
