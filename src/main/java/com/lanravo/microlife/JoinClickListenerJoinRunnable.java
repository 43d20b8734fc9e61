/*
 * Background half of the join button. It calls joinBang or quitBang with the row's bid, then posts
 * MarkJoinedRunnable or MarkUnjoinedRunnable to the UI thread to update that row.
 */
package com.lanravo.microlife;

import android.widget.Button;

final class JoinClickListenerJoinRunnable
  implements Runnable
{
  final JoinClickListener parent;
  private final String joinFlag;
  private final String bangId;
  private final int position;
  private final Button button;

  JoinClickListenerJoinRunnable(JoinClickListener paramJoinClickListener, String paramString1, String paramString2, int paramInt, Button paramButton)
  {
    this.parent = paramJoinClickListener;
    this.joinFlag = paramString1;
    this.bangId = paramString2;
    this.position = paramInt;
    this.button = paramButton;
  }

  @Override
  public final void run()
  {
    // Only the exact string "0" takes the join path. Any other flag, for example "1", takes the
    // quit path.
    if ("0".equals(this.joinFlag))
    {
      if (this.parent.adapter.activity.joinBang(this.bangId))
        this.parent.adapter.activity.runOnUiThread(new MarkJoinedRunnable(this, this.position));
      return;
    }
    // After quitBang, finishLoading is called whether the quit succeeds or fails. The join path
    // never calls it, and the row is updated only on success.
    if (this.parent.adapter.activity.quitBang(this.bangId))
    {
      this.parent.adapter.activity.finishLoading();
      this.parent.adapter.activity.runOnUiThread(new MarkUnjoinedRunnable(this, this.position, this.button));
      return;
    }
    this.parent.adapter.activity.finishLoading();
  }
}
