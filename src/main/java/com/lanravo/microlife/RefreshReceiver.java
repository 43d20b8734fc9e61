/*
 * Broadcast receiver that, on any intent, resets the details activity: it calls reloadAll, stops
 * everything in the recorder, reloads the diary data and finally redraws with updateView.
 */
package com.lanravo.microlife;

import com.lanravo.image.VoiceRecorder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver
{
    final MicroDiaryDetailsActivity activity;

    RefreshReceiver(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    public final void onReceive(Context paramContext, Intent paramIntent)
    {
        MicroDiaryDetailsActivity.reloadAll(this.activity);
        VoiceRecorder localRecordingHandler = this.activity.recorder;
        localRecordingHandler.stopAll();
        this.activity.loadDiaryData();
        // Runs last, after loadDiaryData, so the view is rebuilt from the freshly loaded data.
        this.activity.updateView();
    }
}
