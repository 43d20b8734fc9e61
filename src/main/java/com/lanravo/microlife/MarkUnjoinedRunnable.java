/*
 * UI-thread step after a successful quit. It sets the row's isjoin to "0" and switches the clicked
 * button to the add background at once.
 */
package com.lanravo.microlife;

import android.widget.Button;

import java.util.HashMap;

final class MarkUnjoinedRunnable
  implements Runnable
{
  final JoinClickListenerJoinRunnable parent;
  private final int position;
  private final Button button;

  MarkUnjoinedRunnable(JoinClickListenerJoinRunnable paramJoinRunnable2, int paramInt, Button paramButton)
  {
    this.parent = paramJoinRunnable2;
    this.position = paramInt;
    this.button = paramButton;
  }

  @Override
  public final void run()
  {
    ((HashMap)this.parent.parent.adapter.activity.adapter.getItem(this.position)).put("isjoin", "0");
    this.button.setBackgroundResource(R.drawable.add_bg);
    // Notifying rebuilds the rows, and because the map now holds "0", the next getView also picks
    // the add background.
    this.parent.parent.adapter.activity.adapter.notifyDataSetChanged();
  }
}
