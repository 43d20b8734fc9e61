/*
 * Deferred start step for a SoundRecorder that calls handleStart only if the recorder is not
 * marked destroyed when it runs.
 */
package com.lanravo.microlife;

final class RecorderStartRunnable implements java.lang.Runnable {
    final SoundRecorder recorder;

    RecorderStartRunnable(SoundRecorder soundRecorder) {
        recorder = soundRecorder;
    }

    @Override
    public final void run() {
        if (!recorder.isDestroyed) {
            recorder.handleStart();
        }
    }
}
