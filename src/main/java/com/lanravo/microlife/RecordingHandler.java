/*
 * Handles message 1, sent when a recording has run its full allowed time, by stopping and
 * resetting the recording state and telling the user.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class RecordingHandler extends Handler
{
  final SendSecretSmsNew activity;

  RecordingHandler(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    // Stops the recorder, resets the status text and button, clears the recording flag, stops
    // voice playback, cancels the timer, then toasts that recordings last at most one minute.
    case 1:
      this.activity.stopRecorder();
      this.activity.statusText.setText("准备播放");
      this.activity.resetRecordButton();
      this.activity.recording = false;
      this.activity.voiceHelper.stopAll();
      this.activity.recordTimer.cancel();
      Toast.makeText(this.activity, "录音最长1分钟！", 1).show();
      break;
    default:
      break;
    }
  }
}
