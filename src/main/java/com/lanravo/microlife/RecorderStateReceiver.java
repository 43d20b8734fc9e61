/*
 * Broadcast receiver that shuts recording down on any intent, whatever its extras: it resets the
 * recorder's state, stops the engine, refreshes the UI and then finishes the recording, in that
 * order.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RecorderStateReceiver extends BroadcastReceiver {
    final SoundRecorder recorder;

    RecorderStateReceiver(SoundRecorder soundRecorder) {
        super();
        recorder = soundRecorder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        SoundRecorder.resetState(recorder);
        recorder.engine.stop();
        recorder.updateUi();
        recorder.finishRecording();
    }
}
