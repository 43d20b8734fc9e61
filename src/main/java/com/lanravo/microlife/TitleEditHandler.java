/*
 * Main-thread handler for the title editor. Message 287, sent by TitleSaveThread on success, shows
 * a short success toast, returns the edited title to the caller and closes the activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class TitleEditHandler
  extends Handler
{
  final MicroDiaryETitleActivity activity;

  TitleEditHandler(MicroDiaryETitleActivity paramMicroDiaryETitleActivity)
  {
		super();
		this.activity = paramMicroDiaryETitleActivity;
	}

  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Any other code, including 288 for a failed save, is ignored.
    default:
      return;
    case 287:
      Toast.makeText(this.activity, "编辑标题成功！", 0).show();
      Intent localIntent = new Intent();
      localIntent.putExtra("text", this.activity.titleField.getText().toString());
      // -1 is Activity.RESULT_OK, and the caller receives the field's current text under the
      // "text" extra.
      this.activity.setResult(-1, localIntent);
      this.activity.finish();
    }
  }
}
