/*
 * Touch listener that returns true for every event, so the view it is set on consumes every touch
 * and the views below it receive none.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class SearchBlackUserTouchBlocker
  implements View.OnTouchListener
{
  final SearchBlackUser owner;

  SearchBlackUserTouchBlocker(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return true;
  }
}
