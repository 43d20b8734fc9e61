/*
 * Timer task whose run sends a new Message with code 1 to the activity's minuteTickHandler.
 * RecordTouchListener schedules it every 60 seconds during a press.
 */
package com.lanravo.microlife;

import android.os.Message;

import java.util.TimerTask;

final class MinuteTickTask extends TimerTask {
    final RecordTouchListener outer;

    MinuteTickTask(final RecordTouchListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {

        Message msg = new Message();
        msg.what = 1;
        outer.activity.minuteTickHandler.sendMessage(msg);
    }
};
