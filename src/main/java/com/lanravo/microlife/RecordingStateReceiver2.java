/*
 * Broadcast receiver that forwards recording updates to the details activity's recorder. An
 * is_recording extra sets the recorder's state; otherwise an error_code extra is passed to
 * notifyError.
 */
package com.lanravo.microlife;

import com.lanravo.image.VoiceRecorder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RecordingStateReceiver2 extends BroadcastReceiver
{
    final MicroDiaryDetailsActivity activity;

    private RecordingStateReceiver2(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    // Package-visible constructor through which the activity creates the receiver.
    RecordingStateReceiver2(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity, byte paramByte)
    {
        this(paramMicroDiaryDetailsActivity);
    }

    public final void onReceive(Context paramContext, Intent paramIntent)
    {
        int i = 0;
        // is_recording wins, so an intent carrying both extras never reports its error; an intent
        // with neither does nothing.
        if (paramIntent.hasExtra("is_recording"))
        {
            boolean bool = paramIntent.getBooleanExtra("is_recording", false);
            VoiceRecorder localRecordingHandler = this.activity.recorder;
            // true maps to state 1 and false to state 0.
            localRecordingHandler.setState(bool ? 1 : i);
        }
        else if (paramIntent.hasExtra("error_code"))
        {
            // The extra is known to exist here, so the default 0 applies only if its value is not
            // an int.
            int j = paramIntent.getIntExtra("error_code", 0);
            VoiceRecorder localRecordingHandler = this.activity.recorder;
            localRecordingHandler.notifyError(j);
        }
    }
}
