/*
 * Uploads a recorded voice file from a worker thread, passing the activity's voiceName and cid and
 * the voice duration as a decimal string.
 */
package com.lanravo.microlife;

import java.io.File;

final class SaveVoiceThread extends Thread
{
  final SendSecretHandler handler;
  private final File voiceFile;

  SaveVoiceThread(SendSecretHandler handler, File file)
  {
    this.handler = handler;
    this.voiceFile = file;
  }

  public final void run()
  {
    // isConnected() is consulted first, and both branches then call uploadVoice with the same
    // arguments.
    if (this.handler.activity.isConnected()) {
      // The duration goes through String.valueOf, so a duration of 12 is sent as "12".
      this.handler.activity.uploadVoice(voiceFile, this.handler.activity.voiceName, this.handler.activity.cid, new StringBuilder(String.valueOf(this.handler.activity.voiceDuration)).toString());
      return;
    }
    this.handler.activity.uploadVoice(voiceFile, this.handler.activity.voiceName, this.handler.activity.cid, new StringBuilder(String.valueOf(this.handler.activity.voiceDuration)).toString());
  }
}
