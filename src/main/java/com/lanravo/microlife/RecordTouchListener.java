/*
 * Drives press-and-hold voice recording on the talk button. A press starts a one-minute timer,
 * records the start time, shows the recording dialog and starts the recorder. Moving the finger
 * above the button switches to the cancel icons. A release stops everything, then either drops the
 * clip (released above the button, or under one second long) or marks it usable and sends code 333
 * to the handler. Every branch first requires mounted external storage and otherwise only shows a
 * toast. recordEnabled gates the release path.
 */
package com.lanravo.microlife;

import android.os.Environment;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>描述:语音录制时的事件 </p>
 */
final class RecordTouchListener implements View.OnTouchListener {
    final GroupChatActivity activity;

    RecordTouchListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The storage state is read on every event, so if storage is unmounted mid-gesture, later
        // moves and the release show the toast instead of acting.
        String state = Environment.getExternalStorageState();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    // A new timer per press; an earlier one that no release cancelled is
                    // cancelled first.
                    if (activity.minuteTimer != null) {
                        activity.minuteTimer.cancel();
                    }
                    activity.minuteTimer = new Timer();
                    TimerTask stask = new MinuteTickTask(RecordTouchListener.this);
                    // First tick after 60 s, then every 60 s; each tick goes through
                    // MinuteTickTask to minuteTickHandler.
                    activity.minuteTimer.schedule(stask, 60 * 1000, 60 * 1000);
                    // Start time in milliseconds; the release uses it to compute the clip length.
                    activity.recordStartTime = System.currentTimeMillis();
                    activity.recordDialog.setVisibility(View.VISIBLE);
                    activity.tooShortIcon.setVisibility(View.GONE);
                    activity.micIcon.setVisibility(View.VISIBLE);
                    activity.volumeIcon.setVisibility(View.VISIBLE);
                    activity.cancelIcon.setVisibility(View.GONE);
                    activity.cancelHint.setVisibility(View.GONE);
                    activity.recordTip.setVisibility(View.VISIBLE);
                    activity.recordTip.setText(activity.getResources().getString(R.string.hall_up_toptip));
                    activity.talkButton.setText("松开    结束");
                    activity.talkButton.setBackgroundResource(R.drawable.say_press);
                    // Steps run in this order: prepare, set the file name, set recording, start
                    // the recorder, play recordSound, then start the record updates.
                    activity.prepareRecord();
                    // The file name is the current time formatted as yyyyMMdd_hhmmss. hh is the
                    // 12-hour field, so a press at 3:15:02 pm gives the time part 031502.
                    activity.recordFileName = new StringBuilder(String.valueOf(new SimpleDateFormat("yyyyMMdd_hhmmss")
                            .format(new Date(System.currentTimeMillis())))).toString();
                    activity.recording = true;
                    activity.startRecorder();
                    activity.recordSound.play();
                    activity.startRecordUpdate();
                } else {
                    Toast.makeText(activity, "SD卡不存在，请插入SD卡",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case MotionEvent.ACTION_MOVE://滑动
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    // getY is relative to the touched view, so a negative value means the finger
                    // is above the button's top edge; that shows the cancel icon and hint.
                    if (event.getY() < 0) {
                        activity.tooShortIcon.setVisibility(View.GONE);
                        activity.micIcon.setVisibility(View.GONE);
                        activity.volumeIcon.setVisibility(View.GONE);
                        activity.cancelIcon.setVisibility(View.VISIBLE);
                        activity.cancelHint.setVisibility(View.VISIBLE);
                        activity.recordTip.setVisibility(View.GONE);
                    } else {
                        // The finger is on or below the button: restore the normal recording icons
                        // and tip text.
                        activity.tooShortIcon.setVisibility(View.GONE);
                        activity.micIcon.setVisibility(View.VISIBLE);
                        activity.volumeIcon.setVisibility(View.VISIBLE);
                        activity.cancelIcon.setVisibility(View.GONE);
                        activity.cancelHint.setVisibility(View.GONE);
                        activity.recordTip.setVisibility(View.VISIBLE);
                        activity.recordTip.setText(activity.getResources().getString(R.string.hall_up_toptip));
                    }
                } else {
                    Toast.makeText(activity, "SD卡不存在，请插入SD卡",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case MotionEvent.ACTION_UP://松开
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    // When recordEnabled is false, this release is not processed and only sets it
                    // back to true for the next release.
                    if (activity.recordEnabled) {
                        try {
                            // The return value is not used here. A SocketException is printed and
                            // the release carries on.
                            AppUtils.isNetworkAvailable(activity);
                        } catch (SocketException e1) {
                            e1.printStackTrace();
                        }

                        try {
                            // Cancelling and clearing the minute timer stops further ticks, and
                            // the next press finds no old timer.
                            if (activity.minuteTimer != null) {
                                activity.minuteTimer.cancel();
                                activity.minuteTimer = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        activity.recordDialog.setVisibility(View.GONE);
                        activity.tooShortIcon.setVisibility(View.GONE);
                        activity.micIcon.setVisibility(View.VISIBLE);
                        activity.volumeIcon.setVisibility(View.VISIBLE);
                        activity.cancelIcon.setVisibility(View.GONE);
                        activity.cancelHint.setVisibility(View.GONE);
                        activity.recordTip.setVisibility(View.VISIBLE);
                        activity.recordTip.setText(activity.getResources().getString(R.string.hall_up_toptip));
                        activity.talkButton.setText("按住    说话");
                        activity.talkButton.setBackgroundResource(R.drawable.say_normal);
                        // The recorder, record updates and sound are stopped, the state is reset
                        // and recording is cleared before deciding whether to keep the clip.
                        activity.stopRecorder();
                        activity.stopRecordUpdate();
                        activity.recordSound.stop();
                        activity.resetRecordState();
                        activity.recording = false;
                        if (event.getY() < 0) {//手指移到按钮上方时不发送
                            // The finger was released above the button: voiceEnabled stays false,
                            // and no send message is posted.
                            activity.voiceEnabled = false;

                        } else {
                            // Integer division truncates to whole seconds. For example, a 1,800 ms
                            // hold gives 1 and is kept, while a 950 ms hold gives 0 and counts as
                            // too short.
                            activity.voiceDuration = (System.currentTimeMillis() - activity.recordStartTime) / 1000;
                            System.out.println("audioTime" + activity.voiceDuration);
                            if (activity.voiceDuration < 1) {
                                activity.voiceEnabled = false;
                                // Too short: the dialog is shown again with the too-short icon and
                                // text instead of sending.
                                activity.recordDialog.setVisibility(View.VISIBLE);
                                activity.tooShortIcon.setVisibility(View.VISIBLE);
                                activity.micIcon.setVisibility(View.GONE);
                                activity.volumeIcon.setVisibility(View.GONE);
                                activity.cancelIcon.setVisibility(View.GONE);
                                activity.cancelHint.setVisibility(View.GONE);
                                activity.recordTip.setVisibility(View.VISIBLE);
                                activity.recordTip.setText(activity.getResources().getString(R.string.record_too_short));
                                activity.talkButton.setText("按住    说话");
                                // The too-short timer ticks after 1 s and then every second; each
                                // tick goes through SecondTickTask to secondTickHandler.
                                activity.tooShortTimer = new Timer();
                                TimerTask task = new SecondTickTask(RecordTouchListener.this);
                                activity.tooShortTimer.schedule(task, 1000, 1000);
                            } else {
                                // The clip is long enough and was released on the button: voice is
                                // marked usable, and the handler acts on code 333.
                                activity.voiceEnabled = true;
                                Message msg = Message.obtain();
                                msg.what = 333;
                                activity.handler.sendMessage(msg);

                            }
                        }

                    } else {
                        activity.recordEnabled = true;
                    }
                } else {
                    Toast.makeText(activity, "SD卡不存在，请插入SD卡",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }

        // Returning false reports the event as not consumed, so the view's own touch handling
        // still receives it.
        return false;
    }
}
