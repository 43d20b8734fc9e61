/*
 * UI-thread step after a successful join. It sets isjoin to "1" in the row map at the given
 * position, then calls notifyDataSetChanged so getView redraws the row with the cancel background.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class MarkJoinedRunnable
  implements Runnable
{
  final JoinClickListenerJoinRunnable parent;
  private final int position;

  MarkJoinedRunnable(JoinClickListenerJoinRunnable paramJoinRunnable2, int paramInt)
  {
    this.parent = paramJoinRunnable2;
    this.position = paramInt;
  }

  @Override
  public final void run()
  {
    ((HashMap)this.parent.parent.adapter.activity.adapter.getItem(this.position)).put("isjoin", "1");
    this.parent.parent.adapter.activity.adapter.notifyDataSetChanged();
  }
}
