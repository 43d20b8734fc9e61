/*
 * Deferred stop step for a SoundRecorder that calls handleStop only while the recorder is not
 * marked destroyed.
 */
package com.lanravo.microlife;

final class RecorderStopRunnable implements java.lang.Runnable {
    final SoundRecorder recorder;

    RecorderStopRunnable(SoundRecorder soundRecorder) {
        recorder = soundRecorder;
    }

    @Override
    public final void run() {
        if (!recorder.isDestroyed) {
            recorder.handleStop();
        }
    }
}
