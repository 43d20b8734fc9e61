/*
 * Broadcast receiver that forwards voice-recording updates to GroupChatActivity's voiceRecorder.
 * An is_recording boolean extra becomes setState(1) for true or setState(0) for false. Otherwise
 * an error_code extra is passed to notifyError. An intent carrying both extras is handled only as
 * a recording-state update.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RecordingStateReceiver extends BroadcastReceiver
{
  final GroupChatActivity activity;

  private RecordingStateReceiver(GroupChatActivity paramGroupChatActivity)
  {
    this.activity = paramGroupChatActivity;
  }

  /**
   * The byte argument is ignored; this constructor exists only to reach the private one-argument
   * constructor.
   */
  RecordingStateReceiver(GroupChatActivity paramGroupChatActivity, byte paramByte)
  {
    this(paramGroupChatActivity);
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent.hasExtra("is_recording"))
    {
      boolean bool = paramIntent.getBooleanExtra("is_recording", false);
      this.activity.voiceRecorder.setState(bool ? 1 : 0);
    }
    else if (paramIntent.hasExtra("error_code"))
    {
      // If the extra is present but not an int, getIntExtra returns the default of 0.
      int i = paramIntent.getIntExtra("error_code", 0);
      this.activity.voiceRecorder.notifyError(i);
    }
  }
}
