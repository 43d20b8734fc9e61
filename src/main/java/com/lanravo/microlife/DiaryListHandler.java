/*
 * Main-thread handler for the diary grid: on message 268, sent by DiaryListLoadThread after a
 * successful load, it wraps the activity's diaryList in a new MicroDiaryMultiAdapter and installs
 * it on the grid view.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.MicroDiaryMultiAdapter;

final class DiaryListHandler extends Handler
{
    final MicroDiaryMultiActivity activity;

    DiaryListHandler(MicroDiaryMultiActivity paramMicroDiaryMultiActivity)
    {
        activity = paramMicroDiaryMultiActivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            // Other codes, including 269 for a failed load, match no case and do nothing.
            case 268:
                activity.adapter = new MicroDiaryMultiAdapter(this.activity, this.activity.diaryList);
                this.activity.gridView.setAdapter(this.activity.adapter);
        }
    }
}
