/*
 * Timer task used for the too-short recording notice; RecordTouchListener schedules it every
 * second.
 */
package com.lanravo.microlife;

import android.os.Message;

import java.util.TimerTask;

/**
 * 每次执行时向 secondTickHandler 发送一条消息
 */
final class SecondTickTask extends TimerTask {
    final RecordTouchListener outer;

    SecondTickTask(final RecordTouchListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // A new Message is built on each run rather than reusing one.
        Message msg = new Message();
        msg.what = 1;
        outer.activity.secondTickHandler.sendMessage(msg);
    }
}
