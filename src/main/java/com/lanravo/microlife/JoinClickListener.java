/*
 * Click handler for one row's join button, built in TuiJianMaMaBangAdapter.getView with that row's
 * isjoin flag, bid, position and button.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Button;

final class JoinClickListener
  implements View.OnClickListener
{
  final TuiJianMaMaBangAdapter adapter;
  private final String joinFlag;
  private final String bangId;
  private final int position;
  private final Button button;

  JoinClickListener(TuiJianMaMaBangAdapter paramBangListAdapter5, String paramString1, String paramString2, int paramInt, Button paramButton)
  {
    this.adapter = paramBangListAdapter5;
    this.joinFlag = paramString1;
    this.bangId = paramString2;
    this.position = paramInt;
    this.button = paramButton;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Each click starts a new thread running JoinClickListenerJoinRunnable, so joinBang or
    // quitBang runs off the UI thread. Repeated clicks start parallel threads.
    new Thread(new JoinClickListenerJoinRunnable(this, this.joinFlag, this.bangId, this.position, this.button)).start();
  }
}
