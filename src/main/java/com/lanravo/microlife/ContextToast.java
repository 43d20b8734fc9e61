/*
 * Runnable that captures a context and a message and, when run, shows that message as a long toast
 * on that context.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class ContextToast
  implements Runnable
{
  private final String message;
  private final Context context;
  final MicroDiaryETitleActivity activity;
  ContextToast(MicroDiaryETitleActivity paramMicroDiaryETitleActivity, Context paramContext, String paramString)
  {
	  this.activity = paramMicroDiaryETitleActivity;
	  this.context = paramContext;
	  this.message = paramString;
  }

  /**
   * Duration 1 is Toast.LENGTH_LONG.
   */
  public final void run()
  {
    Toast.makeText(this.context, this.message, 1).show();
    
  }
}
