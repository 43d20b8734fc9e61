/*
 * Background thread that runs updateDiary on the title-editing activity and sends its handler
 * message 287 on success or 288 on failure.
 */
package com.lanravo.microlife;

import android.os.Message;

final class TitleSaveThread extends Thread
{
  final MicroDiaryETitleActivity activity;

  TitleSaveThread(MicroDiaryETitleActivity paramMicroDiaryETitleActivity)
  {
		super();
		this.activity=paramMicroDiaryETitleActivity;
	}

  public final void run()
  {
	if (this.activity.updateDiary(this.activity)){
    	Message localMessage = Message.obtain();
        localMessage.what = 287;
        this.activity.handler.sendMessage(localMessage);
        // Returning keeps the failure message from also being sent.
        return ;
    }
	Message localMessage = Message.obtain();
    localMessage.what = 288;
    this.activity.handler.sendMessage(localMessage);
  }
}
