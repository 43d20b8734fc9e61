/*
 * Broadcast receiver that passes recorder status from intent extras to the SoundRecorder's engine,
 * either as a recording flag or as an error code.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RecorderStatusReceiver extends BroadcastReceiver {
    final SoundRecorder recorder;

    private RecorderStatusReceiver(SoundRecorder soundRecorder) {
        super();
        recorder = soundRecorder;
    }

    /**
     * The byte argument is not used; this constructor only delegates to the private one.
     */
    RecorderStatusReceiver(SoundRecorder soundRecorder, byte ignored) {
        this(soundRecorder);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // is_recording wins: when it is present, any error_code extra is ignored. true maps to
        // state 1 and false to 0.
        if (intent.hasExtra("is_recording")) {
            boolean booleanExtra = intent.getBooleanExtra("is_recording", false);
            recorder.engine.setRecordingState(booleanExtra ? 1 : 0);
            return;
        }
        // An intent with neither extra changes nothing.
        if (!intent.hasExtra("error_code")) {
            return;
        }
        int intExtra = intent.getIntExtra("error_code", 0);
        recorder.engine.setError(intExtra);
    }
}
